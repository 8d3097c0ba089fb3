/*
 * Holds one named int compile-time constant; instances cannot be created.
 */
package com.evtevia.common.hotel;

public final class R$xml {

    private R$xml() {
    }

    public static final int network_security_config = 2132082689;
}
