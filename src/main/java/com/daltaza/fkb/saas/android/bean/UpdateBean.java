/*
 * Response carrying two strings, data and url, each null when absent; the nested DataBean declares
 * nothing.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UpdateBean extends BaseBean {
    private String data;
    private String url;

    public String getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public static class DataBean implements Serializable {

    }
}
