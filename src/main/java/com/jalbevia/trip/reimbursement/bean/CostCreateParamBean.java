/*
 * Groups four strings: a reimbursement number, a cost type code and name, and a first-level cost
 * type code. There are no checks between them, and each stays null until its setter is called.
 */
package com.jalbevia.trip.reimbursement.bean;

public class CostCreateParamBean {
    private String reimbNo;
    private String costTypeCode;
    private String costTypeName;
    private String firstCostTypeCode;

    public String getCostTypeCode() {
        return costTypeCode;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public String getFirstCostTypeCode() {
        return firstCostTypeCode;
    }

    public String getReimbNo() {
        return reimbNo;
    }

    public void setCostTypeCode(String costTypeCode) {
        this.costTypeCode = costTypeCode;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public void setFirstCostTypeCode(String firstCostTypeCode) {
        this.firstCostTypeCode = firstCostTypeCode;
    }

    public void setReimbNo(String reimbNo) {
        this.reimbNo = reimbNo;
    }
}
