/*
 * Two account kinds with fixed integer codes: MINE is 1, AGENCY is 2.
 */
package app.config5;

public enum AccountType {
	MINE(1), AGENCY(2);

	private AccountType(int code) {
		this.code = code;
	}

	private final int code;

	public int getCode() {
		return code;
	}

}
