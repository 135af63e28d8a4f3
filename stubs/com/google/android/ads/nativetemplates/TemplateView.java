package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Google Mobile Ads native templates (not served here): a native ad template that shows nothing. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Ignored here; the library's template shows the ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
