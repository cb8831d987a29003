package com.sunmi.printerx.style;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Sunmi printer SDK: see README. A style keeps each value set on it, in order,
 * for the printer's output.
 */
public abstract class Style<T extends Style<T>> {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    protected T set(String name, Object value) {
        values.put(name, value);
        return (T) this;
    }

    public T setPosX(int posX) {
        return set("posX", posX);
    }

    public T setPosY(int posY) {
        return set("posY", posY);
    }

    public T setWidth(int width) {
        return set("width", width);
    }

    public T setHeight(int height) {
        return set("height", height);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
