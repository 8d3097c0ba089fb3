/*
 * Carries a summary id and a bank id. Both are set through setters, and no code in this class
 * reads them.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DtClockInReimBankInfo implements Serializable {
    private String summaryId;
    private String bankId;

    public void setSummaryId(String summaryId) {
        this.summaryId = summaryId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

}
