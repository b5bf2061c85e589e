// Stand-in for the Unity Ads SDK, which is not served: no ads are fetched or drawn.
package com.unity3d.ads;

/** Told when an ad placement is ready, starts, finishes, or fails. */
public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
