package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the OneSignal push SDK 3.x (its dependencies aren't served and its service can't be
 * had here): init() keeps the received handler, and notificationReceived hands it a notification
 * the way the push service would.
 */
public class OneSignal {
    private static NotificationReceivedHandler receivedHandler;

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** What the push service does when a notification arrives. */
    public static void notificationReceived(OSNotification notification) {
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(notification);
        }
    }

    public static class Builder {
        private final Context context;
        private NotificationReceivedHandler handler;
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribeWhenDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            // Unlike OneSignal, whose init also registers the device for push, this only keeps the
            // handler.
            receivedHandler = handler;
            Log.d("OneSignal", "init for " + context.getPackageName() + ", in focus: " + displayOption
                    + ", unsubscribe when disabled: " + unsubscribeWhenDisabled);
        }
    }
}
