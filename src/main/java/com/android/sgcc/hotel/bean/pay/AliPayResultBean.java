/*
 * Parses a semicolon-separated payment result string into resultStatus, result and memo. Each part
 * has the form key={value}. A null or empty input leaves all three fields null.
 */
package com.android.sgcc.hotel.bean.pay;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class AliPayResultBean extends BaseBean {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Returns the text between the first "key={" and the last "}". For example, "memo={ok}" has
     * the prefix "memo={" of length 6 starting at 0, and its last "}" is at index 8, so
     * substring(6, 8) gives "ok". The value must be wrapped in braces.
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.lastIndexOf("}"));
    }

    public AliPayResultBean(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Each part carries one key; any other parts are ignored.
        String[] params = json.split(";");
        for (String item : params) {

            // resultStatus is tested first because "resultStatus" also starts with "result". The
            // else-if keeps that part from being parsed again as result.
            if (item.startsWith("resultStatus")) {
                this.resultStatus = gatValue(item, "resultStatus");
            }
            else if (item.startsWith("result")) {
                this.result = gatValue(item, "result");
            }
            // This is a separate if, not an else-if, since no memo part can match either earlier
            // test.
            if (item.startsWith("memo")) {
                this.memo = gatValue(item, "memo");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "AliPayResultBean{" +
                "resultStatus='" + resultStatus + '\'' +
                ", result='" + result + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
