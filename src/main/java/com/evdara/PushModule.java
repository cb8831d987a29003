package com.evdara;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Sends native events (push callbacks, scanner broadcasts) to JS.
 */
public class PushModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext reactContext;

    public PushModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        reactContext = reactApplicationContext;
    }

    // Events that arrive before JS has started are dropped.
    public static void sendEvent(String eventName, WritableMap params) {
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    @Override
    public String getName() {
        return "PushModule";
    }
}
