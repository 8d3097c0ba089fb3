/*
 * Holds three BigDecimal amounts, allowanceAmount, totalSelfAmount and totalCompanyAmount. They
 * are set together by the constructor and can be changed one by one through setters, and none is
 * computed from the others.
 */
package com.daltaza.fkb.saas.android.bean;

import java.math.BigDecimal;

public class SummaryFeeBean {

    private BigDecimal allowanceAmount;
    private BigDecimal totalSelfAmount;

    public BigDecimal getAllowanceAmount() {
        return allowanceAmount;
    }

    public BigDecimal getTotalCompanyAmount() {
        return totalCompanyAmount;
    }

    public BigDecimal getTotalSelfAmount() {
        return totalSelfAmount;
    }

    public void setAllowanceAmount(BigDecimal allowanceAmount) {
        this.allowanceAmount = allowanceAmount;
    }

    public void setTotalCompanyAmount(BigDecimal totalCompanyAmount) {
        this.totalCompanyAmount = totalCompanyAmount;
    }

    public void setTotalSelfAmount(BigDecimal totalSelfAmount) {
        this.totalSelfAmount = totalSelfAmount;
    }

    /**
     * Declared last but assigned third in the constructor, and it is null only if null was passed
     * there.
     */
    private BigDecimal totalCompanyAmount;

    /**
     * The argument order is allowance, self, company, so swapping the last two still compiles
     * because all three are BigDecimal. Declaring this constructor also removes the implicit
     * no-argument one.
     */
    public SummaryFeeBean(BigDecimal allowanceAmount, BigDecimal totalSelfAmount, BigDecimal totalCompanyAmount) {
        this.allowanceAmount = allowanceAmount;
        this.totalSelfAmount = totalSelfAmount;
        this.totalCompanyAmount = totalCompanyAmount;
    }
}
