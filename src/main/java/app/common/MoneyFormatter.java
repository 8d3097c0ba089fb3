package app.common;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.math.RoundingMode;

/**
 * Money arithmetic and display: sums, products and quotients are worked out in decimal and kept
 * to the cent (half up); amounts are shown with two decimals and no grouping, e.g. "1234.50".
 */
public class MoneyFormatter {

    /** Whole yuan, or up to two decimals where there are cents: 1200, 1200.5. */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.##");

    private static BigDecimal big(double value) {
        return new BigDecimal(Double.toString(value));
    }

    private static Double cents(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static Double add(double a, double b) {
        return cents(big(a).add(big(b)));
    }

    public static Double subtract(double a, double b) {
        return cents(big(a).subtract(big(b)));
    }

    public static Double multiply(double a, double b) {
        return cents(big(a).multiply(big(b)));
    }

    /** a / b to the cent; dividing by zero gives 0. */
    public static Double divide(double a, double b) {
        if (b == 0) {
            return 0d;
        }
        return big(a).divide(big(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Compares to the cent: negative, zero or positive as a is less, equal or greater. */
    public static int compare(double a, double b) {
        return big(a).setScale(2, RoundingMode.HALF_UP).compareTo(big(b).setScale(2, RoundingMode.HALF_UP));
    }

    public static String format(double amount) {
        return big(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(Number amount) {
        return amount == null ? format(0d) : format(amount.doubleValue());
    }

    /** A number text shown with two decimals; an empty or unreadable text shows "0.00". */
    public static String format(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return format(0d);
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return format(0d);
        }
    }

    public static String formatAmount(String amount) {
        return format(amount);
    }

    public static String toAmountString(double amount) {
        return format(amount);
    }

    /** A value kept to the cent (half up). */
    public static double round(double value) {
        return cents(big(value));
    }

    /** An amount shown in the given pattern. */
    public static String format(DecimalFormat pattern, double amount) {
        return pattern.format(amount);
    }
}
