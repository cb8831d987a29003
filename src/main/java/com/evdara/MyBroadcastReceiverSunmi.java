/*
 * Receives a broadcast carrying scanned text in its "data" extra, strips one leading U+FEFF
 * character, and emits the text to JavaScript through PushModule as a "KeyEvent" event under
 * "keyCode".
 */
package com.evdara;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class MyBroadcastReceiverSunmi extends BroadcastReceiver {

    private static final String TAG = "MyBroadcastReceiverSunmi";

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("data");
        data = data.replaceFirst("^\uFEFF", "");

        WritableMap params = Arguments.createMap();
        params.putString("keyCode", data);
        PushModule.sendEvent("KeyEvent", params);
    }
}
