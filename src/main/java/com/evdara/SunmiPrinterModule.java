/*
 * Exposes a label printer to React Native: the constructor asks the printer SDK for printers, and
 * its listener stores one printer and marks the module ready. printLabel turns a JavaScript config
 * into a canvas of the given width and height, draws each text, QR code or area element in array
 * order, then prints the requested number of copies and reports through one of two callbacks.
 * getPrinterInfo returns the printer's paper information. Both methods fail through the error
 * callback while no printer has been found.
 */
package com.evdara;

import android.os.RemoteException;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.sunmi.printerx.PrinterSdk;
import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.api.CanvasApi;
import com.sunmi.printerx.api.PrintResult;
import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.ErrorLevel;
import com.sunmi.printerx.enums.PrinterInfo;
import com.sunmi.printerx.enums.Shape;
import com.sunmi.printerx.style.AreaStyle;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

import java.util.List;

public class SunmiPrinterModule extends ReactContextBaseJavaModule {
    /**
     * Both are set asynchronously by the SDK listener; until then both bridge methods report the
     * not-initialised error.
     */
    private PrinterSdk.Printer selectedPrinter;
    private boolean isPrinterInitialized = false;

    public SunmiPrinterModule(ReactApplicationContext reactContext) {
        super(reactContext);
        initPrinter();
    }

    private void initPrinter() {
        try {
            PrinterSdk.getInstance().getPrinter(getReactApplicationContext(), new PrinterSdk.PrinterListen() {
                @Override
                public void onDefPrinter(PrinterSdk.Printer printer) {
                    // onDefPrinter stores the default printer and onPrinters the first of a
                    // non-empty list; whichever runs later decides selectedPrinter.
                    selectedPrinter = printer;
                    isPrinterInitialized = true;
                }

                @Override
                public void onPrinters(List<PrinterSdk.Printer> printers) {
                    if (!printers.isEmpty()) {
                        selectedPrinter = printers.get(0);
                        isPrinterInitialized = true;
                    }
                }
            });
        } catch (SdkException e) {
            // On failure the flag stays false, so every later call reports that the printer is not
            // initialised.
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void printLabel(ReadableMap config, Callback success, Callback error) {
        try {
            if (!isPrinterInitialized) {
                error.invoke("打印机实例未初始化");
                return;
            }

            CanvasApi canvas = selectedPrinter.canvasApi();
            // Keys read with getInt without a hasKey check, such as width and height here, must be
            // present in the config.
            canvas.initCanvas(BaseStyle.getStyle()
                    .setWidth(config.getInt("width"))
                    .setHeight(config.getInt("height")));

            ReadableArray elements = config.getArray("elements");
            for (int i = 0; i < elements.size(); i++) {
                ReadableMap element = elements.getMap(i);
                String type = element.getString("type");

                // Elements whose type is not text, qrCode or area are skipped without error.
                if ("text".equals(type)) {
                    // The name must match an Align constant exactly, case included, or error is
                    // called. If the key is absent, DEFAULT is used.
                    String alignStr = element.hasKey("align") ? element.getString("align") : "DEFAULT";
                    Align align = Align.valueOf(alignStr);

                    TextStyle textStyle = TextStyle.getStyle()
                            .setTextSize(element.getInt("textSize"))
                            .setPosX(element.getInt("posX"))
                            .setPosY(element.getInt("posY"));

                    // Bold follows the "bold" value when the key is present.
                    if (element.hasKey("bold")) {
                        textStyle.enableBold(element.getBoolean("bold"));
                    }
                    if (element.hasKey("textWidthRatio")) {
                        // Optional fields are set only when present; otherwise the SDK's own
                        // defaults apply.
                        textStyle.setTextWidthRatio(element.getInt("textWidthRatio"));
                    }
                    if (element.hasKey("width")) {
                        textStyle.setWidth(element.getInt("width"));
                    }
                    if (element.hasKey("height")) {
                        textStyle.setHeight(element.getInt("height"));
                    }

                    textStyle.setAlign(align);
                    canvas.renderText(element.getString("text"), textStyle);
                }
                else if ("qrCode".equals(type)) {
                    QrStyle qrStyle = QrStyle.getStyle()
                            .setPosX(element.getInt("posX"))
                            .setPosY(element.getInt("posY"))
                            .setWidth(element.getInt("width"))
                            .setHeight(element.getInt("height"))
                            .setDot(element.getInt("dot"))
                            .setErrorLevel(ErrorLevel.Q);

                    canvas.renderQrCode(element.getString("data"), qrStyle);
                }
                else if ("area".equals(type)) {
                    // The name must match a Shape constant exactly, or error is called. If the key
                    // is absent, PATH is used.
                    String shapeStr = element.hasKey("shape") ? element.getString("shape") : "PATH";
                    Shape shape = Shape.valueOf(shapeStr);

                    // All six coordinate and size keys are read for every shape, so each must be
                    // present even when a shape does not use it.
                    AreaStyle areaStyle = AreaStyle.getStyle()
                            .setStyle(shape)
                            .setPosX(element.getInt("posX"))
                            .setPosY(element.getInt("posY"))
                            .setEndX(element.getInt("endX"))
                            .setEndY(element.getInt("endY"))
                            .setWidth(element.getInt("width"))
                            .setHeight(element.getInt("height"));

                    canvas.renderArea(areaStyle);
                }
            }

            // Prints count copies; the result arrives later in onResult, so printLabel returns
            // before printing ends, and code 0 calls success while any other code passes the SDK's
            // message to error.
            canvas.printCanvas(config.getInt("count"), new PrintResult() {
                @Override
                public void onResult(int code, String msg) throws RemoteException {
                    if (code == 0) {
                        success.invoke("打印完成");
                    } else {
                        error.invoke("打印失败: " + msg);
                    }
                }
            });
        } catch (SdkException | IllegalArgumentException e) {
            e.printStackTrace();
            error.invoke("打印失败: " + e.getMessage());
        }
    }

    @ReactMethod
    public void getPrinterInfo(Callback success, Callback error) {
        try {
            if (!isPrinterInitialized) {
                error.invoke("打印机实例未初始化");
                return;
            }

            // Whatever getInfo returns for PAPER is passed straight to the success callback.
            success.invoke(selectedPrinter.queryApi().getInfo(PrinterInfo.PAPER));
        } catch (SdkException e) {
            e.printStackTrace();
            // Failures here use the same message prefix as a failed print in printLabel.
            error.invoke("打印失败: " + e.getMessage());
        }
    }

    private Align getAlign(String align) {
        if ("center".equalsIgnoreCase(align)) {
            return Align.CENTER;
        } else if ("right".equalsIgnoreCase(align)) {
            return Align.RIGHT;
        }
        return Align.LEFT;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module as NativeModules.SunmiPrinterModule.
        return "SunmiPrinterModule";
    }
}
