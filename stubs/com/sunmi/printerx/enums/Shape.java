package com.sunmi.printerx.enums;

/** Stand-in for the Sunmi printer SDK: see README. */
public enum Shape {
    PATH
}
