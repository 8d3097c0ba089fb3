package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * The current privacy policy version number, as text.
 */
public class PrivacyBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
