/*
 * Keeps a static reference to the running Application, set in onCreate, so static helpers can
 * reach an application context without being handed one. getContext, isSubOk and showAds all
 * depend on onCreate having run first. setFirstActivity must be called before either show method,
 * since ads go to whichever activity was stored last.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.util.Preferences;
import com.unity3d.ads.UnityAds;

/**
 * The app's Application: holds the instance and context that the preference stores open their
 * files through, the subscription flag, and the activity that ads are shown on.
 */
public class AdultColoringBookAplication extends Application {

    /** The store link that the new-app popup opens. */
    public static String linkAppNew = "https://play.google.com/store/apps";

    private static AdultColoringBookAplication instance;
    private static Activity firstActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null and getContext throws.
        instance = this;
    }

    public static AdultColoringBookAplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static void setFirstActivity(Activity activity) {
        firstActivity = activity;
    }

    /** The subscription flag that the subscription screen stores. */
    public static boolean isSubOk() {
        return new Preferences(getContext()).isSubOk();
    }

    /** Shows an ad on the first activity, unless the remove-ads purchase is stored. */
    public static void showAds() {
        if (!new Preferences(getContext()).isRemoveAds()) {
            UnityAds.show(firstActivity, "video");
        }
    }

    public static void showVideoAds() {
        // Shown whether or not the remove-ads purchase is stored, unlike showAds.
        UnityAds.show(firstActivity, "rewardedVideo");
    }
}
