/*
 * Receives a broadcast carrying scanned text in the data-string extra named below, strips one
 * leading U+FEFF character, and emits the text to JavaScript through PushModule as a "KeyEvent"
 * event under "keyCode".
 */
package com.evdara;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class MyBroadcastReceiverZebra extends BroadcastReceiver {

    private static final String TAG = "MyBroadcastReceiverZebra";

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.data_string");
        data = data.replaceFirst("^\uFEFF", "");

        WritableMap params = Arguments.createMap();
        params.putString("keyCode", data);
        PushModule.sendEvent("KeyEvent", params);
    }
}
