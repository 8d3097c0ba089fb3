/*
 * Holds the ID 0x7f0e0001 of the app's single menu resource, which MenuInflater.inflate takes.
 */
package com.jalbevia.trip.checkinonline;

public final class R$menu {
    public static final int ucrop_menu_activity = 0x7f0e0001;

    private R$menu() {
    }
}
