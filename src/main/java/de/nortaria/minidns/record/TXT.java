/*
 * TXT record data kept as one raw blob. getExtents splits the blob into strings that each start
 * with a length byte, getText joins them with " / ", and serialize writes the blob back unchanged.
 */
package de.nortaria.minidns.record;

import de.measite.minidns.Record.TYPE;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A TXT resource record made of length-prefixed character strings.
 */
public class TXT extends Data {

    private final byte[] blob;

    public TXT(byte[] blob) {
        this.blob = blob;
    }

    public static TXT parse(DataInputStream dis, int length) throws IOException {
        byte[] blob = new byte[length];
        dis.readFully(blob);
        return new TXT(blob);
    }

    public List<byte[]> getExtents() {
        List<byte[]> result = new ArrayList<>();
        for (int index = 0; index < blob.length;) {
            // The length byte is masked to 0..255. For example, the blob {2,'h','i',1,'x'} yields
            // the extents "hi" and "x".
            int len = 0xff & ((int) blob[index++]);
            byte[] data = Arrays.copyOfRange(blob, index, index + len);
            index += len;
            result.add(data);
        }
        return result;
    }

    public String getText() {
        List<byte[]> extents = getExtents();
        StringBuilder result = new StringBuilder();
        int j;
        // The loop stops before the last extent, so the separator goes only between extents: "hi"
        // and "x" give "hi / x". An empty blob gives "".
        for (j = 0; j < extents.size() - 1; j++) {
            result.append(new String(extents.get(j)));
            result.append(" / ");
        }
        if (!extents.isEmpty()) {
            result.append(new String(extents.get(j)));
        }
        return result.toString();
    }

    public byte[] getBlob() {
        // Returns a clone, so callers cannot change the stored bytes.
        return blob.clone();
    }


    @Override
    public TYPE getType() {
        return TYPE.TXT;
    }

    @Override
    public void serialize(DataOutputStream dos) throws IOException {
        dos.write(blob);
    }

    @Override
    public String toString() {
        return "\"" + getText() + "\"";
    }

}
