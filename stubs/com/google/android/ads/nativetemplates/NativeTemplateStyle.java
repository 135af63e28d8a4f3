package com.google.android.ads.nativetemplates;

/** Stand-in for the Google Mobile Ads native templates (not served here): a template's style. */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
