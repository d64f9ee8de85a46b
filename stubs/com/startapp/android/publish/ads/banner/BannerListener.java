package com.startapp.android.publish.ads.banner;

import android.view.View;

/**
 * Stand-in for the StartApp banner callbacks (the ad service can't be had here).
 */
public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}
