/*
 * Holds int identifiers for array resources, used with Android array lookups; each must match its
 * packaged resource entry, and the private constructor blocks instantiation.
 */
package com.maning.calendarlibrary;

public final class R$array {

	public static final int assume_strong_biometrics_models = 0x7f030000;
	public static final int crypto_fingerprint_fallback_prefixes = 0x7f030001;
	public static final int crypto_fingerprint_fallback_vendors = 0x7f030002;
	public static final int delay_showing_prompt_models = 0x7f030003;
	public static final int hide_fingerprint_instantly_prefixes = 0x7f030004;
	public static final int keyguard_biometric_and_credential_exclude_vendors = 0x7f030005;

	private R$array() {}
}
