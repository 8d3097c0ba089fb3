/*
 * Holds one system check result: a numeric status and type, a description, and an error message
 * kept as a plain string. The sample shows checkErrorMsg as JSON object text with several named
 * messages, but this class does no parsing of it. It is Serializable because Template keeps a list
 * of these.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

public class SystemCheckListBean implements java.io.Serializable {

    /**
     * status : 1
     * statusDesc : 1通过
     * type : 1
     * checkErrorMsg : {"checkApproveMsg" :"55","checkScheduleMsg" :"55", "checkTravalApproveMsg":"55"}
     */

    private int status;
    private String statusDesc;
    private int type;
    private String checkErrorMsg;

    public String getCheckErrorMsg() {
        return checkErrorMsg;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getType() {
        return type;
    }

    public void setCheckErrorMsg(String checkErrorMsg) {
        this.checkErrorMsg = checkErrorMsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setType(int type) {
        this.type = type;
    }
}
