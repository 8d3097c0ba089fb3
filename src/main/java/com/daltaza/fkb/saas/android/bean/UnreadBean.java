/*
 * Response with two payloads, a result of type UnreadInfo and a data object holding an order
 * number and a nested list object, plus tipType and referer strings.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UnreadBean extends BaseBean {
    private UnreadInfo result;
    private DataBean data;
    private String tipType;
    private String referer;

    public UnreadInfo getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public String getTipType() {
        return tipType;
    }

    public String getReferer() {
        return referer;
    }

    public static class DataBean implements Serializable {
        private String orderNo;
        /**
         * A single ListBean object, not a collection, and ListBean declares no members.
         */
        private ListBean list;

        public String getOrderNo() {
            return orderNo;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean implements Serializable {

        }
    }
}
