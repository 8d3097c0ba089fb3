/*
 * BaseBean response whose data is a plain String array. The getter returns the array itself, so a
 * caller's changes show in the bean.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QueryRestDayBean extends BaseBean implements Serializable {
    private String[] data;

    public String[] getData() {
        return data;
    }

    public static class DataBean implements Serializable {

    }
}
