/*
 * Carries two results of the labour-fee calculation, taxable income and tax payable, both as
 * strings with plain getters and setters.
 */
package com.daltaza.fkb.saas.android.bean;

/**
 * 劳务费计算金额
 */
public class LaborCostCalculationOfAmountData {
    /**
     * 应税收入
     */
    private String revenueAmount;

    /**
     * 应付税额
     */
    private String taxPayableAmount;

    /**
     * Amounts are kept as strings, not numbers, so any arithmetic needs the caller to parse them
     * and handle null when a value was never set.
     */
    public String getRevenueAmount() {
        return revenueAmount;
    }
    public String getTaxPayableAmount() {
        return taxPayableAmount;
    }

    public void setRevenueAmount(String revenueAmount) {
        this.revenueAmount = revenueAmount;
    }

    public void setTaxPayableAmount(String taxPayableAmount) {
        this.taxPayableAmount = taxPayableAmount;
    }
}
