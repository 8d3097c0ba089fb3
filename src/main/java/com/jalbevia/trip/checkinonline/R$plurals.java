/*
 * Holds one plurals resource ID, read through Resources.getQuantityString with a count.
 */
package com.jalbevia.trip.checkinonline;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f100000;

    private R$plurals() {
    }
}
