package com.sunmi.printerx.api;

import android.os.RemoteException;
import android.util.Log;

import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.style.AreaStyle;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

/**
 * Stand-in for the Sunmi printer SDK: see README. The canvas keeps what is rendered onto it; each
 * printed copy is logged under the tag "SunmiPrinter".
 */
public class CanvasApi {
    private final StringBuilder content = new StringBuilder();

    public void initCanvas(BaseStyle style) {
        content.setLength(0);
        content.append("canvas ").append(style);
    }

    public void renderText(String text, TextStyle style) {
        content.append("\ntext ").append(text).append(' ').append(style);
    }

    public void renderQrCode(String data, QrStyle style) {
        content.append("\nqrCode ").append(data).append(' ').append(style);
    }

    public void renderArea(AreaStyle style) {
        content.append("\narea ").append(style);
    }

    /**
     * Prints nothing, only logs, and always reports code 0 with an empty message; the Sunmi SDK
     * prints and reports the printer's outcome.
     */
    public void printCanvas(int count, PrintResult result) throws SdkException {
        for (int copy = 1; copy <= count; copy++) {
            Log.i("SunmiPrinter", "copy " + copy + " of " + count + ": " + content);
        }
        try {
            result.onResult(0, "");
        } catch (RemoteException e) {
            throw new SdkException(e.getMessage());
        }
    }
}
