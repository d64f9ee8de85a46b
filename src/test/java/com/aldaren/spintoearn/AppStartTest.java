/*
 * Checks a first launch under Robolectric: the application object is the app's ApplicationClass,
 * and once the spin count is zeroed, setting up HomeActivity shows a coin balance of 0 and leaves
 * 36 spins stored.
 */
package com.aldaren.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.aldaren.spintoearn.Activity.HomeActivity;
import com.aldaren.spintoearn.Util.ApplicationClass;
import com.aldaren.spintoearn.Util.PreferenceClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallOpensHomeWithZeroBalanceAndTodaysSpins() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        // Zeroed first so that the 36 read afterwards can only come from the home screen's setup.
        PreferenceClass.setSpinCount(0);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("0", ((TextView) home.findViewById(R.id.txtCoin)).getText().toString());
        assertEquals(36, PreferenceClass.getSpinCount());
    }
}
