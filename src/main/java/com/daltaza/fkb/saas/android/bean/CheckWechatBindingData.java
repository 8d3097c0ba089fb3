/*
 * Carries the result of a WeChat binding check as a token, a code, a message and a numeric user
 * id, each read through a getter with no setter.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CheckWechatBindingData implements Serializable {
    private String token;
    private String code;
    private String msg;
    /**
     * Primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int userId;

    public String getToken() {
        return token;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getUserId() {
        return userId;
    }

}
