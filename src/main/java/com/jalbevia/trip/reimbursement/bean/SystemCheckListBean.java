/*
 * One system check result: an error message, an int status with its description text, and an int
 * type. Both Template and ReimbursementDetailsBean.DataBean hold lists of these. The class is
 * Serializable, which Java serialization of a Template with a filled check list needs.
 */
package com.jalbevia.trip.reimbursement.bean;

public class SystemCheckListBean implements java.io.Serializable {

    private String checkErrorMsg;
    private int status;
    private String statusDesc;
    /**
     * status and type default to 0 when unset, so an empty check still has a readable type.
     */
    private int type;

    public String getCheckErrorMsg() {
        return checkErrorMsg;
    }

    public void setCheckErrorMsg(String checkErrorMsg) {
        this.checkErrorMsg = checkErrorMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
