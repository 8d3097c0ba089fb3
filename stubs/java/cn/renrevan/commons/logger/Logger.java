// Stand-in for the map/location SDK's Logger: writes to android.util.Log.
package cn.renrevan.commons.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "RenreVan";

    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void logDebug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void logError(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
