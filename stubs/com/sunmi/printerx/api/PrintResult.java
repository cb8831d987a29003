package com.sunmi.printerx.api;

import android.os.RemoteException;

/** Stand-in for the Sunmi printer SDK: see README. */
public interface PrintResult {
    void onResult(int code, String msg) throws RemoteException;
}
