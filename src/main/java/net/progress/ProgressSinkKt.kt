/*
 * Wraps a Sink so that it reports the cumulative number of bytes written, counting on from
 * bytesUploaded.
 */
package net.progress

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

fun Sink.createProgressSink(
    bytesUploaded: Long = 0,
    writeCallback: (Long) -> Unit
): ForwardingSink =
    object : ForwardingSink(this) {
        private var bytesWritten = bytesUploaded

        init {
            writeCallback(bytesUploaded) // initial callback
        }

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)

            // Zero-byte writes are still forwarded but skip the callback, so starting at 100,
            // writes of 0 and then 50 report 100, then 150.
            if (byteCount > 0) {
                bytesWritten += byteCount
                writeCallback(bytesWritten)
            }
        }
    }
