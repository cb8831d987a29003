package com.alibaba.sdk.android.push.notification;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

/** Stand-in for the Alibaba push SDK: see README. */
public interface NotificationConfigure {
    void configBuilder(Notification.Builder builder, PushData pushData);

    void configBuilder(NotificationCompat.Builder builder, PushData pushData);

    void configNotification(Notification notification, PushData pushData);
}
