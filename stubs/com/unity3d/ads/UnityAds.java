// Stand-in for the Unity Ads SDK, which is not served: no ads are fetched or drawn. Showing an ad
// only tells the listener given at initialize that the placement started and was skipped.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null || activity == null) {
            return;
        }
        listener.onUnityAdsStart(placementId);
        // Always reports SKIPPED; the SDK reports COMPLETED when the ad was watched to the end.
        listener.onUnityAdsFinish(placementId, FinishState.SKIPPED);
    }
}
