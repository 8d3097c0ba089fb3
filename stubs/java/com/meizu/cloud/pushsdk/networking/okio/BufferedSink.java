// Stand-in for the Meizu push SDK's bundled okio BufferedSink: a sink with an internal buffer.
package com.meizu.cloud.pushsdk.networking.okio;

import java.io.IOException;

public interface BufferedSink extends Sink {
    Buffer buffer();

    BufferedSink write(byte[] source) throws IOException;

    BufferedSink write(byte[] source, int offset, int byteCount) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;
}
