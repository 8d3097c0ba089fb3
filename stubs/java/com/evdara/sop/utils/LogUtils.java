// Stand-in for the cashier SDK's logger: writes to android.util.Log.
package com.evdara.sop.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "sopPay";

    /** Turns a JSON text into what the log shows. */
    public interface JsonFormatter {
        String formatJson(String json);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
