/*
 * Response wrapper extending BaseBean that carries one InvoiceLipData page in data, null until
 * set.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class InvoiceLipBean extends BaseBean {
    private InvoiceLipData data = null;

    public InvoiceLipData getData() {
        return data;
    }

    public void setData(InvoiceLipData data) {
        this.data = data;
    }
}
