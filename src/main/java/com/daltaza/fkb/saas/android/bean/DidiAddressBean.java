/*
 * Describes one saved address with a short and a detailed form, an edit flag, a hint and a numeric
 * id. Only the id can be changed after building.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiAddressBean implements Serializable {
    private String shortAddress;
    private String detailsAddress;
    /**
     * The edit flag is a String, so callers compare its text rather than test a boolean.
     */
    private String isEdit;
    private String addressHint;
    private int id;

    public String getShortAddress() {
        return shortAddress;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public String getIsEdit() {
        return isEdit;
    }

    public String getAddressHint() {
        return addressHint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
