// Stand-in for the Meizu push SDK's bundled okio Sink: a byte destination.
package com.meizu.cloud.pushsdk.networking.okio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    @Override
    void close() throws IOException;
}
