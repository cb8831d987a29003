/*
 * Runs SunmiPrinterModule's printLabel and getPrinterInfo under Robolectric with the stub bridge
 * maps, the stub printer and recording callbacks. Each callback appends "success" or "error" plus
 * its first argument to one list, so a test checks both which callback ran and in what order.
 * Printed copies are read back from the log tag "SunmiPrinter". A module constructed inside a test
 * reports the not-initialized error, while the one the host built at start-up has its printer.
 */
package com.evdara;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.PlainArray;
import com.facebook.react.bridge.PlainMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrinterTest {
    private final List<String> results = new ArrayList<>();
    private final Callback success = args -> results.add("success " + args[0]);
    private final Callback error = args -> results.add("error " + args[0]);

    /**
     * Pairs alternate key and value, with keys cast to String; an odd count fails with
     * ArrayIndexOutOfBoundsException.
     */
    private static PlainMap map(Object... pairs) {
        PlainMap map = new PlainMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void printLabelPrintsEachElementCountTimesOnlyOnceThePrinterIsFound() {
        ReactApplicationContext reactContext = TestApp.reactContext(TestApp.start());
        PlainArray elements = new PlainArray();
        Collections.addAll(elements,
                map("type", "text", "text", "Hi", "textSize", 24, "posX", 1, "posY", 2, "align", "CENTER", "bold", false),
                map("type", "qrCode", "data", "Q1", "posX", 3, "posY", 4, "width", 5, "height", 6, "dot", 7),
                map("type", "area", "posX", 8, "posY", 9, "endX", 10, "endY", 11, "width", 12, "height", 13));
        PlainMap config = map("width", 384, "height", 240, "count", 2, "elements", elements);

        // A fresh module has no printer yet, so this call gives the first entry, an error, and
        // prints nothing.
        new SunmiPrinterModule(reactContext).printLabel(config, success, error);
        // Prints once with count 2, so the stub logs two copies of the same canvas.
        reactContext.getNativeModule(SunmiPrinterModule.class).printLabel(config, success, error);

        assertEquals(Arrays.asList("error 打印机实例未初始化", "success 打印完成"), results);
        // Elements are rendered in array order; errorLevel=Q and shape=PATH appear although the
        // element maps give neither key.
        String canvas = "canvas {width=384, height=240}"
                + "\ntext Hi {textSize=24, posX=1, posY=2, bold=false, align=CENTER}"
                + "\nqrCode Q1 {posX=3, posY=4, width=5, height=6, dot=7, errorLevel=Q}"
                + "\narea {shape=PATH, posX=8, posY=9, endX=10, endY=11, width=12, height=13}";
        assertEquals(Arrays.asList("copy 1 of 2: " + canvas, "copy 2 of 2: " + canvas), TestApp.log("SunmiPrinter"));
    }

    @Test
    public void printLabelReportsAnAlignOrShapeNamedInAnotherCase() {
        SunmiPrinterModule printer = TestApp.reactContext(TestApp.start()).getNativeModule(SunmiPrinterModule.class);
        for (String type : new String[] {"text", "area"}) {
            PlainArray elements = new PlainArray();
            // Both keys go into both maps: text reads align and area reads shape, each given in
            // lower case.
            elements.add(map("type", type, "align", "center", "shape", "path", "text", "a", "textSize", 1,
                    "posX", 0, "posY", 0, "endX", 1, "endY", 1, "width", 1, "height", 1));
            printer.printLabel(map("width", 9, "height", 9, "count", 1, "elements", elements), success, error);
        }
        // Enum lookup is case-sensitive, so each call fails once and the IllegalArgumentException
        // message follows the failure prefix.
        assertEquals(Arrays.asList("error 打印失败: No enum constant com.sunmi.printerx.enums.Align.center",
                "error 打印失败: No enum constant com.sunmi.printerx.enums.Shape.path"), results);
    }

    @Test
    public void getPrinterInfoGivesThePaperOnlyOnceThePrinterIsFound() {
        ReactApplicationContext reactContext = TestApp.reactContext(TestApp.start());
        new SunmiPrinterModule(reactContext).getPrinterInfo(success, error);
        reactContext.getNativeModule(SunmiPrinterModule.class).getPrinterInfo(success, error);
        // 58mm is the paper that the stub printer's query API reports.
        assertEquals(Arrays.asList("error 打印机实例未初始化", "success 58mm"), results);
    }
}
