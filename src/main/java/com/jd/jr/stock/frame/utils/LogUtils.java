/*
 * Both flags are public static and start false, so nothing is logged until setLogEnable or a
 * direct assignment turns them on. The one-argument forms log under the shared StockLog tag.
 */
package com.jd.jr.stock.frame.utils;

import android.util.Log;

/**
 * 日志输出：DEBUG 打开时才打印，dd 为详细日志，另需 verbose 打开
 */
public class LogUtils {

    public static final String TAG = "StockLog";

    public static boolean DEBUG = false;

    public static boolean VERBOSE = false;

    /**
     * Sets both flags together; verbose alone has no effect while enable is false.
     */
    public static void setLogEnable(boolean enable, boolean verbose) {
        DEBUG = enable;
        VERBOSE = verbose;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf makes a null message print as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void dd(String tag, String msg) {
        if (DEBUG && VERBOSE) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
