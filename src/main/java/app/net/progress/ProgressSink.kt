/*
 * Wraps a sink so each write adds its byte count to a running total and reports it; the callback
 * also fires once at creation with the start value.
 */
package app.net.progress

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

fun Sink.createProgressSink(initialWriteBytes: Long = 0, writeCallback: Long.() -> Unit): ForwardingSink {
    return object : ForwardingSink(this) {

        private var writeBytes: Long = initialWriteBytes

        init {
            writeBytes = initialWriteBytes
            writeCallback(writeBytes)
        }

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // Zero-length writes are not reported.
            if (byteCount > 0) {
                writeBytes += byteCount
                writeCallback(writeBytes)
            }
        }
    }
}
