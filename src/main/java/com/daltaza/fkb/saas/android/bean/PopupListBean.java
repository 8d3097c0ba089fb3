/*
 * Serializable name and value pair. The constructor is the only way code here sets the fields, and
 * it checks neither for null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PopupListBean implements Serializable {
    private String name;
    private String value;

    public PopupListBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
