/*
 * Logs under the fixed tag "LanvaLio": E writes error messages as given, and D writes an object's
 * toString at debug level and drops null.
 */
package com.lanvalio.library.utils;

import android.util.Log;

/**
 * 日志类
 */

public class XYLOG {

    public static void E(String message) {
        Log.e("LanvaLio", message);
    }

    public static void D(Object obj) {
        if (obj == null) return;
        Log.d("LanvaLio", obj.toString());
    }


}
