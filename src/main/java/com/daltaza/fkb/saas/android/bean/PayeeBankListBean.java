package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PayeeBankListBean extends BaseBean {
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
        private ListBean list;
        private String orderNo;

        public ListBean getList() {
            return list;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public static class ListBean implements Serializable {
            private List<ReimBankListBean> bankList;
            private long userId;

            public List<ReimBankListBean> getBankList() {
                return bankList;
            }

            public long getUserId() {
                return userId;
            }

        }
    }
}
