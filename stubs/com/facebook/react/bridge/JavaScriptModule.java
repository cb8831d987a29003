package com.facebook.react.bridge;

/** Stand-in for React Native: see README. */
public interface JavaScriptModule {
}
