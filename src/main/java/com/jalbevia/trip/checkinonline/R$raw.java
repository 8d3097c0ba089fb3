/*
 * Holds two raw resource IDs, which Resources.openRawResource opens as input streams.
 */
package com.jalbevia.trip.checkinonline;

public final class R$raw {
    public static final int music = 0x7f110003;
    public static final int zxl_beep = 0x7f110004;

    private R$raw() {
    }
}
