/*
 * Drives the app's MessagingService and its OneSignal handler directly, then checks what they did
 * through Robolectric's captured log. Database writes are read under the FirebaseDatabase tag,
 * full-screen ad requests under StartAppAd, and handler output under OneSignalExample.
 */
package com.aldaren.spintoearn.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final MessagingService service = Robolectric.buildService(MessagingService.class).create().get();

    /**
     * Returns only the message text of each entry logged under the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private void receive(String message) {
        Bundle data = new Bundle();
        data.putString("message", message);
        service.onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void newTokenIsStoredUnderANewKey() {
        service.onNewToken("token-1");
        List<String> writes = logs("FirebaseDatabase");
        assertEquals(1, writes.size());
        // Push keys are a dash followed by digits, so the pattern shows the token went under a
        // freshly pushed child rather than a fixed key.
        assertTrue(writes.get(0), writes.get(0).matches(
                "aldaren_spintoearn/aldaren_spintoearn_token/-\\d+/token_id = token-1"));
    }

    @Test
    public void dataMessageZeroShowsAFullScreenAdOnlyWhenUnlocked() {
        // A message other than "0" requests no ad, and "0" requests one only when the keyguard is
        // not in restricted input mode.
        receive("1");
        assertTrue(logs("StartAppAd").isEmpty());

        shadowOf(service.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        receive("0");
        assertTrue(logs("StartAppAd").isEmpty());

        shadowOf(service.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(false);
        receive("0");
        assertEquals(1, logs("StartAppAd").size());
        assertTrue(logs("StartAppAd").get(0).contains(MessagingService.class.getName()));
    }

    @Test
    public void oneSignalNotificationReachesTheAppsHandler() throws Exception {
        OSNotification notification = new OSNotification();
        notification.payload.notificationID = "n-7";
        notification.payload.additionalData = new JSONObject().put("customkey", "bonus");
        // Hands the notification to the handler that init kept; nothing runs when no handler was
        // kept, so this passes only if app startup ran the init builder.
        OneSignal.notificationReceived(notification);
        assertEquals(List.of("NotificationID received: n-7", "customkey set with value: bonus"), logs("OneSignalExample"));
    }
}
