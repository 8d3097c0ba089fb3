/*
 * Receives the frames of streams the server pushes: the pushed request headers, the response
 * headers, the body data and stream resets. The shared NONE observer returns true for every
 * callback and reads past pushed body bytes instead of keeping them.
 */
package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Observes the frames of server-pushed streams.
 */
interface PushObserver {
  fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

  fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

  @Throws(IOException::class)
  fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

  fun onReset(streamId: Int, errorCode: ErrorCode)

  companion object {
    /** Observer that returns true for every frame and skips pushed data. */
    @JvmField
    val NONE: PushObserver = NoOpPushObserver()

    private class NoOpPushObserver : PushObserver {
      override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
        return true
      }

      override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
        return true
      }

      override fun onData(
          streamId: Int,
          source: BufferedSource,
          byteCount: Int,
          last: Boolean
      ): Boolean {
        // The pushed bytes must be consumed from the source so it is positioned at the next frame.
        source.skip(byteCount.toLong())
        return true
      }

      override fun onReset(streamId: Int, errorCode: ErrorCode) {
      }
    }
  }
}
