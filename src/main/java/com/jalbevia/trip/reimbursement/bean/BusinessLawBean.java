/*
 * Holds three display switches: whether to show the self-paid amount, the self-paid proportion and
 * the total amount. All three are primitive booleans, so each reads false until its setter is
 * called.
 */
package com.jalbevia.trip.reimbursement.bean;

public class BusinessLawBean {
    private boolean showPaymentAmount;//是否显示自付金额
    private boolean showPaymentProportion;//是否显示自付比例
    private boolean showTotalAmount;//是否显示总金额

    public boolean isShowPaymentAmount() {
        return showPaymentAmount;
    }

    public boolean isShowPaymentProportion() {
        return showPaymentProportion;
    }

    public boolean isShowTotalAmount() {
        return showTotalAmount;
    }

    public void setShowPaymentAmount(boolean showPaymentAmount) {
        this.showPaymentAmount = showPaymentAmount;
    }

    public void setShowPaymentProportion(boolean showPaymentProportion) {
        this.showPaymentProportion = showPaymentProportion;
    }

    public void setShowTotalAmount(boolean showTotalAmount) {
        this.showTotalAmount = showTotalAmount;
    }
}
