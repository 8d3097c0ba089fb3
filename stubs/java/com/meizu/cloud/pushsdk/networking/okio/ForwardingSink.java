// Stand-in for the Meizu push SDK's bundled okio ForwardingSink: passes every call to another sink.
package com.meizu.cloud.pushsdk.networking.okio;

import java.io.IOException;

public abstract class ForwardingSink implements Sink {
    private final Sink delegate;

    public ForwardingSink(Sink delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    public final Sink delegate() { return delegate; }

    @Override
    public void write(Buffer source, long byteCount) throws IOException { delegate.write(source, byteCount); }

    @Override
    public void flush() throws IOException { delegate.flush(); }

    @Override
    public void close() throws IOException { delegate.close(); }
}
