package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp ad SDK's ad (the ad service can't be had here): what an AdDisplayListener is told about.
 */
public class Ad {
}
