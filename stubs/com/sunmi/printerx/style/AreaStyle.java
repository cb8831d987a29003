/*
 * Stores each area setting by name, in call order.
 */
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Shape;

/** Stand-in for the Sunmi printer SDK: see README. */
public class AreaStyle extends Style<AreaStyle> {
    public static AreaStyle getStyle() {
        return new AreaStyle();
    }

    public AreaStyle setStyle(Shape shape) {
        return set("shape", shape);
    }

    public AreaStyle setEndX(int endX) {
        return set("endX", endX);
    }

    public AreaStyle setEndY(int endY) {
        return set("endY", endY);
    }
}
