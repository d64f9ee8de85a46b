/*
 * Static helpers shared by screens for a loading overlay and ads. A single static Dialog holds the
 * overlay: pdialog replaces any showing one with a new transparent, non-cancelable dialog, and
 * pdialog_dismiss hides it, so the two calls should be paired. handlerCommon sets the ShowAd
 * preference to "true" after the delay stored in "sec". startAppBanner adds a StartApp banner to a
 * given layout.
 */
package com.aldaren.spintoearn.Util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aldaren.spintoearn.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class Ads_Utils {

    /**
     * At most one loading dialog is referenced at a time, and it keeps the activity that created
     * it until it is replaced.
     */
    public static Dialog dialog;

    public static void pdialog(Activity activity) {

        try {
            // Skipped when the activity is finishing, since showing a dialog for a closing window
            // can fail.
            if (!activity.isFinishing()) {
                // The earlier dialog is dismissed first; otherwise it would stay on screen with no
                // reference left to close it.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_loading);
                // Non-cancelable, so a back press cannot close it and only pdialog_dismiss removes
                // it.
                dialog.setCancelable(false);

                dialog.show();

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void pdialog_dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error e) {
            e.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isSet = true;
    public static boolean isFail = true;


    public static void handlerCommon() {
        // new Handler() binds to the calling thread's Looper, so callers need such a thread, for
        // example the main one. The delay is sec times 1000 ms: "5" gives 5000 ms, and the default
        // "0" runs the task as soon as the queue allows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PreferenceClass.setShowAd("true");
            }
        }, (Integer.parseInt(PreferenceClass.getSec()) * 1000));
    }


    public static void startAppBanner(Activity activity, LinearLayout linearLayout) {
        Banner banner = new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
            }

            @Override
            public void onFailedToReceiveAd(View view) {

            }

            @Override
            public void onClick(View view) {
            }
        });
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The banner is appended after any children the container already has.
        linearLayout.addView(banner, bannerParameters);
    }

}
