package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Stand-in for the StartApp full-screen ad (the ad service can't be had here): no ad is ever
 * available, so each request is logged and its listener told adNotDisplayed.
 */
public class StartAppAd extends Ad {
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void showAd(AdDisplayListener listener) {
        Log.d("StartAppAd", "full-screen ad requested by " + context.getClass().getName() + ": none available");
        listener.adNotDisplayed(this);
    }
}
