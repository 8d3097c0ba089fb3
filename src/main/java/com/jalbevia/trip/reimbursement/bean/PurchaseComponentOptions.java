/*
 * Three read-only flags for a purchase section. Each stays false unless the loaded data sets it,
 * since there are no setters.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PurchaseComponentOptions implements Serializable {
    private boolean autoCalcByReimbAmountProportion;
    private boolean showPreviousPayment;
    private boolean showCumulativePaymentBeforeThisReimb;

    public boolean isAutoCalcByReimbAmountProportion() {
        return autoCalcByReimbAmountProportion;
    }

    public boolean isShowPreviousPayment() {
        return showPreviousPayment;
    }

    public boolean isShowCumulativePaymentBeforeThisReimb() {
        return showCumulativePaymentBeforeThisReimb;
    }

}
