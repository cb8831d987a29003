package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.ErrorLevel;

/** Stand-in for the Sunmi printer SDK: see README. */
public class QrStyle extends Style<QrStyle> {
    public static QrStyle getStyle() {
        return new QrStyle();
    }

    public QrStyle setDot(int dot) {
        return set("dot", dot);
    }

    public QrStyle setErrorLevel(ErrorLevel level) {
        return set("errorLevel", level);
    }
}
