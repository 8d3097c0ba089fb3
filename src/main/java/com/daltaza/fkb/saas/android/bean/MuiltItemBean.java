package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MuiltItemBean implements Serializable {
    private String name;
    private IdBean id;
    private String amount;
    private String value;
    private String int;
    private String long;

    public String getName() {
        return name;
    }

    public IdBean getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getInt() {
        return int;
    }

    public String getLong() {
        return long;
    }

    public static class IdBean implements Serializable {

    }
}
