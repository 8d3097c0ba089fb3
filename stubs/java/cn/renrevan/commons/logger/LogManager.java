// Stand-in for the map/location SDK's log uploader: keeps the app key and writes program/device logs to android.util.Log (nothing is uploaded).
package cn.renrevan.commons.logger;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class LogManager {
    private static final String TAG = "RenreVanLog";
    private static Context context;
    private static String appKey;

    public static void init(Context ctx, String key, String secret) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
    }

    public static void writeDeviceLog() {
        Log.i(TAG, "device " + Build.MANUFACTURER + " " + Build.MODEL + " sdk " + Build.VERSION.SDK_INT + " app " + appKey);
    }

    public static void writeProgramLog(int code, String message, String className, String method) {
        Log.i(TAG, code + " " + message + " " + className + "#" + method);
    }
}
