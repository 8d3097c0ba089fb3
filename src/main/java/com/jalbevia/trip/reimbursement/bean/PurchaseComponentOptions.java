package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PurchaseComponentOptions implements Serializable {
    private boolean autoCalcByReimbAmountProportion;
    private String postiton;
    private String label;
    private String value;
    private boolean showPreviousPayment;
    private boolean showCumulativePaymentBeforeThisReimb;

    public boolean isAutoCalcByReimbAmountProportion() {
        return autoCalcByReimbAmountProportion;
    }

    public String getPostiton() {
        return postiton;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowPreviousPayment() {
        return showPreviousPayment;
    }

    public boolean isShowCumulativePaymentBeforeThisReimb() {
        return showCumulativePaymentBeforeThisReimb;
    }

}
