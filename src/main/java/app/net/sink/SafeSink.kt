/*
 * Wraps an Okio sink so that the first IOException from write, flush or close goes to onException
 * instead of being thrown. After that failure the delegate is never called again: writes drop
 * their data, and flush and close return at once.
 */
package app.net.sink

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

open class SafeSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    /**
     * Set by any failed call and never cleared.
     */
    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // 出错后直接丢弃数据
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e) // 通知调用方
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
