/*
 * Pairs a department name with its id; both are set once in the constructor and only read
 * afterwards.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DepCodeBean implements Serializable {
    private int id;
    private String deptName;

    /**
     * The argument order is name first, then id, the reverse of the field order.
     */
    public DepCodeBean(String deptName, int id) {
        this.deptName = deptName;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getDeptName() {
        return deptName;
    }

}
