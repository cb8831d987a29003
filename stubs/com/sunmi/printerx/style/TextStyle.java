/*
 * Stores each text setting by name, in call order, for printing.
 */
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

/** Stand-in for the Sunmi printer SDK: see README. */
public class TextStyle extends Style<TextStyle> {
    public static TextStyle getStyle() {
        return new TextStyle();
    }

    public TextStyle setTextSize(int textSize) {
        return set("textSize", textSize);
    }

    public TextStyle enableBold(boolean bold) {
        return set("bold", bold);
    }

    public TextStyle setTextWidthRatio(int ratio) {
        return set("textWidthRatio", ratio);
    }

    public TextStyle setAlign(Align align) {
        return set("align", align);
    }
}
