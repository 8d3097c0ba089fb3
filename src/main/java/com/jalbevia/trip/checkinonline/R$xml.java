/*
 * Holds two XML resource IDs, which Resources.getXml returns as XML parsers.
 */
package com.jalbevia.trip.checkinonline;

public final class R$xml {
    public static final int file_paths = 0x7f150000;
    public static final int network_security_config = 0x7f150001;

    private R$xml() {
    }
}
