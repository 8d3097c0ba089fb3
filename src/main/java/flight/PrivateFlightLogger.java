/*
 * Sends flight log messages to LogUtils2. Info messages go through logDebugWithTag and error
 * messages through logLongError, under "PrivateFlightLog" unless the caller gives a tag.
 * Throwables are passed to logStackTrace.
 */
package flight;

import app.util.LogUtils2;

/**
 * 私有化航班日志打印类，调用底层日志打印工具类
 */
public class PrivateFlightLogger {

	private static final String DEFAULT_TAG = "PrivateFlightLog"; 
	
	public static void logInfo(String message) {
		LogUtils2.logDebugWithTag(DEFAULT_TAG, message);
	}
	
	public static void logInfoWithTag(String tag, String message) {
		LogUtils2.logDebugWithTag(tag, message);
	}
	
	public static void logError(String message) {
		LogUtils2.logLongError(DEFAULT_TAG, message);
	}
	
	public static void logErrorWithTag(String tag, String message) {
		LogUtils2.logLongError(tag, message);
	}
	
	public static void logException(Throwable throwable) {
		LogUtils2.logStackTrace(throwable);
	}

	
}
