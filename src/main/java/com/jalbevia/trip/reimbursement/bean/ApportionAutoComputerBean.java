/*
 * Serializable holder of a list of share items under the key data, read through getData; the
 * nested DataBean has no fields.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ApportionAutoComputerBean implements Serializable {
    private List<ShareItemBean> data;

    public List<ShareItemBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

    }
}
