package com.sunmi.printerx.api;

import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.enums.PrinterInfo;

import java.util.Map;

/** Stand-in for the Sunmi printer SDK: see README. */
public class QueryApi {
    private final Map<PrinterInfo, String> info;

    public QueryApi(Map<PrinterInfo, String> info) {
        this.info = info;
    }

    public String getInfo(PrinterInfo key) throws SdkException {
        return info.get(key);
    }
}
