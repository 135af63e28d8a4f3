package com.startapp.sdk.ads.banner;

import android.view.View;

/** Stand-in for the StartApp SDK (not served here): what a banner reports to. */
public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onImpression(View banner);

    void onClick(View banner);
}
