/*
 * Exposes a React Native module named CloseInput whose one method injects an Enter key press into
 * the app and then calls the JavaScript callback. The key is injected on a new thread because
 * Instrumentation's synchronous key methods cannot run on the main thread.
 */
package com.evdara;

import android.app.Instrumentation;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class CloseInputModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext reactContext;

    public CloseInputModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        reactContext = reactApplicationContext;
    }

    //如果不使用@ReactMethod注解，则不能让原生和js通信
    @ReactMethod
    public void close(Callback callBack) {
        //调用线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Returns only after both down and up events are delivered, so the callback fires
                // afterwards; if injection throws, the callback is never invoked.
                new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_ENTER);//模拟按下ENTER按钮
                callBack.invoke();
            }
        }).start();
    }

    /**
     * 获取当前模块的名称 此名称在JS中使用：NativeModules.CloseInput
     */
    @NonNull
    @Override
    public String getName() {
        return "CloseInput";
    }
}
