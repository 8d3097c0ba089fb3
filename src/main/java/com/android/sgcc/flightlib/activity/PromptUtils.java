package com.android.sgcc.flightlib.activity;

/**
 * Texts shown when a public-flight request fails; the code is the failed request's id.
 */
public final class PromptUtils {

    private PromptUtils() {
    }

    public static String getErrorMessage(int errorCode) {
        return "请求失败，请稍后再试（" + errorCode + "）";
    }
}
