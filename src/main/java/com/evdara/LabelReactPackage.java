/*
 * Gives React Native the app's native modules, all built on the same application context, and no
 * view managers. The list order here is the order StartTest expects after the splash module.
 */
package com.evdara;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import net.kangyufei.KeyEventModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's own native modules.
 */
public class LabelReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.asList(new CloseInputModule(reactContext), new SunmiPrinterModule(reactContext),
                new PushModule(reactContext), new KeyEventModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
