package com.evdara;

import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the manifest declares it, and reads what reached JS. */
final class TestApp {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ReactContext reactContext(MainActivity activity) {
        return ((MainApplication) activity.getApplication()).getReactNativeHost().getReactContext();
    }

    /** The events that reached JS, one line each, such as "emit [KeyEvent, {keyCode=123}]". */
    static List<String> js() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReactNativeJS")) {
            events.add(item.msg);
        }
        return events;
    }
}
