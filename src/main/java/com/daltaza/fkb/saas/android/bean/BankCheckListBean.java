/*
 * Holds the result of a bank card check: a numeric business code, a string key and a list of
 * per-card entries, each with an update flag, a user name and two message texts. The outer bean
 * inherits from BaseBean and wraps one DataBean, which stays null until it is set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @描述 银行卡核验效果查询
 */

public class BankCheckListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int bizCode;
        private String checkBizBankCardKey;
        /**
         * Null if never set; no empty-list default is supplied.
         */
        private List<BankCardInfoListBean> bankCardInfoList;

        public int getBizCode() {
            return bizCode;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public String getCheckBizBankCardKey() {
            return checkBizBankCardKey;
        }

        public void setCheckBizBankCardKey(String checkBizBankCardKey) {
            this.checkBizBankCardKey = checkBizBankCardKey;
        }

        public List<BankCardInfoListBean> getBankCardInfoList() {
            return bankCardInfoList;
        }

        public void setBankCardInfoList(List<BankCardInfoListBean> bankCardInfoList) {
            this.bankCardInfoList = bankCardInfoList;
        }

        public static class BankCardInfoListBean {

            private boolean isUpdate;
            private String message;
            private String updateMsg;
            private String userName;

            public String getMessage() {
                return message;
            }

            public String getUpdateMsg() {
                return updateMsg;
            }

            /**
             * Returns an empty string instead of null, so callers can display or concatenate the
             * name directly. message and updateMsg get no such default and may be null.
             */
            public String getUserName() {

                return userName == null ? "" : userName;
            }

            /**
             * The accessor is named isIsUpdate because the field itself is named isUpdate.
             */
            public boolean isIsUpdate() {
                return isUpdate;
            }

            public void setIsUpdate(boolean isUpdate) {
                this.isUpdate = isUpdate;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setUpdateMsg(String updateMsg) {
                this.updateMsg = updateMsg;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

        }
    }
}
