// Stand-in for the cashier SDK's request error: a code and the message shown to the user.
package com.evdara.sop.http;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
