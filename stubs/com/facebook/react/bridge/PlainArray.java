package com.facebook.react.bridge;

import java.util.ArrayList;

/** Stand-in for React Native: see README. */
public class PlainArray extends ArrayList<Object> implements ReadableArray {
    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) get(index);
    }
}
