/*
 * Keeps one shared set of trip expense amounts and combines them with the totals held by the
 * FeeInfo singleton into a personal and a company reimbursement total. Callers fill the fields
 * through the setters, and FeeInfo separately, before calling calculatePersonalTotal or
 * calculateCompanyTotal; neither calculation writes any field here. The three clear methods reset
 * different subsets of fields, so the one called decides what carries over into the next
 * calculation.
 */
package app.user;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util.LogUtils2;

import app.util2.NumberUtils;
import reimbursement.FeeInfo;

public class AmountManager {
    private static AmountManager instance;
    private double selfAmount;
    private double baseAmount;
    private double ruleAmount;
    private double advanceDeduction;//单人垫付
    private double trafficFee;
    private double foodFee;
    private double visitFee;
    private double otherFee;
    private double allowance;

    private double transportFee;

    private double publicFund;

    /**
     * Trip category; the value 8 makes both totals use a short sum instead of the full list of fee
     * categories.
     */
    private int tripType;

    private double discountRate = 0;

    /**
     * Created on the first call and reused afterwards, so every caller reads and writes the same
     * amounts.
     */
    public static AmountManager getInstance() {
        if (instance == null) {
            instance = new AmountManager();
        }
        return instance;
    }

    /**
     * Accepts text with or without a percent sign: "15%" and "15" both parse to 15 and are passed
     * with 0.01 to NumberUtils.multiply3, and both branches end in the same field. Text that
     * Float.parseFloat cannot read throws NumberFormatException, and null throws at contains.
     */
    public void setDiscountRateText(String discountRate) {
        if (discountRate.contains("%")) {
            this.discountRate = NumberUtils.multiply3(Float.parseFloat(discountRate.replaceAll("%", "")), 0.01);
        }else {
            setDiscountRate(NumberUtils.multiply3(Float.parseFloat(discountRate), 0.01));
        }
    }

    /**
     * Resets only the personal amounts; ruleAmount, the fees, tripType and publicFund keep their
     * values.
     */
    public void clearAmounts() {
        selfAmount = 0;
        baseAmount = 0;
        advanceDeduction = 0;
    }

    /**
     * Resets the discount and three fees but keeps ruleAmount and allowance, which clearAllFees
     * also resets; neither method touches otherFee or transportFee.
     */
    public void clearFees() {
        discountRate = 0;
        foodFee = 0;
        trafficFee = 0;
        visitFee = 0;
    }

    public void clearAllFees() {
        discountRate = 0;
        ruleAmount = 0;
        foodFee = 0;
        trafficFee = 0;
        visitFee = 0;
        allowance = 0;
    }

