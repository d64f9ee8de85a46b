package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the StartApp banner (the ad service can't be had here): a plain grey strip that
 * holds the banner's place; no ad is available, so its listener is told onFailedToReceiveAd.
 */
public class Banner extends View {

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        // Fails in the constructor; StartApp reports after loading.
        listener.onFailedToReceiveAd(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
