package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for a OneSignal notification (the SDK's dependencies aren't served here).
 */
public class OSNotification {
    public final Payload payload = new Payload();

    public static class Payload {
        public String notificationID;
        public JSONObject additionalData;
    }
}