    /**
     * Each operand is built from Double.toString, so the BigDecimal holds the short decimal form
     * of the double (0.1 stays 0.1) and the sum has no binary drift; only the final result goes
     * back to double. Every operand is logged before summing.
     */
    public double calculatePersonalTotal() {
        FeeInfo feeInfo = FeeInfo.getInstance();
        BigDecimal advanceDeductionBG = new BigDecimal(Double.toString(advanceDeduction));
        LogUtils2.logInfoWithTag("AmountManager","单人垫付扣除 = " + advanceDeductionBG);
        BigDecimal selfAmountBG = new BigDecimal(Double.toString(selfAmount));
        LogUtils2.logInfoWithTag("AmountManager","selfAmountBG = " + selfAmountBG);
        BigDecimal foodFeeBG = new BigDecimal(Double.toString(feeInfo.totalFoodAmount()));
        LogUtils2.logInfoWithTag("AmountManager","foodFeeBG = " + foodFeeBG);
        BigDecimal economizeFeeBG = new BigDecimal(Double.toString(feeInfo.totalEconomizeFee()));
        LogUtils2.logInfoWithTag("AmountManager","economizeFeeBG = " + economizeFeeBG);
        BigDecimal publicFeeBG = new BigDecimal(Double.toString(feeInfo.totalPublicAmount()));
        LogUtils2.logInfoWithTag("AmountManager","publicFeeBG = " + publicFeeBG);
        BigDecimal cityTrafficFeeBG = new BigDecimal(Double.toString(feeInfo.totalCityTrafficFee()));
        LogUtils2.logInfoWithTag("AmountManager","cityTrafficFeeBG = " + cityTrafficFeeBG);
        BigDecimal otherPublicFeeBG = new BigDecimal(Double.toString(feeInfo.totalOtherPublicFee()));
        LogUtils2.logInfoWithTag("AmountManager","otherPublicFeeBG = " + otherPublicFeeBG);
        BigDecimal otherFeeBG = new BigDecimal(Double.toString(feeInfo.totalOtherAmount()));
        LogUtils2.logInfoWithTag("AmountManager","otherFeeBG = " + otherFeeBG);
        BigDecimal exploringExpensesBG = new BigDecimal(Double.toString(feeInfo.totalVacationExpenses()));
        LogUtils2.logInfoWithTag("AmountManager","探亲包干费用 = " + exploringExpensesBG);
        BigDecimal paidAmountBG = new BigDecimal(Double.toString(feeInfo.totalDeductionAmount()));
        LogUtils2.logInfoWithTag("AmountManager","垫付扣除 = " + paidAmountBG);
        BigDecimal visaAmountBG = new BigDecimal(Double.toString(feeInfo.totalAllAmount()));
        LogUtils2.logInfoWithTag("AmountManager","行程总金额 = " + visaAmountBG);
        BigDecimal baseAmountBG = new BigDecimal(Double.toString(baseAmount));
        BigDecimal total;
        // Trip type 8 takes only the FeeInfo trip total plus the personal amount and vacation
        // expenses. Otherwise baseAmount and all FeeInfo categories are added and both deductions
        // subtracted, e.g. base 100, self 20, food 30, deduction 50 and the rest 0 gives 100.00.
        if (tripType == 8) {
            total = visaAmountBG.add(selfAmountBG).add(exploringExpensesBG);
        } else {
            total = baseAmountBG
                    .add(selfAmountBG)
                    .add(publicFeeBG)
                    .add(economizeFeeBG)
                    .add(otherFeeBG)
                    .add(foodFeeBG)
                    .add(visaAmountBG)
                    .subtract(paidAmountBG)
                    .subtract(advanceDeductionBG)
                    .add(exploringExpensesBG)
                    .add(cityTrafficFeeBG)
                    .add(otherPublicFeeBG);
        }
        // HALF_UP to two places: 12.345 becomes 12.35, 12.344 becomes 12.34.
        return total.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Built the same way as the personal total but without baseAmount or the FeeInfo trip total;
     * it adds the distributed fee and subtracts the FeeInfo advance sum as well as both
     * deductions. Nothing is logged here.
     */
    public double calculateCompanyTotal() {
        FeeInfo feeInfo = FeeInfo.getInstance();
        BigDecimal foodFeeBG = new BigDecimal(Double.toString(feeInfo.totalFoodAmount()));
        BigDecimal economizeFeeBG = new BigDecimal(Double.toString(feeInfo.totalEconomizeFee()));
        BigDecimal publicFeeBG = new BigDecimal(Double.toString(feeInfo.totalPublicAmount()));
        BigDecimal cityTrafficFeeBG = new BigDecimal(Double.toString(feeInfo.totalCityTrafficFee()));
        BigDecimal otherFeeBG = new BigDecimal(Double.toString(feeInfo.totalOtherAmount()));
        BigDecimal otherPublicFeeBG = new BigDecimal(Double.toString(feeInfo.totalOtherPublicFee()));
        BigDecimal advanceDeductionBG = new BigDecimal(Double.toString(advanceDeduction));
        BigDecimal selfAmountBG = new BigDecimal(Double.toString(selfAmount));
        BigDecimal yunanExpensesBG = new BigDecimal(Double.toString(feeInfo.totalVacationExpenses()));
        BigDecimal advanceAmountBG = new BigDecimal(Double.toString(feeInfo.totalAdvanceSum()));
        BigDecimal paidAmountBG = new BigDecimal(Double.toString(feeInfo.totalDeductionAmount()));
        BigDecimal allowanceAmountBG = new BigDecimal(Double.toString(feeInfo.totalDistributeFee()));
        // For type 8 only the distributed fee, the personal amount and vacation expenses count,
        // e.g. distributed 200, self 50 and vacation 0 give 250.00.
        BigDecimal total = tripType == 8 ?
                allowanceAmountBG
                        .add(selfAmountBG)
                    .add(yunanExpensesBG)
                    : selfAmountBG
                    .add(publicFeeBG)
                    .add(economizeFeeBG)
                    .add(foodFeeBG)
                    .add(otherFeeBG)
                    .subtract(paidAmountBG)
                    .add(allowanceAmountBG)
                    .subtract(advanceAmountBG)
                    .subtract(advanceDeductionBG)
                    .add(yunanExpensesBG)
                    .add(cityTrafficFeeBG)
                    .add(otherPublicFeeBG);
        // Rounded exactly like the personal total, HALF_UP to two places.
        return total.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Added to both totals in every trip type.
     */
    public void setSelfAmount(double amount) {
        this.selfAmount = amount;
    }
    public void setPublicFund(double publicFund) {
        this.publicFund = publicFund;
    }
    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }
    public void setVisitFee(double visitFee) {
        this.visitFee = visitFee;
    }
    public double getBaseAmount() {
        return baseAmount;
    }
    public double getRuleAmount() {
        return ruleAmount;
    }
    public double getTransportFee() {
        return transportFee;
    }
    public double getFoodFee() {
        return foodFee;
    }
    public double getTrafficFee() {
        return trafficFee;
    }
    public double getOtherFee() {
        return otherFee;
    }
    public double getAllowance() {
        return allowance;
    }
    public double getPublicFund() {
        return publicFund;
    }
    public double getDiscountRate() {
        return discountRate;
    }
    public double getVisitFee() {
        return visitFee;
    }
    /**
     * Counted only in the personal total, and only when tripType is not 8.
     */
    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }
    public void setRuleAmount(double ruleAmount) {
        this.ruleAmount = ruleAmount;
    }
    /**
     * Writes the same field as setRuleAmount, so the two setters are interchangeable.
     */
    public void setRuleBase(double ruleBase) {
        this.ruleAmount = ruleBase;
    }
    /**
     * Subtracted from both totals in every trip type except 8.
     */
    public void setAdvanceDeduction(double advanceDeduction) {
        this.advanceDeduction = advanceDeduction;
    }
    public void setTransportFee(double transportFee) {
        this.transportFee = transportFee;
    }
    public void setFoodFee(double foodFee) {
        this.foodFee = foodFee;
    }

    public void setTrafficFee(double trafficFee) {
        this.trafficFee = trafficFee;
    }

    public void setOtherFee(double otherFee) {
        this.otherFee = otherFee;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }
}
