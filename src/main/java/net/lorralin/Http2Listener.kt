/*
 * Defines the callbacks that deliver HTTP/2 stream events (resets, request headers, response
 * headers and data payloads), each tagged with its stream ID, and supplies a do-nothing
 * implementation. onData passes the raw source along with a byte count, so the implementation must
 * consume exactly that many bytes.
 */
package net.lorralin

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Listener for HTTP/2 stream events.
 * 
 * Implementations receive callbacks for various stream lifecycle events.
 */
interface Http2Listener {
    
    /**
     * Called when a stream is reset with an error code.
     */
    fun onRstStream(streamId: Int, errorCode: ErrorCode)
    
    /**
     * Called when request headers are received.
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean
    
    /**
     * Called when response headers are received.
     */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean
    
    /**
     * Called when data frame payload is received.
     * @param streamId The stream ID
     * @param source Source to read data from
     * @param byteCount Number of bytes to read
     * @param last True if this is the final data frame
     */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean
    
    companion object {
        /** No-op listener that ignores all events and skips received data. */
        @JvmField
        val NONE: Http2Listener = object : Http2Listener {
            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {}
            // Headers are accepted without inspection, and every callback in this implementation
            // returns true.
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean = true
            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean = true
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // The data is ignored, but its byteCount bytes are still read and discarded so
                // they are not left in source for whatever reads next. Okio's skip throws
                // EOFException if the source ends first.
                source.skip(byteCount.toLong())
                return true
            }
        }
    }
}
