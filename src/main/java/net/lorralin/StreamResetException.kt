package net.lorralin

import java.io.IOException

/**
 * Exception for stream reset events in HTTP/2.
 */
class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
