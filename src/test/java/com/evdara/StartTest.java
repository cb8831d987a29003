/*
 * Starts the app under Robolectric and checks three things. MainActivity records itself as
 * instance, a splash dialog shows a TextView reading "label" as its first content view, and the
 * native modules are built. When JS hides the splash, the dialog is dismissed.
 */
package com.evdara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;

import org.devio.rn.splashscreen.SplashScreenModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheSplashUntilJsHidesItAndCreatesTheModules() {
        MainActivity activity = TestApp.start();
        assertSame(activity, MainActivity.instance);

        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        TextView launchScreen = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("label", launchScreen.getText().toString());

        ReactContext reactContext = TestApp.reactContext(activity);
        List<String> names = new ArrayList<>();
        for (NativeModule module : reactContext.getNativeModules()) {
            names.add(module.getName());
        }
        // SplashScreen comes first because MainApplication lists its package before
        // LabelReactPackage, and the stub host adds each package's modules in turn.
        assertEquals(Arrays.asList("SplashScreen", "CloseInput", "SunmiPrinterModule", "PushModule", "KeyEventModule"), names);

        reactContext.getNativeModule(SplashScreenModule.class).hide();
        assertFalse(splash.isShowing());
    }
}
