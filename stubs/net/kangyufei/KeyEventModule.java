package net.kangyufei;

import android.view.KeyEvent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Stand-in for the key-event module that no registry serves: it hands key input on to JS.
 */
public class KeyEventModule extends ReactContextBaseJavaModule {
    private static KeyEventModule instance;

    public KeyEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
        instance = this;
    }

    public static KeyEventModule getInstance() {
        return instance;
    }

    /** A finished scan: emits "onKeyUp" {keyCode: data}. */
    public void onKeyUpEvent(String data, KeyEvent event) {
        emit("onKeyUp", "keyCode", data);
    }

    /** A multi-character key event: emits "onKeyMultiple" {characters}. */
    public void onKeyUpEvent(KeyEvent event, String characters) {
        emit("onKeyMultiple", "characters", characters);
    }

    private void emit(String eventName, String key, String value) {
        WritableMap params = Arguments.createMap();
        params.putString(key, value);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    @Override
    public String getName() {
        return "KeyEventModule";
    }
}
