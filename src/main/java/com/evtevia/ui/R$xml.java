/*
 * Holds one static int constant; a private constructor prevents creating instances.
 */
package com.evtevia.ui;

public final class R$xml {
    public static final int network_security_config = 2132082689;

    private R$xml() {
    }
}
