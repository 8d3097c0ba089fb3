// Stand-in for the bluetooth protocol SDK's byte helpers.
package com.obrinor.protocols.util;

public class ByteUtils {
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    /** a followed by length bytes of b from offset. */
    public static byte[] add(byte[] a, byte[] b, int offset, int length) {
        int alen = a == null ? 0 : a.length;
        byte[] out = new byte[alen + length];
        if (a != null) System.arraycopy(a, 0, out, 0, alen);
        System.arraycopy(b, offset, out, alen, length);
        return out;
    }
}
