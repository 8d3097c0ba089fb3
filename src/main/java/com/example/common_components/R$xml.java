/*
 * Holds the IDs of two xml resources for Android resource lookups.
 */
package com.example.common_components;

public final class R$xml {
    public static final int file_paths = 2132082688;
    public static final int network_security_config = 2132082689;

    private R$xml() {}
}
