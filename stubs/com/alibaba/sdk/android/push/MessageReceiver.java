package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.alibaba.sdk.android.push.notification.NotificationConfigure;
import com.alibaba.sdk.android.push.notification.PushData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Alibaba push SDK: see README. It turns the broadcast
 * com.alibaba.sdk.android.push.RECEIVE into the receiver's callbacks. Its extras: "type" (message,
 * notification, inApp, opened, clicked or removed), "messageId", "title", "summary" (the body),
 * "extraMap" (a JSON object), and for inApp "openType" (an int), "openActivity" and "openUrl". A
 * notification is built, shaped by hookNotificationBuild() and posted before onNotification is
 * called.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    private static int notificationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        String messageId = intent.getStringExtra("messageId");
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.hasExtra("extraMap") ? intent.getStringExtra("extraMap") : "{}";
        switch (intent.getStringExtra("type")) {
            case "message":
                onMessage(context, new CPushMessage(messageId, title, summary));
                break;
            case "notification":
                post(context, title, summary);
                onNotification(context, title, summary, toMap(extraMap));
                break;
            case "inApp":
                onNotificationReceivedInApp(context, title, summary, toMap(extraMap), intent.getIntExtra("openType", 0),
                        intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
                break;
            case "opened":
                onNotificationOpened(context, title, summary, extraMap);
                break;
            case "clicked":
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
                break;
            case "removed":
                onNotificationRemoved(context, messageId);
                break;
            default:
        }
    }

    private void post(Context context, String title, String summary) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder builder = new Notification.Builder(context, "push")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(summary);
        PushData pushData = new PushData();
        NotificationConfigure configure = hookNotificationBuild();
        configure.configBuilder(builder, pushData);
        Notification notification = builder.build();
        configure.configNotification(notification, pushData);
        manager.notify(++notificationId, notification);
    }

    private static Map<String, String> toMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (JSONException e) {
            throw new IllegalArgumentException("extraMap is no JSON object: " + json, e);
        }
    }

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
            int openType, String openActivity, String openUrl);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    public abstract NotificationConfigure hookNotificationBuild();
}
