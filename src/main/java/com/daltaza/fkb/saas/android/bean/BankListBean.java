/*
 * Response whose data is a list of card entries, each with bankName, bankCardNo, an isDefault flag
 * and an id.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BankListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String bankName;
        private String bankCardNo;
        /**
         * isDefault is an int, so callers test a number rather than a boolean.
         */
        private int isDefault;
        private int id;

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public int getId() {
            return id;
        }

    }
}
