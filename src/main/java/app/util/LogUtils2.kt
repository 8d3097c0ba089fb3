/*
 * Wraps android.util.Log so that output appears only while enabled is true, and callers may change
 * that at run time. Long messages are split into several lines: logLongError cuts 4000-char
 * slices, and logLongInfo cuts 2000-char slices under numbered tags. The short methods throw
 * NullPointerException on a null msg while logging is enabled.
 */
package app.util

import android.text.TextUtils
import android.util.Log
import java.io.PrintWriter

object LogUtils2 {

    @JvmStatic
    var enabled: Boolean = true

    /**
     * Read through a getter so each check sees the current value of enabled.
     */
    private val IS_DEBUG: Boolean
        get() = enabled

    private const val MAX_LOG_LENGTH = 4000

    private const val I_LOG_MAX_COUNT = 100

    private const val TAG = "AppDebug-->"

    @JvmStatic
    fun logInfo(msg: String?) {
        if (IS_DEBUG) {
            logInfoWithTag(TAG, msg)
        }
    }

    @JvmStatic
    fun logInfoWithTag(tag: String?, msg: String?) {
        if (IS_DEBUG) {
            Log.i(tag, msg!!)
        }
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        if (IS_DEBUG) {
            logDebugWithTag(TAG, msg)
        }
    }

    @JvmStatic
    fun logDebugWithTag(tag: String?, msg: String?) {
        if (IS_DEBUG) {
            Log.d(tag, msg!!)
        }
    }

    @JvmStatic
    fun logError(msg: String?) {
        if (IS_DEBUG) {
            logLongError(TAG, msg)
        }
    }

    @JvmStatic
    fun logLongError(tag: String?, msg: String?) {
        // Returns before the debug check on null or empty msg, which also makes the later !! hold.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        if (IS_DEBUG) {
            val strLength: Int = msg!!.length
            var i = 0
            // Example: 9000 chars log [0,4000), [4000,8000) and [8000,9000) as three lines under
            // the same tag.
            if (strLength > MAX_LOG_LENGTH) {
                while (i < strLength) {
                    val countOfSub: Int = i + MAX_LOG_LENGTH
                    if (countOfSub < strLength) {
                        Log.e(tag, msg.substring(i, countOfSub))
                    } else {
                        Log.e(tag, msg.substring(i, strLength))
                    }
                    i += MAX_LOG_LENGTH
                }
            } else {
                Log.e(tag, msg)
            }
        }
    }

    @JvmStatic
    fun logVerbose(tag: String?, msg: String?) {
        if (IS_DEBUG) {
            Log.v(tag, msg!!)
        }
    }

    @JvmStatic
    fun logStackTrace(e: Throwable?) {
        if (IS_DEBUG && e != null) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logLongInfo(tagName: String, msg: String) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        if (IS_DEBUG) {
            val strLength = msg.length
            var start = 0
            var end = 2000
            var i = 0
            // Example: 4500 chars log "tag 0" [0,2000), "tag 1" [2000,4000) and "tag 2"
            // [4000,4500). After 100 full pieces, which is 200000 chars, the loop ends and the
            // rest is not logged.
            while (i < I_LOG_MAX_COUNT) {
                if (strLength > end) {
                    Log.i("$tagName $i", msg.substring(start, end))
                    start = end
                    end = end + 2000
                    i++
                } else {
                    Log.i("$tagName $i", msg.substring(start, strLength))
                    return
                }
            }
        }
    }

    @JvmStatic
    fun printStackTrace(throwable: Throwable, writer: PrintWriter?) {
        // Ignores enabled, and a null writer prints nothing.
        writer?.let { throwable.printStackTrace(it) }
    }

}
