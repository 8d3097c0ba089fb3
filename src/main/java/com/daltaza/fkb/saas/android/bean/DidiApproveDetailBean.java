/*
 * Holds an order number and a nested DtContentDetailBean whose one field is the dtContent text.
 * Reading the content goes getDtContentDetail, then getDtContent, and the middle object is null
 * until set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiApproveDetailBean implements Serializable {
    private String orderNo;
    private DtContentDetailBean dtContentDetail;

    public String getOrderNo() {
        return orderNo;
    }

    public DtContentDetailBean getDtContentDetail() {
        return dtContentDetail;
    }

    public static class DtContentDetailBean implements Serializable {
        /**
         * Raw content string; this class does not parse it.
         */
        private String dtContent;

        public String getDtContent() {
            return dtContent;
        }
    }
}
