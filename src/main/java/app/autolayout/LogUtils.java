/*
 * Sends debug messages to the error log under AUTO_LAYOUT only while debug is set.
 */
package app.autolayout;

import android.util.Log;

public class LogUtils {

    public static boolean debug = false;

    public static void logDebug(String message) {
        if (debug) {
            Log.e("AUTO_LAYOUT", message);
        }
    }
}
