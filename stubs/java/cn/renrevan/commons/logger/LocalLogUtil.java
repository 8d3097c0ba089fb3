// Stand-in for the map/location SDK's local log file: lines go to android.util.Log.
package cn.renrevan.commons.logger;

import android.util.Log;

public class LocalLogUtil {
    public static void saveLocalLog(String line) {
        Log.i("RenreVanLocalLog", String.valueOf(line));
    }
}
