// Stand-in for the Meizu push SDK's bundled http RequestBody: a request's content, its type and length, written to a sink.
package com.meizu.cloud.pushsdk.networking.http;

import com.meizu.cloud.pushsdk.networking.okio.BufferedSink;

import java.io.IOException;

public abstract class RequestBody {
    public abstract MediaType contentType();

    /** The number of bytes writeTo writes, or -1 when unknown. */
    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
