/*
 * Application subclass that starts OneSignal push handling when the process starts and keeps a
 * static reference to itself for helpers such as PreferenceClass. Each received notification is
 * logged with its ID, along with the "customkey" value from the additional data when that value is
 * present.
 */
package com.aldaren.spintoearn.Util;

import android.app.Application;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class ApplicationClass extends Application {

    /**
     * Set in both the constructor and onCreate, so it points to the framework-created instance
     * even before onCreate runs.
     */
    public static ApplicationClass application;


    @Override
    public void onCreate() {
        super.onCreate();
        // The in-focus option Notification shows notifications in the tray even while the app is
        // in the foreground.
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        application = this;
    }

    public ApplicationClass() {
        application = this;
    }

    public static synchronized ApplicationClass getInstance() {
        return application;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Returns the stored instance and creates a new one only when none has been set yet.
     */
    public static ApplicationClass getApp() {
        if (application == null)
            application = new ApplicationClass();
        return application;
    }

    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        @Override
        public void notificationReceived(OSNotification notification) {
            JSONObject data = notification.payload.additionalData;
            Log.d("OneSignalExample", "NotificationID received: " + notification.payload.notificationID);
            if (data != null) {
                // optString with a null fallback returns null when the key is absent, and the log
                // line is then skipped.
                String customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }
        }
    }
}
