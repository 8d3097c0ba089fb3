/*
 * Read-only pair of an openid and an access token. The getters keep the underscore of the field
 * name.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AccessTokenBean implements Serializable {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

}
