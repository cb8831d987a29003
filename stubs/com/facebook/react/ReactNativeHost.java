package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/** Stand-in for React Native: see README. */
public abstract class ReactNativeHost {
    private final Application application;
    private ReactApplicationContext reactContext;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    protected abstract List<ReactPackage> getPackages();

    /** The React context, built on first use with the native modules of every package. */
    public ReactApplicationContext getReactContext() {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : getPackages()) {
                reactContext.getNativeModules().addAll(reactPackage.createNativeModules(reactContext));
            }
        }
        return reactContext;
    }
}
