package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Standalone holder of three strings, openid, nickname and unionid, each read-only and null when
 * absent.
 */
public class WxUserInfo implements Serializable {
    private String openid;
    private String nickname;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

}
