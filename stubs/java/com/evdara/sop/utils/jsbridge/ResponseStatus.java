// Stand-in for the cashier SDK's JS bridge: the status of an answer to the page (code and message).
package com.evdara.sop.utils.jsbridge;

public final class ResponseStatus {
    public static final ResponseStatus OK = new ResponseStatus(0, "ok");
    public static final ResponseStatus FAILED = new ResponseStatus(1, "failed");

    private final int code;
    private final String msg;

    private ResponseStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
