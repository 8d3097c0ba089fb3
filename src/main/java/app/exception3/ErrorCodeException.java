/*
 * Checked exception that wraps a cause and carries an integer code, which callers read back
 * through getCode.
 */
package app.exception3;

public class ErrorCodeException extends Exception {
    private final int code;

    public int getCode() {
        return code;
    }

    public ErrorCodeException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
