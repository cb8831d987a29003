package com.sunmi.printerx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sunmi.printerx.api.CanvasApi;
import com.sunmi.printerx.api.QueryApi;

import java.util.List;

/**
 * Stand-in for the Sunmi printer SDK: see README. It finds one printer, with 58mm paper, and hands
 * it to onDefPrinter on the main looper.
 */
public class PrinterSdk {
    private static final PrinterSdk INSTANCE = new PrinterSdk();
    private final Printer printer = new Printer();

    public static PrinterSdk getInstance() {
        return INSTANCE;
    }

    public void getPrinter(Context context, PrinterListen listen) throws SdkException {
        new Handler(Looper.getMainLooper()).post(() -> listen.onDefPrinter(printer));
    }

    public interface PrinterListen {
        void onDefPrinter(Printer printer);

        void onPrinters(List<Printer> printers);
    }

    public static class Printer {
        private final CanvasApi canvasApi = new CanvasApi();
        private final QueryApi queryApi = new QueryApi("58mm");

        public CanvasApi canvasApi() {
            return canvasApi;
        }

        public QueryApi queryApi() {
            return queryApi;
        }
    }
}
