/*
 * Mutable entry with a name, code, amount and add flag. Unlike the response beans it has setters,
 * so callers can build and edit it.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BusinessWbsBean implements Serializable {
    private String name;
    private String code;
    /**
     * amount is a String, not a number, so any arithmetic needs parsing first.
     */
    private String amount;
    private boolean add;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

}
