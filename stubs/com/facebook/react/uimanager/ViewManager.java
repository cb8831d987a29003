package com.facebook.react.uimanager;

/** Stand-in for React Native: see README. */
public abstract class ViewManager {
}
