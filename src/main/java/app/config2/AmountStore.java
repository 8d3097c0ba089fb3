package app.config2;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The amounts of the expense form being edited: the total and its parts (subtotal, extra fee,
 * surcharge, service fee), the tax rate and ratio, the amount without tax, the travel standard,
 * the self-paid amount and the amount last changed by hand.
 */
public class AmountStore {

    private static final AmountStore INSTANCE = new AmountStore();

    private double totalAmount;
    private double amount;
    private double subtotal;
    private double extraFee;
    private double surcharge;
    private double serviceFee;
    private double amountWithoutTax;
    private double standardAmount;
    private double selfPaidAmount;
    private double changedAmount;
    private double taxRatio;
    private String taxRate;

    public static AmountStore getInstance() {
        return INSTANCE;
    }

    /** Subtotal, extra fee, surcharge and service fee added up to the cent. */
    public double getItemTotal() {
        return BigDecimal.valueOf(subtotal).add(BigDecimal.valueOf(extraFee)).add(BigDecimal.valueOf(surcharge))
                .add(BigDecimal.valueOf(serviceFee)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Clears the total and its parts, keeping the tax setting. */
    public void reset() {
        totalAmount = 0;
        amount = 0;
        subtotal = 0;
        extraFee = 0;
        surcharge = 0;
        serviceFee = 0;
        amountWithoutTax = 0;
        changedAmount = 0;
    }

    /** Back to an empty form. */
    public void clear() {
        reset();
        standardAmount = 0;
        selfPaidAmount = 0;
        taxRatio = 0;
        taxRate = null;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getExtraFee() {
        return extraFee;
    }

    public void setExtraFee(double extraFee) {
        this.extraFee = extraFee;
    }

    public double getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public double getAmountWithoutTax() {
        return amountWithoutTax;
    }

    public void setAmountWithoutTax(double amountWithoutTax) {
        this.amountWithoutTax = amountWithoutTax;
    }

    public double getStandardAmount() {
        return standardAmount;
    }

    public void setStandardAmount(double standardAmount) {
        this.standardAmount = standardAmount;
    }

    public double getSelfPaidAmount() {
        return selfPaidAmount;
    }

    public void setSelfPaidAmount(double selfPaidAmount) {
        this.selfPaidAmount = selfPaidAmount;
    }

    public double getChangedAmount() {
        return changedAmount;
    }

    public void setChangedAmount(double changedAmount) {
        this.changedAmount = changedAmount;
    }

    public double getTaxRatio() {
        return taxRatio;
    }

    public void setTaxRatio(double taxRatio) {
        this.taxRatio = taxRatio;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
