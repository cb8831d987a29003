package com.evdara;

import com.facebook.react.bridge.ReactApplicationContext;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the manifest declares it, and reads the log. */
final class TestApp {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ReactApplicationContext reactContext(MainActivity activity) {
        return ((MainApplication) activity.getApplication()).getReactNativeHost().getReactContext();
    }

    /** The messages logged under the tag; under "ReactNativeJS", the events that reached JS. */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
