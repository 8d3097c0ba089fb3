/*
 * Adds a DtClockInReimBankInfoData payload to BaseBean; data starts null and stays null when the
 * response has no data object, so every getData caller must check it.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class DtClockInReimBankListBean extends BaseBean {

    private DtClockInReimBankInfoData data=null;

    public DtClockInReimBankInfoData getData() {
        return data;
    }

    public void setData(DtClockInReimBankInfoData data) {
        this.data = data;
    }

}
