package net.progress

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: (bytesUploaded: Long, totalBytes: Long) -> Unit
) : RequestBody() {

    override fun writeTo(sink: BufferedSink) {
        // Is -1 when the wrapped body's length is unknown, and the listener then receives -1 as
        // the total.
        val totalBytes = contentLength()

        // The wrapper reports 0 once on creation, before any bytes are written.
        val progressSink = createProgressSink(sink) { bytesUploaded ->
            progressListener(bytesUploaded, totalBytes)
        }.buffer() // Return BufferedSink

        requestBody.writeTo(progressSink)

        progressSink.flush() // Must flush, or last progress callback may be missed.
    }

    override fun contentLength(): Long = requestBody.contentLength()

    override fun contentType(): MediaType? = requestBody.contentType()

    /**
     * Wraps the sink so that every write adds its byte count to a running total handed to onProgress.
     */
    private fun createProgressSink(sink: Sink, onProgress: (Long) -> Unit): Sink {
        onProgress(0L)
        return object : ForwardingSink(sink) {
            private var bytesWritten = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                bytesWritten += byteCount
                onProgress(bytesWritten)
            }
        }
    }
}
