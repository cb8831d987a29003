/*
 * Sends push broadcasts through the stub receiver under Robolectric and checks the events logged
 * under "ReactNativeJS" and the notification that gets posted. Each test starts a fresh activity,
 * so logs and notifications hold only its own pushes.
 */
package com.evdara;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String EXTRAS = "{\"order\":\"7\"}";
    private MainActivity activity;

    @Before
    public void start() {
        activity = TestApp.start();
    }

    /** Sends the push stand-in's broadcast: the type, then extras as name, value pairs. */
    private void push(String type, String... extras) {
        Intent intent = new Intent("com.alibaba.sdk.android.push.RECEIVE").putExtra("type", type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        activity.sendBroadcast(intent);
        // Broadcasts wait on the paused main looper; idling runs the receiver before push returns,
        // which keeps events in sending order.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachPushCallbackReachesJsAsItsOwnEvent() {
        push("message", "messageId", "m1", "title", "T", "summary", "S");
        push("notification", "title", "T", "summary", "S", "extraMap", EXTRAS);
        push("inApp", "title", "T", "summary", "S", "extraMap", EXTRAS);
        push("opened", "title", "T", "summary", "S", "extraMap", EXTRAS);
        push("clicked", "title", "T", "summary", "S", "extraMap", EXTRAS);
        push("removed", "messageId", "m1");
        // message and notification send the summary as content, while inApp and clicked keep the
        // name summary. notification and inApp spread the extraMap keys into the event, opened
        // passes the JSON as params, clicked passes it as extraMap, and removed sends the message
        // id as title.
        assertEquals(Arrays.asList(
                "emit [onMessage, {messageId=m1, content=S, title=T}]",
                "emit [onNotification, {content=S, title=T, order=7}]",
                "emit [onNotificationReceivedInApp, {summary=S, title=T, order=7}]",
                "emit [onNotificationOpened, {content=S, title=T, params=" + EXTRAS + "}]",
                "emit [onNotificationClickedWithNoAction, {summary=S, title=T, extraMap=" + EXTRAS + "}]",
                "emit [onNotificationRemoved, {title=m1}]"), TestApp.log("ReactNativeJS"));
    }

    @Test
    public void pushNotificationGetsTheAccentColour() {
        // Without extraMap the stub parses "{}". The colour comes from the receiver's
        // hookNotificationBuild configuration, which is applied to the builder and to the built
        // notification.
        push("notification", "title", "T", "summary", "S");
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(Color.parseColor("#ff4654"), notification.color);
    }
}
