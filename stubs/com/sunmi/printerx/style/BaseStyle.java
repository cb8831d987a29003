package com.sunmi.printerx.style;

/** Stand-in for the Sunmi printer SDK: see README. */
public class BaseStyle extends Style<BaseStyle> {
    public static BaseStyle getStyle() {
        return new BaseStyle();
    }
}
