/*
 * IPv4 address record that holds exactly four bytes. parse reads four bytes from the stream, and
 * toString prints them as dotted decimal.
 */
package de.nortaria.minidns.record;

import de.measite.minidns.Record.TYPE;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * An IPv4 address in a DNS record.
 */
public class A extends InternetAddressRR {

    public A(int a, int b, int c, int d) {
        super(new byte[]{(byte)a, (byte)b, (byte)c, (byte)d});
        // Each octet must be 0..255; for example 256 casts to byte 0 but still throws here.
        if (a < 0 || a > 255 || b < 0 || b > 255 ||
            c < 0 || c > 255 || d < 0 || d > 255) {
            throw new IllegalArgumentException();
        }
    }

    public A(final byte [] data) {
        super(data);

        if (data.length != 4) {
            throw new IllegalArgumentException(
                    "IPv4 address in A record is always 4 byte");
        }
    }

    public static A parse(DataInputStream dis) throws IOException {
        byte[] data = new byte[4];
        dis.readFully(data);
        return new A(data);
    }

    @Override
    public TYPE getType() {
        return TYPE.A;
    }

    public String toString() {
        // Masking with 0xff undoes sign extension, so the stored byte -64 prints as 192.
        return Integer.toString(0xff & ip[0]) + '.' +
            Integer.toString(0xff & ip[1]) + '.' +
            Integer.toString(0xff & ip[2]) + '.' +
            Integer.toString(0xff & ip[3]);
    }
}
