package com.facebook.react;

/** Stand-in for React Native: see README. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
