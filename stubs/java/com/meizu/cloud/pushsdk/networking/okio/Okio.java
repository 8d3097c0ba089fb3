// Stand-in for the Meizu push SDK's bundled okio Okio: wraps a sink in a buffered sink.
package com.meizu.cloud.pushsdk.networking.okio;

import java.io.IOException;

public final class Okio {
    private Okio() {}

    public static BufferedSink buffer(final Sink sink) {
        return new BufferedSink() {
            private final Buffer buffer = new Buffer();

            @Override public Buffer buffer() { return buffer; }

            @Override
            public BufferedSink write(byte[] source) throws IOException { return write(source, 0, source.length); }

            @Override
            public BufferedSink write(byte[] source, int offset, int byteCount) throws IOException {
                // Written bytes stay here until flush or close in this stub, unlike okio's
                // buffered sink, which also passes each full segment on to the sink while writing.
                buffer.write(source, offset, byteCount);
                return this;
            }

            @Override
            public BufferedSink writeUtf8(String string) throws IOException {
                buffer.writeUtf8(string);
                return this;
            }

            @Override
            public void write(Buffer source, long byteCount) throws IOException { buffer.write(source, byteCount); }

            @Override
            public void flush() throws IOException {
                if (buffer.size() > 0) sink.write(buffer, buffer.size());
                sink.flush();
            }

            @Override
            public void close() throws IOException {
                flush();
                sink.close();
            }
        };
    }
}
