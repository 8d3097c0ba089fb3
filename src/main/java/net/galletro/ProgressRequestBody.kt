package net.galletro

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: (bytesUploaded: Long, totalBytes: Long) -> Unit
) : RequestBody() {

    override fun writeTo(sink: BufferedSink) {
        // Is -1 when the wrapped body's length is unknown, and the listener then receives -1 as
        // the total.
        val totalBytes = contentLength()

        // The wrapper reports 0 once on creation, before any bytes are written.
        val progressSink = Okio.buffer(createProgressSink(sink) { bytesUploaded ->
            progressListener(bytesUploaded, totalBytes)
        }) // Return BufferedSink

        requestBody.writeTo(progressSink)

        progressSink.flush() // Must flush, or last progress callback may be missed.
    }

    override fun contentLength(): Long = requestBody.contentLength()

    override fun contentType(): MediaType? = requestBody.contentType()
}
