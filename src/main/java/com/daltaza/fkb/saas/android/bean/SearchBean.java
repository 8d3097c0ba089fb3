package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * The verification-code switch: data is "1" when the switch is on.
 */
public class SearchBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
