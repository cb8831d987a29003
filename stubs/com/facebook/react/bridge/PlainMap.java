package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/** Stand-in for React Native: see README. Values are Boolean, Number, String, PlainMap or PlainArray. */
public class PlainMap extends LinkedHashMap<String, Object> implements WritableMap {
    @Override
    public boolean hasKey(String name) {
        return containsKey(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) get(name);
    }

    /**
     * A missing key throws NullPointerException here; React Native's native map throws
     * NoSuchKeyException.
     */
    @Override
    public int getInt(String name) {
        return ((Number) get(name)).intValue();
    }

    @Override
    public String getString(String name) {
        return (String) get(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) get(name);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }
}
