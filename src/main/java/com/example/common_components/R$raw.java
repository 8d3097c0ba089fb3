/*
 * Holds the IDs of two raw resources, which Android serves as unprocessed bytes.
 */
package com.example.common_components;

public final class R$raw {
    public static final int music = 2131820547;
    public static final int zxl_beep = 2131820548;

    private R$raw() {}
}
