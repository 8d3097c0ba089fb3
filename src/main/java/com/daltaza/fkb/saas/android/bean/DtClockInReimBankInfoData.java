/*
 * Holds one user's id, display name and list of DtBank entries as a plain mutable holder, and
 * serves as the payload of DtClockInReimBankListBean.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class DtClockInReimBankInfoData {

    private String userId;
    private String userName;
    /**
     * Null until setBankList runs or the payload supplies it, so callers must check it before
     * iterating.
     */
    private List<DtBank> bankList;

    public List<DtBank> getBankList() {
        return bankList;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBankList(List<DtBank> bankList) {
        this.bankList = bankList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
