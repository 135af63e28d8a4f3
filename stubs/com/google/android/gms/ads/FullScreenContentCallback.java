package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here): what a shown full-screen ad reports to. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
