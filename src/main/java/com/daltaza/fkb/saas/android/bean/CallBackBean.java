package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CallBackBean extends BaseBean {
    private DataBean data;
    private String tipType;
    private String referer;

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
        private String msgX;
        private String orderNo;
        private List<ListBean> list;

        public String getMsgX() {
            return msgX;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

        }
    }
}
