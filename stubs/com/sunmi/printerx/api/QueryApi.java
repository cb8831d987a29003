package com.sunmi.printerx.api;

import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.enums.PrinterInfo;

/** Stand-in for the Sunmi printer SDK: see README. PAPER is the one thing it can tell. */
public class QueryApi {
    private final String paper;

    public QueryApi(String paper) {
        this.paper = paper;
    }

    public String getInfo(PrinterInfo info) throws SdkException {
        return paper;
    }
}
