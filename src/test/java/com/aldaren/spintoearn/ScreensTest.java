/*
 * Walks the app's screens under Robolectric, starting each test from a set-up HomeActivity and
 * following the intents that clicks start. Each screen is built from its started intent, so extras
 * such as spin_coin and rupee arrive as navigation sends them, and coins and spin counts are read
 * back through PreferenceClass. The spin marker is a static field on SpinActivity that the
 * congratulation screen also acts on, so tests that touch it open the spin screen first.
 */
package com.aldaren.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.spintoearn.Activity.CongratulationActivity;
import com.aldaren.spintoearn.Activity.HomeActivity;
import com.aldaren.spintoearn.Activity.RedeemListActivity;
import com.aldaren.spintoearn.Activity.SpinActivity;
import com.aldaren.spintoearn.Activity.WithDrawActivity;
import com.aldaren.spintoearn.Util.PreferenceClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The share text and the rate button are both expected to point to this store page.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.aldaren.spintoearn";

    private HomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Takes the next intent the activity started and fails unless it names the expected class. It
     * then creates, starts and resumes that activity with the same intent, and returns the
     * controller so a test can drive later lifecycle steps.
     */
    private static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return followController(from, expected).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private SpinActivity openSpin() {
        home.findViewById(R.id.btnSpin).performClick();
        return follow(home, SpinActivity.class);
    }

    @Test
    public void spinTurnsTheWheelThenPaysThePrize() {
        // Seeds the balance so the payout can be checked as a sum: a prize of 40 must show 140.
        PreferenceClass.setMainCoin("100");
        SpinActivity spin = openSpin();
        assertEquals("Spin - 36", text(spin, R.id.txtSpinCount));
        assertEquals("100", text(spin, R.id.txtCoin));

        // The marker is expected to stay disabled while the wheel turns.
        SpinActivity.spin_marker.performClick();
        assertFalse(SpinActivity.spin_marker.isEnabled());
        // Runs seventeen seconds of queued main-looper work, which the test takes as long enough
        // for the turn to end and its result to be applied.
        ShadowLooper.idleMainLooper(17, TimeUnit.SECONDS);

        assertEquals("Spin - 35", text(spin, R.id.txtSpinCount));
        assertEquals(35, PreferenceClass.getSpinCount());
        // The prize is random, so both outcomes are checked. Winning nothing toasts and re-enables
        // the marker at once, while a win adds to the balance and opens CongratulationActivity
        // with the prize as the spin_coin extra.
        if (spin.spin_coins == 0) {
            assertEquals("Better luck next time.", ShadowToast.getTextOfLatestToast());
            assertTrue(SpinActivity.spin_marker.isEnabled());
        } else {
            assertEquals(String.valueOf(100 + spin.spin_coins), text(spin, R.id.txtCoin));
            assertEquals(String.valueOf(100 + spin.spin_coins), PreferenceClass.getMainCoin());
            Intent congratulation = shadowOf(spin).getNextStartedActivity();
            assertEquals(CongratulationActivity.class.getName(), congratulation.getComponent().getClassName());
            assertEquals(String.valueOf(spin.spin_coins), congratulation.getStringExtra("spin_coin"));
        }
    }

    @Test
    public void spinWithNoSpinsLeftOrOfflineDoesNotTurn() {
        home.findViewById(R.id.btnSpin).performClick();
        // The controller is kept so the lifecycle can be cycled while the dialog is up.
        ActivityController<SpinActivity> controller = followController(home, SpinActivity.class);
        SpinActivity spin = controller.get();
        // Set after the screen is up, so the click finds no spins left and shows a dialog instead
        // of turning.
        PreferenceClass.setSpinCount(0);
        SpinActivity.spin_marker.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Stops and restarts the activity while the dialog is open; its yes button must still
        // dismiss it afterwards.
        controller.pause().stop().restart().start().resume();
        dialog.findViewById(R.id.bt_yes).performClick();
        assertFalse(dialog.isShowing());

        PreferenceClass.setSpinCount(5);
        // With no active network the click must only toast, leaving the marker enabled and the
        // five spins untouched.
        shadowOf(spin.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SpinActivity.spin_marker.performClick();
        assertEquals("you are not connected!", ShadowToast.getTextOfLatestToast());
        assertTrue(SpinActivity.spin_marker.isEnabled());
        assertEquals(5, PreferenceClass.getSpinCount());
    }

    @Test
    public void congratulationShowsThePrizeThenEnablesTheMarker() {
        openSpin();
        // Disabled by hand to mimic a turn in progress, so the yes button's re-enabling shows.
        SpinActivity.spin_marker.setEnabled(false);
        PreferenceClass.setMainCoin("140");
        // The screen reads the prize from the spin_coin extra and the balance from preferences.
        Intent prize = new Intent(home, CongratulationActivity.class).putExtra("spin_coin", "40");
        CongratulationActivity congratulation = Robolectric.buildActivity(CongratulationActivity.class, prize).setup().get();
        assertEquals("Congratulations", text(congratulation, R.id.txtTitle));
        assertEquals("140", text(congratulation, R.id.txtCoin));
        assertEquals("You got 40 coins for spin", text(congratulation, R.id.txtCongText));

        congratulation.findViewById(R.id.bt_yes).performClick();
        assertTrue(SpinActivity.spin_marker.isEnabled());
        assertTrue(congratulation.isFinishing());
    }

    @Test
    public void redeemListShowsEachAmountAndOpensWithdraw() {
        home.findViewById(R.id.btnRedeem).performClick();
        RedeemListActivity list = follow(home, RedeemListActivity.class);
        assertEquals("Redeem", text(list, R.id.txtTitle));
        assertEquals("0", text(list, R.id.txtCoin));

        // The list is expected to hold one row per entry of the redeem string array.
        String[] amounts = list.getResources().getStringArray(R.array.redeem);
        RecyclerView rows = list.findViewById(R.id.recyclerView_redeem_list);
        assertEquals(amounts.length, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        // A row's label is the rupee sign, a space and the array entry.
        assertEquals("₹ " + amounts[1], ((TextView) row.findViewById(R.id.txtRedeem)).getText().toString());

        row.performClick();
        WithDrawActivity withdraw = follow(list, WithDrawActivity.class);
        // The withdraw button shows the amount at 1000 coins per rupee, so an entry of 10 reads
        // "Redeem - 10000".
        assertEquals("Redeem - " + Integer.parseInt(amounts[1]) * 1000, text(withdraw, R.id.btnRedeem));
    }

    @Test
    public void withdrawChecksFieldsAndCoinsThenStoresTheRequest() {
        // With rupee 10 the request costs 10000 coins. The checks run in the order name, mobile
        // number, then balance, and each failure only toasts.
        PreferenceClass.setMainCoin("15000");
        Intent tenRupees = new Intent(home, WithDrawActivity.class).putExtra("rupee", "10");
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, tenRupees).setup().get();
        EditText name = withdraw.findViewById(R.id.edtName);
        EditText number = withdraw.findViewById(R.id.edtMobileNumber);
        View redeem = withdraw.findViewById(R.id.btnRedeem);

        redeem.performClick();
        assertEquals("Please enter valid name", ShadowToast.getTextOfLatestToast());
        name.setText("Asha");
        redeem.performClick();
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        number.setText("9876543210");
        // One coin short of 10000, so the balance check fails and nothing is written to the
        // database.
        PreferenceClass.setMainCoin("9999");
        redeem.performClick();
        assertEquals("Please Complete 10000 Coins", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("FirebaseDatabase").isEmpty());

        PreferenceClass.setMainCoin("15000");
        redeem.performClick();
        List<String> writes = ShadowLog.getLogsForTag("FirebaseDatabase").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        assertEquals(4, writes.size());
        // Each write is logged as path = value; the second path segment is the pushed key that all
        // four fields of the request share.
        String key = writes.get(0).split("/")[1];
        assertEquals("SpinToEarn_aldaren/" + key + "/Number = 9876543210", writes.get(0));
        assertEquals("SpinToEarn_aldaren/" + key + "/Coin = 10000", writes.get(1));
        assertEquals("SpinToEarn_aldaren/" + key + "/Name = Asha", writes.get(2));
        assertTrue(writes.get(3).startsWith("SpinToEarn_aldaren/" + key + "/Date = "));
        // The cost is deducted, so 15000 - 10000 leaves 5000 on screen and in preferences, and
        // both fields are cleared.
        assertEquals("5000", text(withdraw, R.id.txtCoin));
        assertEquals("5000", PreferenceClass.getMainCoin());
        assertEquals("", name.getText().toString());
        assertEquals("", number.getText().toString());
    }

    @Test
    public void homeLinksStartTheirIntents() {
        home.findViewById(R.id.btnPrivacy).performClick();
        // Each getNextStartedActivity call takes the next intent off the queue, so each button's
        // intent is read right after its click.
        assertEquals("https://policy.example/privacy", shadowOf(home).getNextStartedActivity().getDataString());

        // The more-apps link comes from the stored app URL, not from a fixed address.
        PreferenceClass.setApp_url("https://apps.example/more");
        home.findViewById(R.id.btnMore).performClick();
        assertEquals("https://apps.example/more", shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));

        home.findViewById(R.id.btnRate).performClick();
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesEachScreen() {
        SpinActivity spin = openSpin();
        Activity[] screens = {
                Robolectric.buildActivity(CongratulationActivity.class, new Intent().putExtra("spin_coin", "10")).setup().get(),
                Robolectric.buildActivity(RedeemListActivity.class).setup().get(),
                Robolectric.buildActivity(WithDrawActivity.class, new Intent().putExtra("rupee", "10")).setup().get(),
                spin,
                home};
        // Back must finish every screen, the home screen included; the failure message names the
        // screen that didn't finish.
        for (Activity screen : screens) {
            screen.onBackPressed();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
