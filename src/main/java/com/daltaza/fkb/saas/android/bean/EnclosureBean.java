/*
 * Serializable label, data and enclosure holder. Data and enclosure can be replaced through
 * setters, while label is read-only.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class EnclosureBean implements Serializable {
    private String label;
    private String data;
    private String enclosure;

    public String getLabel() {
        return label;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Enclosure can be written here but has no getter in this class.
     */
    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public static class DataBean implements Serializable {

    }
}
