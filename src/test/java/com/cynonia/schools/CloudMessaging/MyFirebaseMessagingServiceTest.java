/*
 * Delivers one data-only RemoteMessage, whose "data" entry is a JSON string, to a
 * Robolectric-built MyFirebaseMessagingService, then checks through the shadow NotificationManager
 * that exactly one notification results and that it carries that JSON's title and message.
 */
package com.cynonia.schools.CloudMessaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cynonia.schools.Acitvities.Home;
import com.cynonia.schools.AppTest;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Push messages: a data message posts a notification that opens Home. */
public class MyFirebaseMessagingServiceTest extends AppTest {

    /**
     * create() runs onCreate, which gives the service the context that its getSystemService call
     * needs.
     */
    private static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void dataMessagePostsANotificationThatOpensHome() {
        home(); // a logged-in parent receives the school's message
        MyFirebaseMessagingService service = service();
        // The image value here is the string "null", not a JSON null.
        service.onMessageReceived(new RemoteMessage.Builder("school").addData("data",
                "{\"title\":\"اجتماع أولياء الأمور\",\"message\":\"يوم السبت الساعة العاشرة\",\"image\":\"null\"}").build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("اجتماع أولياء الأمور", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("يوم السبت الساعة العاشرة", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // getSavedIntent unwraps the PendingIntent, so its component names the activity that a tap
        // would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Home.class.getName(), open.getComponent().getClassName());
    }
}
