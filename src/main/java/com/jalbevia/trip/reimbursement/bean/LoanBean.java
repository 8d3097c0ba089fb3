/*
 * Describes one loan with its number and title and the borrowed, written-off and remaining
 * amounts, all strings with plain accessors.
 */
package com.jalbevia.trip.reimbursement.bean;

public class LoanBean {

    private String loanNo; // 还款单编号
    private String loanName; // 主标题
    private String loanAmount; // 借款金额
    private String writeOffAmount; // 已核销金额
    /**
     * Nothing here keeps surplusAmount equal to loanAmount minus writeOffAmount, and each is
     * stored exactly as set, so with 1000, 300 and 600 the bean still reports all three.
     */
    private String surplusAmount; // 可核销剩余

    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getWriteOffAmount() {
        return writeOffAmount;
    }

    public void setWriteOffAmount(String writeOffAmount) {
        this.writeOffAmount = writeOffAmount;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }
}
