/*
 * Checks that ScreenStateMonitor, while registered, passes screen on and off broadcasts to the
 * sessions in SessionRegistry and, only on a change, to its listener; after unregistering it
 * passes nothing.
 */
package com.dratatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.adsdk.library.internal.core.session.TrackedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateMonitorTest {

    @Test
    public void screenBroadcastsReachSessionsAndListenerOnlyOnChangesWhileRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        TrackedSession session = new TrackedSession();
        SessionRegistry.getInstance().getSessions().add(session);
        List<Boolean> told = new ArrayList<>();
        ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();
        monitor.init(app);
        monitor.setListener(told::add);
        monitor.register();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered through the main looper, so the looper is idled before each
        // check.
        ShadowLooper.idleMainLooper();
        assertFalse(monitor.isScreenOn());
        assertFalse(session.getStateHandler().isScreenOn());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertTrue(monitor.isScreenOn());
        assertTrue(session.getStateHandler().isScreenOn());
        // SCREEN_ON followed by USER_PRESENT adds only one true, because no repeat is passed on
        // while the state stays on.
        assertEquals(List.of(false, true), told);

        monitor.unregister();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(session.getStateHandler().isScreenOn());
        assertEquals(List.of(false, true), told);
        // The registry is one process-wide instance, so the session is removed to keep it out of
        // later tests.
        SessionRegistry.getInstance().getSessions().remove(session);
    }
}
