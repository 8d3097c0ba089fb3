package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderPayListBean extends BaseBean {
    private DataBean data;
    private String amount;
    private String orderNo;
    private String orderType;
    private String recordId;
    private String orderDetailType;

    public DataBean getData() {
        return data;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getOrderDetailType() {
        return orderDetailType;
    }

    public static class DataBean implements Serializable {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean implements Serializable {

        }
    }
}
