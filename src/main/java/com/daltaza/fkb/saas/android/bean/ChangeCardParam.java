/*
 * Groups a reimOrderNo string with a list of DtClockInReimBankInfo entries, both null until set.
 * The list is kept by reference, so edits made after setDtClockInReimBankInfos show through the
 * getter.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class ChangeCardParam {
    List<DtClockInReimBankInfo> dtClockInReimBankInfos = null;
    private String reimOrderNo;

    public List<DtClockInReimBankInfo> getDtClockInReimBankInfos() {
        return dtClockInReimBankInfos;
    }

    public String getReimOrderNo() {
        return reimOrderNo;
    }

    public void setDtClockInReimBankInfos(List<DtClockInReimBankInfo> dtClockInReimBankInfos) {
        this.dtClockInReimBankInfos = dtClockInReimBankInfos;
    }

    public void setReimOrderNo(String reimOrderNo) {
        this.reimOrderNo = reimOrderNo;
    }
}
