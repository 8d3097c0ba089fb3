/*
 * DLV record with the same fields and wire format as DS, differing only in the type it reports.
 * parse lets DS.parse read the data, then copies its keyTag, algorithm, digestType and digest into
 * a new DLV.
 */
package de.nortaria.minidns.record;

import de.measite.minidns.DNSSECConstants;
import de.measite.minidns.Record.TYPE;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * DNSSEC DLV resource record, parsed like a {@link DS} record.
 */
public class DLV extends DS {

    public DLV(int keytag, byte algorithm, byte digestType, byte[] digest) {
        super(keytag, algorithm, digestType, digest);
    }

    public static DLV parse(DataInputStream dis, int length) throws IOException {
        DS ds = DS.parse(dis, length);
        return new DLV(ds.keyTag, ds.algorithm, ds.digestType, ds.digest);
    }

    public DLV(int keytag, DNSSECConstants.SignatureAlgorithm algorithm, DNSSECConstants.DigestAlgorithm digestType,
            byte[] digest) {
        super(keytag, algorithm, digestType, digest);
    }

    @Override
    public TYPE getType() {
        return TYPE.DLV;
    }
}
