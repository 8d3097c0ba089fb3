package http2

import java.io.IOException

/** Thrown when a stream was reset.  */
internal class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: " + errorCode)
