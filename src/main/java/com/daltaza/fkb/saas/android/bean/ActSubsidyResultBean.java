/*
 * Plain holder pairing reimUserId with its autoFeeResultDtos list; toString prints both, the list
 * through its own toString.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class ActSubsidyResultBean {


    /**
     * A long, 0 until set.
     */
    private long reimUserId;
    /**
     * May be null; the getter returns the stored list itself, not a copy.
     */
    private List<AutoFeeResultDtosBean> autoFeeResultDtos;

    public List<AutoFeeResultDtosBean> getAutoFeeResultDtos() {
        return autoFeeResultDtos;
    }

    public long getReimUserId() {
        return reimUserId;
    }

    public void setAutoFeeResultDtos(List<AutoFeeResultDtosBean> autoFeeResultDtos) {
        this.autoFeeResultDtos = autoFeeResultDtos;
    }

    public void setReimUserId(long reimUserId) {
        this.reimUserId = reimUserId;
    }

    @Override
    public String toString() {
        return "ActSubsidyResultBean{" +
                "reimUserId=" + reimUserId +
                ", autoFeeResultDtos=" + autoFeeResultDtos +
                '}';
    }
}
