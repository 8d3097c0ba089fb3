// Stand-in for JCore's Logger: writes to android.util.Log.
package cn.jiguang.log;

import android.util.Log;

public class Logger {
    public static void verbose(String tag, String msg) { Log.v(tag, msg); }
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void warn(String tag, String msg, Throwable th) { Log.w(tag, msg, th); }
    public static void error(String tag, String msg, Throwable th) { Log.e(tag, msg, th); }
}
