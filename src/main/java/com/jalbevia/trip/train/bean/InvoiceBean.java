/*
 * One invoice company choice. Name and number are read-only, while the checked flag can be toggled
 * by callers.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InvoiceBean implements Serializable {
    private String companyName;
    private boolean checked;
    private String supCompanyNo;

    public String getCompanyName() {
        return companyName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSupCompanyNo() {
        return supCompanyNo;
    }

}
