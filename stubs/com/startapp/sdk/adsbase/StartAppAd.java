package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp SDK (not served here): a full-screen ad that never shows. */
public class StartAppAd {
    public static void showAd(Context context) {
    }
}
