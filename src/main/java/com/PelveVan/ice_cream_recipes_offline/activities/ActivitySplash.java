/*
 * Shows a splash layout while an app-open ad is requested through the static AppOpenManager, then
 * opens MainActivity. It navigates when the ad fails to load, is dismissed or fails to show, and
 * each of those paths also clears AppOpenManager.isLoadingAd. When the ad loads, this code only
 * registers the show callbacks and does not show the ad itself.
 */
package com.PelveVan.ice_cream_recipes_offline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.PelveVan.ice_cream_recipes_offline.R;
import com.PelveVan.ice_cream_recipes_offline.appOpen.AppOpenManager;

import listener.AppOpenLoadListener;
import listener.AppOpenShowListener;

public class ActivitySplash extends AppCompatActivity {

    private long startTimeMillis = 0;

    private void initAppOpenAds() {
        AppOpenManager.loadAd(getString(R.string.ADMOB_OPENADS), true);
        AppOpenManager.adLoadedListener = new AppOpenLoadListener() {
            @Override
            public void onAdFailedToLoad() {
                AppOpenManager.isLoadingAd = false;
                ActivitySplash.this.navigateToMain();
            }

            @Override
            public void onAdLoaded() {
                // Showing the ad only clears the loading flag; navigation waits for the ad to be
                // dismissed.
                AppOpenManager.appOpenListener = new AppOpenShowListener() {
                    @Override
                    public void onAdShowed() {
                        AppOpenManager.isLoadingAd = false;
                    }

                    @Override
                    public void onAdDismissed() {
                        ActivitySplash.this.navigateToMain();
                        AppOpenManager.isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToShow() {
                        ActivitySplash.this.navigateToMain();
                        AppOpenManager.isLoadingAd = false;
                    }
                };
            }
        };
    }

    /**
     * Waits 2000 ms before starting MainActivity, ignoring the ticks that arrive every 1000 ms.
     * finish() removes the splash so that back does not return to it.
     */
    public void navigateToMain() {
        CountDownTimer cdt = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent i = new Intent(getBaseContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        };
        cdt.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        initAppOpenAds();
    }
}
