/*
 * Holds scheduleRelationId, reimUserName, a numeric reimUserId and a manualFeeFlag that starts
 * false. Unlike the wrapper beans beside it, it does not extend BaseBean. Its reimUserId is a
 * long, while SubsidyComputeAllBean and SubsidyTripBean hold it as a String.
 */
package com.daltaza.fkb.saas.android.bean;

public class SubsidyRelationBean {

    private String scheduleRelationId;
    private String reimUserName;
    private long reimUserId;

    private boolean manualFeeFlag;

    public long getReimUserId() {
        return reimUserId;
    }

    public void setReimUserId(long reimUserId) {
        this.reimUserId = reimUserId;
    }

    public boolean isManualFeeFlag() {
        return manualFeeFlag;
    }

    public void setManualFeeFlag(boolean manualFeeFlag) {
        this.manualFeeFlag = manualFeeFlag;
    }

    public String getScheduleRelationId() {
        return scheduleRelationId;
    }

    public void setScheduleRelationId(String scheduleRelationId) {
        this.scheduleRelationId = scheduleRelationId;
    }

    public String getReimUserName() {
        return reimUserName;
    }

    public void setReimUserName(String reimUserName) {
        this.reimUserName = reimUserName;
    }
}
