/*
 * Wraps a request body to report bytes written and the total length to a listener while uploading.
 */
package app.net.progress

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: (bytesWritten: Long, contentLength: Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val contentLength = contentLength()
        val progressSink = sink.createProgressSink {
            progressListener(this, contentLength)
        }
        val bufferedProgressSink = progressSink.buffer()
        requestBody.writeTo(bufferedProgressSink)
        // Flushing pushes the buffered tail through the counting sink, so the last report reaches
        // the full length.
        bufferedProgressSink.flush()
    }
}
