package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for React Native: see README. The JS side is the log: every call on a JS module is
 * logged under the tag "ReactNativeJS".
 */
public class ReactContext extends ContextWrapper {
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public List<NativeModule> getNativeModules() {
        return nativeModules;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : nativeModules) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Unlike React Native, which forwards each call to the JS runtime, this proxy only logs the
     * method name and arguments and returns null.
     */
    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleClass) {
        return moduleClass.cast(Proxy.newProxyInstance(moduleClass.getClassLoader(), new Class<?>[] {moduleClass},
                (proxy, method, args) -> {
                    Log.i("ReactNativeJS", method.getName() + " " + Arrays.toString(args));
                    return null;
                }));
    }
}
