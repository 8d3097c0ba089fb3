package net.lorralin

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/**
 * Exception for stream reset events in HTTP/2.
 */
class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
