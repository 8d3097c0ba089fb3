/*
 * Each public method ends in one of five gated writers: logDebug, logInfo, warn, logError or
 * printStackTrace. Every writer checks on() per message, so switching LogUtils2 logging takes
 * effect on the next call. The methods without a tag argument use TAG.
 */
package app.util;

import android.util.Log;

/**
 * Tagged logcat output, written only while LogUtils2 logging is enabled. Long texts go out in
 * pieces through LogUtils2.
 */
public class Logger {

    private static final String TAG = "AppDebug-->";

    private static boolean on() {
        return LogUtils2.getEnabled();
    }

    /**
     * String.valueOf turns a null message into "null" instead of throwing.
     */
    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static void logDebug(String tag, Object msg) {
        if (on()) Log.d(tag, text(msg));
    }

    public static void logInfo(String tag, Object msg) {
        if (on()) Log.i(tag, text(msg));
    }

    public static void logError(String tag, Object msg) {
        // Errors go through LogUtils2.logLongError rather than Log.e, and that is the path that
        // splits long text.
        if (on()) LogUtils2.logLongError(tag, text(msg));
    }

    public static void d(String tag, Object msg) {
        logDebug(tag, msg);
    }

    public static void debug(String tag, Object msg) {
        logDebug(tag, msg);
    }

    public static void debug(Object msg) {
        logDebug(TAG, msg);
    }

    public static void debugWithTag(String tag, Object msg) {
        logDebug(tag, msg);
    }

    public static void info(String tag, Object msg) {
        logInfo(tag, msg);
    }

    public static void print2Log(String tag, Object msg) {
        logInfo(tag, msg);
    }

    public static void warn(String tag, Object msg) {
        if (on()) Log.w(tag, text(msg));
    }

    public static void error(Object msg) {
        logError(TAG, msg);
    }

    public static void log(Object msg) {
        logInfo(TAG, msg);
    }

    public static void printStackTrace(Throwable e) {
        // A null Throwable logs nothing. Otherwise the whole trace goes out as one error entry.
        if (on() && e != null) Log.e(TAG, Log.getStackTraceString(e));
    }

    public static void logException(Throwable e) {
        printStackTrace(e);
    }

    public static void exception(Throwable e) {
        printStackTrace(e);
    }
}
