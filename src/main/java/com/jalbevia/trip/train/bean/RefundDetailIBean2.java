/*
 * BaseBean envelope whose data is a RefundDetailIData, a list of resign detail groups; getData
 * returns null when the data was not filled.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RefundDetailIBean2 extends BaseBean {
    private RefundDetailIData data;

    public RefundDetailIData getData() {
        return data;
    }

    public static class DataBean implements Serializable {

    }
}
