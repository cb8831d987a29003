package com.facebook.react.bridge;

/** Stand-in for React Native: see README. */
public interface WritableMap extends ReadableMap {
    void putString(String key, String value);
}
