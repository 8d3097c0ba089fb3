/*
 * BaseBean response that offers payee bank lists in two places: nested as data.list and directly
 * as list. Both are typed DataBean.ListBean. Each entry pairs a user id and user type with a list
 * of ReimBankListBean accounts, and tipType and referer sit beside them as plain strings.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PayeeBankListBean extends BaseBean {
    private DataBean data;
    private String tipType;
    private String referer;
    /**
     * This list uses the nested DataBean.ListBean, not the ListBean declared at the bottom, so
     * both paths give the same entry type.
     */
    private List<DataBean.ListBean> list;

    public DataBean getData() {
        return data;
    }

    public String getTipType() {
        return tipType;
    }

    public String getReferer() {
        return referer;
    }

    public List<DataBean.ListBean> getList() {
        return list;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private List<ReimBankListBean> bankList;
            private String userId;
            private String userType;

            public List<ReimBankListBean> getBankList() {
                return bankList;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

        }
    }
    public static class ListBean implements Serializable {

    }
}
