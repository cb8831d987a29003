package com.sunmi.printerx;

/** Stand-in for the Sunmi printer SDK: see README. */
public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
