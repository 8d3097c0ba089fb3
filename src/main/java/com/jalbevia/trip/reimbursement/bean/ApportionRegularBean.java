/*
 * Serializable holder of a list of ApportionRegularItemBean under the key data, read through
 * getData; the nested DataBean has no fields.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ApportionRegularBean implements Serializable {
    private List<ApportionRegularItemBean> data;

    public List<ApportionRegularItemBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

    }
}
