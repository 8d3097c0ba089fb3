/*
 * Response wrapper around a list of TicketStatusData. The constructor leaves the list null, so
 * callers must null-check it before iterating.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class TicketStatusBean extends BaseBean {

    private List<TicketStatusData> data;

    public TicketStatusBean() {
        data = null;
    }

    public List<TicketStatusData> getData() {
        return data;
    }

    public void setData(List<TicketStatusData> data) {
        this.data = data;
    }
}
