/*
 * Serializable read-only item with a name, an int id and a double amount. The amount is floating
 * point, so summing many of them can show rounding error.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MuiltItemBean implements Serializable {
    private String name;
    private int id;
    private double amount;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

}
