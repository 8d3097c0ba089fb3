/*
 * Response with one card record in data: bankCardNo, id, name, subBankName and an isDefault flag,
 * all read-only.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BankDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String bankCardNo;
        private int id;
        private String name;
        private String subBankName;
        /**
         * isDefault is an int flag, not a boolean, so callers compare it as a number and an unset
         * value reads as 0.
         */
        private int isDefault;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubBankName() {
            return subBankName;
        }

        public int getIsDefault() {
            return isDefault;
        }

    }
}
