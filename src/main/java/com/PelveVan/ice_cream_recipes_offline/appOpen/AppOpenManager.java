package com.PelveVan.ice_cream_recipes_offline.appOpen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import listener.AppOpenLoadListener;
import listener.AppOpenShowListener;

/**
 * Loads the app-open ad, tells adLoadedListener how the load ended, and shows a loaded ad over
 * the current activity, telling appOpenListener what became of it.
 */
public class AppOpenManager {

    /**
     * Both listeners must be set before loadAd; they are called without a null check.
     */
    public static AppOpenLoadListener adLoadedListener;
    public static AppOpenShowListener appOpenListener;
    /**
     * Set to true when loadAd starts a load.
     */
    public static boolean isLoadingAd = false;

    /** Handed over by App: the application, and the activity in front. */
    static Context context;
    static Activity currentActivity;

    /** With showWhenLoaded, a loaded ad is shown at once. */
    public static void loadAd(String adUnitId, boolean showWhenLoaded) {
        isLoadingAd = true;
        // context must already have been set by App.onCreate.
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The load listener is told first; the ad is shown only after that.
                adLoadedListener.onAdLoaded();
                if (showWhenLoaded) {
                    show(ad);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adLoadedListener.onAdFailedToLoad();
            }
        });
    }

    private static void show(AppOpenAd ad) {
        // The callback is set before show, so the first full-screen event reaches appOpenListener.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                appOpenListener.onAdShowed();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenListener.onAdDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                appOpenListener.onAdFailedToShow();
            }
        });
        // currentActivity is the activity resumed last, which may have paused since.
        ad.show(currentActivity);
    }
}
