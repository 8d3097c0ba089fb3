/*
 * Holds integer IDs for two XML resources, written in decimal.
 */
package com.yzq.zxinglibrary;

/** @noinspection ALL*/
public final class R$xml {
    public static final int file_paths = 2132082688;
    public static final int network_security_config = 2132082689;

    private R$xml() {
    }
}
