package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here): what a banner or native ad load reports to. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
