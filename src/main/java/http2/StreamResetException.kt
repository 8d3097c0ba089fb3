package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** Thrown when a stream was reset.  */
internal class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: " + errorCode)
