/*
 * Keeps one process-wide record of whether the screen is off, driven by screen-off, screen-on and
 * user-present broadcasts. init must run before register, since register uses the stored
 * application context both to attach the receiver and to read the current interactive state from
 * PowerManager. Each real change goes first to every session in SessionRegistry and then to the
 * one optional ScreenListener. unregister detaches the receiver and stops further notifications.
 */
package com.dratatro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.adsdk.library.internal.core.session.TrackedSession;

public final class ScreenStateMonitor {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static ScreenStateMonitor instance = new ScreenStateMonitor();
    private Context appContext;
    private BroadcastReceiver screenReceiver;

    public interface ScreenListener {
        void onScreenChanged(boolean isOn);
    }

    ScreenListener listener;

    boolean registered;
    /**
     * Starts false, so the screen counts as on until register reads the real state.
     */
    boolean screenOff;

    private ScreenStateMonitor() {
    }

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    public final void register() {
        // Tracks screen on/off and unlock broadcasts
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent is ignored instead of being treated as a state change.
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    updateScreenOff(true);
                } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
                    updateScreenOff(false);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        appContext.registerReceiver(screenReceiver, filter);
        registered = true;
        screenOff = !((PowerManager) appContext.getSystemService(Context.POWER_SERVICE)).isInteractive();
        // Pushes the current state to every tracked session at once, before any broadcast arrives.
        notifyListeners();
    }

    /**
     * Clears the listener and resets screenOff to false; a later register reads the current state.
     */
    public final void unregister() {
        if (appContext != null && screenReceiver != null) {
            appContext.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        registered = false;
        screenOff = false;
        listener = null;
    }

    private void updateScreenOff(boolean off) {
        // Broadcasts that repeat the current state are ignored, and nothing is sent while
        // unregistered.
        if (screenOff != off) {
            screenOff = off;
            if (registered) {
                notifyListeners();
                // Read into a local so the null check and the call use the same reference.
                ScreenListener current = listener;
                if (current != null) {
                    current.onScreenChanged(isScreenOn());
                }
            }
        }
    }

    final void notifyListeners() {
        boolean isOn = !screenOff;
        for (TrackedSession session : SessionRegistry.getInstance().getSessions()) {
            session.getStateHandler().onScreenStateChanged(isOn);
        }
    }

    public final void init(Context context) {
        // Holds the application context rather than the caller's, so this long-lived singleton
        // does not keep an activity alive.
        this.appContext = context.getApplicationContext();
    }

    public final void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    public final boolean isScreenOn() {
        return !screenOff;
    }

}
