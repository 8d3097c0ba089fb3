package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PayeeBankListBean extends BaseBean {
    private DataBean data;
    private String tipType;
    private String referer;
    private List list;

    public DataBean getData() {
        return data;
    }

    public String getTipType() {
        return tipType;
    }

    public String getReferer() {
        return referer;
    }

    public List getList() {
        return list;
    }

    public static class DataBean implements Serializable {
        private List list;

        public List getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private List bankList;
            private String userId;

            public List getBankList() {
                return bankList;
            }

            public String getUserId() {
                return userId;
            }

        }
    }
}
