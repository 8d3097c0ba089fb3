package gg

import app.util.Logger

/**
 * Log lines of the network and upload layers, written through app.util.Logger (so only while
 * logging is enabled). Each level takes the message alone or a tag and the message.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic fun verbose(msg: String?) = Logger.logDebug(TAG, msg)
    @JvmStatic fun verbose(tag: String, msg: String?) = Logger.logDebug(tag, msg)
    @JvmStatic fun debug(msg: String?) = Logger.logDebug(TAG, msg)
    @JvmStatic fun debug(tag: String, msg: String?) = Logger.logDebug(tag, msg)
    @JvmStatic fun info(msg: String?) = Logger.logInfo(TAG, msg)
    @JvmStatic fun info(tag: String, msg: String?) = Logger.logInfo(tag, msg)
    @JvmStatic fun warn(msg: String?) = Logger.warn(TAG, msg)
    @JvmStatic fun warn(tag: String, msg: String?) = Logger.warn(tag, msg)
    @JvmStatic fun error(msg: String?) = Logger.logError(TAG, msg)
    @JvmStatic fun error(tag: String, msg: String?) = Logger.logError(tag, msg)
}
