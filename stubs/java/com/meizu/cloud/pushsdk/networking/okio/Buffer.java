// Stand-in for the Meizu push SDK's bundled okio Buffer: bytes in memory.
package com.meizu.cloud.pushsdk.networking.okio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Buffer implements BufferedSink {
    private byte[] data = new byte[0];

    public long size() { return data.length; }

    /** Removes and returns up to byteCount bytes from the front. */
    public byte[] readByteArray(long byteCount) {
        // Asking for more bytes than are held returns only the bytes held in this stub, unlike
        // okio's Buffer, which throws EOFException in that case.
        int n = (int) Math.min(byteCount, data.length);
        byte[] out = Arrays.copyOf(data, n);
        data = Arrays.copyOfRange(data, n, data.length);
        return out;
    }

    public byte[] readByteArray() { return readByteArray(data.length); }

    public String readUtf8() { return new String(readByteArray(), StandardCharsets.UTF_8); }

    @Override public Buffer buffer() { return this; }

    @Override
    public void write(Buffer source, long byteCount) {
        write(source.readByteArray(byteCount));
    }

    @Override
    public Buffer write(byte[] source) { return write(source, 0, source.length); }

    @Override
    public Buffer write(byte[] source, int offset, int byteCount) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + byteCount);
        out.write(data, 0, data.length);
        out.write(source, offset, byteCount);
        data = out.toByteArray();
        return this;
    }

    @Override
    public Buffer writeUtf8(String string) { return write(string.getBytes(StandardCharsets.UTF_8)); }

    @Override public void flush() {}

    @Override public void close() {}
}
