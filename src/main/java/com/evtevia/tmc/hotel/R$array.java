/*
 * Holds static final int identifiers for named array resources, grouped under one class so each is
 * reached as a constant.
 */
package com.evtevia.tmc.hotel;

public final class R$array {
    public static final int assume_strong_biometrics_models = 2130903040;
    public static final int crypto_fingerprint_fallback_prefixes = 2130903041;
    public static final int crypto_fingerprint_fallback_vendors = 2130903042;
    public static final int delay_showing_prompt_models = 2130903043;
    public static final int hide_fingerprint_instantly_prefixes = 2130903044;
    public static final int keyguard_biometric_and_credential_exclude_vendors = 2130903045;
    public static final int private_yes_or_no = 2130903047;

    /**
     * A private constructor stops instances being made, so the constants are only read statically.
     */
    private R$array() {
    }
}
