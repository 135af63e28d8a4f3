package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

/** Stand-in for the StartApp SDK (not served here): a received native ad; none is ever received. */
public interface NativeAdDetails {
    Bitmap getImageBitmap();

    String getTitle();

    String getDescription();

    boolean isApp();

    void registerViewForInteraction(View view);
}
