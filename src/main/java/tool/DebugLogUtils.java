/*
 * Writes debug messages to logcat under one tag; a null message logs as "null".
 */
package tool;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLogUtils {
    private static final String TAG = "DebugLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
