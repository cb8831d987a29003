/*
 * Receives push SDK callbacks and relays them to JavaScript: each callback copies its arguments
 * into a WritableMap and sends it through PushModule.sendEvent under an event name matching the
 * callback. Extras that arrive as a Map are flattened entry by entry into the event, while extras
 * that arrive as a String are forwarded unparsed. hookNotificationBuild only tints notifications
 * built with the platform Builder and leaves the other two hooks empty.
 */
package com.evdara;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.alibaba.sdk.android.push.notification.NotificationConfigure;
import com.alibaba.sdk.android.push.notification.PushData;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        WritableMap params = Arguments.createMap();
        params.putString("content", summary);
        params.putString("title", title);
        // The extras arrive as a single string and are forwarded as they are, without parsing.
        params.putString("params", extraMap);
        PushModule.sendEvent("onNotificationOpened", params);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        WritableMap params = Arguments.createMap();
        // The removed message's id is sent under the "title" key, so JavaScript listeners must
        // read it from there.
        params.putString("title", messageId);
        PushModule.sendEvent("onNotificationRemoved", params);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        WritableMap params = Arguments.createMap();
        params.putString("messageId", cPushMessage.getMessageId());
        params.putString("content", cPushMessage.getContent());
        params.putString("title", cPushMessage.getTitle());
        PushModule.sendEvent("onMessage", params);
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        WritableMap params = Arguments.createMap();
        params.putString("content", summary);
        params.putString("title", title);

        // Entries are copied after content and title, so an extra key named "title" or "content"
        // overwrites those values.
        for (Map.Entry<String, String> entry : extraMap.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        PushModule.sendEvent("onNotification", params);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        WritableMap params = Arguments.createMap();
        params.putString("summary", summary);
        params.putString("title", title);
        // As in onNotification, an extra key named "summary" or "title" replaces the value set
        // just above.
        for (Map.Entry<String, String> entry : extraMap.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        PushModule.sendEvent("onNotificationReceivedInApp", params);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        WritableMap params = Arguments.createMap();
        params.putString("summary", summary);
        params.putString("title", title);
        params.putString("extraMap", extraMap);
        PushModule.sendEvent("onNotificationClickedWithNoAction", params);
    }

    @Override
    public NotificationConfigure hookNotificationBuild() {
        return new NotificationConfigure() {
            @Override
            public void configBuilder(Notification.Builder builder, PushData pushData) {
                // setColor exists only from API level 21, so older devices keep the default
                // colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setColor(Color.parseColor("#ff4654"));
                }
            }

            @Override
            public void configBuilder(NotificationCompat.Builder builder, PushData pushData) {

            }

            @Override
            public void configNotification(Notification notification, PushData pushData) {

            }
        };
    }
}
