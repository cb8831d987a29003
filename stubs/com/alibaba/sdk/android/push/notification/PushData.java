package com.alibaba.sdk.android.push.notification;

/** Stand-in for the Alibaba push SDK: see README. */
public class PushData {
}
