package com.facebook.react.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for React Native: see README. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactMethod {
}
