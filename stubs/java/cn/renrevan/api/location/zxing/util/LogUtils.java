// Stand-in for the scan module's logger.
package cn.renrevan.api.location.zxing.util;

import android.util.Log;

public class LogUtils {
    public static void d(String msg) { Log.d("CameraScan", String.valueOf(msg)); }
}
