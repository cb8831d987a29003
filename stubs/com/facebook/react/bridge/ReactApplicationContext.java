package com.facebook.react.bridge;

import android.content.Context;

/** Stand-in for React Native: see README. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context base) {
        super(base);
    }
}
