/*
 * Static getters and setters over one SharedPreferences file named "ApplicationClass", reached
 * through ApplicationClass.getApp(). The coin balance, ad settings and app URL are stored as
 * strings, and the spin count as an int. Setters use apply(), so writes reach disk asynchronously
 * but later reads in the same process see them at once.
 */
package com.aldaren.spintoearn.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceClass {
    private static final String ShowAd = "ShowAd";
    private static final String sec = "sec";

    private static final String MainCoin = "MainCoin";
    private static final String SpinCount = "SpinCount";
    private static final String banner = "banner";
    private static final String full = "full";
    private static final String native1 = "native";
    private static final String app_url = "app_url";

    /**
     * Looked up on every call, which requires the application instance to be set first.
     */
    private static SharedPreferences get() {
        return ApplicationClass.getApp().getSharedPreferences("ApplicationClass", Context.MODE_PRIVATE);
    }

    public static void setMainCoin(String mainCoin) {
        get().edit().putString(MainCoin, mainCoin).apply();
    }

    public static String getMainCoin() {
        // Returns an empty string when no balance has been saved; callers parse the value with
        // Integer.valueOf.
        return get().getString(MainCoin, "");
    }

    public static void setSpinCount(int Spin) {
        get().edit().putInt(SpinCount, Spin).apply();
    }

    public static int getSpinCount() {
        // The default of 36 matches the value CheckDate sets on each new day.
        return get().getInt(SpinCount,36);
    }

    public static void setBanner(String banner1) {
        get().edit().putString(banner, banner1).apply();
    }

    public static String getBanner() {
        return get().getString(banner, "");
    }

    public static void setFull(String full1) {
        get().edit().putString(full, full1).apply();
    }


    public static String getFull() {
        return get().getString(full, "");
    }

    public static void setNative1(String native2) {
        get().edit().putString(native1, native2).apply();
    }


    public static String getNative1() {
        return get().getString(native1, "");
    }

    public static String getShowAd() {
        return get().getString(ShowAd, "");
    }

    public static void setShowAd(String showAd) {
        get().edit().putString(ShowAd, showAd).apply();
    }

    public static String getSec() {
        // The default "0" lets Integer.parseInt in handlerCommon succeed and gives a zero delay.
        return get().getString(sec, "0");
    }

    public static void setSec(String sec1) {
        get().edit().putString(sec, sec1).apply();
    }

    public static String getApp_url() {
        return get().getString(app_url, "");
    }

    public static void setApp_url(String google_play_url) {
        get().edit().putString(app_url, google_play_url).apply();
    }


}
