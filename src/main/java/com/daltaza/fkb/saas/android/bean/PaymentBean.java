/*
 * Wraps a payment response: a code, a numeric flag and a DataBean. DataBean pairs one
 * SettlementSheetBean with a list of PaymentItemBean entries. All members are plain getters and
 * setters with no checks, so any field may be null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class PaymentBean extends BaseBean {

    private String code;
    private DataBean data;
    /**
     * Held as a double, unlike the String code, so callers compare it numerically.
     */
    private double flag;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public double getFlag() {
        return flag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setFlag(double flag) {
        this.flag = flag;
    }

    public static class DataBean {

        private SettlementSheetBean advanCarObj;
        private List<PaymentItemBean> advancePaymentObjs;

        public SettlementSheetBean getAdvanCarObj() {
            return advanCarObj;
        }

        public List<PaymentItemBean> getAdvancePaymentObjs() {
            return advancePaymentObjs;
        }

        public void setAdvanCarObj(SettlementSheetBean advanCarObj) {
            this.advanCarObj = advanCarObj;
        }

        public void setAdvancePaymentObjs(List<PaymentItemBean> advancePaymentObjs) {
            this.advancePaymentObjs = advancePaymentObjs;
        }
    }
}
