/*
 * Checks two Ads_Utils helpers: the loading dialog it shows on an activity, and the timer that
 * stores "true" as the ShowAd preference.
 */
package com.aldaren.spintoearn.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.aldaren.spintoearn.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilsTest {

    @Test
    public void loadingDialogShowsUncancellableUntilDismissed() {
        Ads_Utils.pdialog(Robolectric.buildActivity(HomeActivity.class).setup().get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        // Takes no dialog argument, so it acts on the dialog that pdialog showed.
        Ads_Utils.pdialog_dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showAdIsStoredAfterTheSetSeconds() {
        // With a delay of "3" the value is still empty after two seconds and becomes "true" once
        // the third second has passed.
        PreferenceClass.setSec("3");
        Ads_Utils.handlerCommon();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("", PreferenceClass.getShowAd());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("true", PreferenceClass.getShowAd());
    }
}
