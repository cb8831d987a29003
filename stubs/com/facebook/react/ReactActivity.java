package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;

/** Stand-in for React Native: see README. */
public abstract class ReactActivity extends Activity {

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactContext reactContext = ((ReactApplication) getApplication()).getReactNativeHost().getReactContext();
        reactContext.setCurrentActivity(this);
        // The root view that JS would render getMainComponentName() into.
        setContentView(new FrameLayout(this));
    }
}
