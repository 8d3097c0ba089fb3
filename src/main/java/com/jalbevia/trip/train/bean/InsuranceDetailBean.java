/*
 * Write-only request body for an insurance detail lookup. The caller sets request and order
 * identifiers with a nonce and timestamp, and no getters exist, so the values are read only
 * through reflective serialization.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InsuranceDetailBean implements Serializable {
    private String nonce;
    private String timestamp;
    private String reqOrderNo;
    private String orderId;
    private String orderToken;

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setReqOrderNo(String reqOrderNo) {
        this.reqOrderNo = reqOrderNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

}
