/*
 * Decimal arithmetic and money formatting for doubles and numeric strings. Each double goes
 * through Double.toString before it becomes a BigDecimal, so 0.1 enters as exactly 0.1 and not as
 * its long binary expansion; addHalfUp(0.1, 0.2) returns 0.3. Results are rounded half-up to two
 * places, cut toward zero, or kept to ten places, and most are turned back into double. NaN or
 * infinite inputs make the BigDecimal constructor throw NumberFormatException.
 */
package app.util2;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {

    public static Double addHalfUp(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.add(b2)
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .doubleValue();
    }

    /**
     * Prints the number with grouping and no decimals, using the default locale's separators and
     * DecimalFormat's half-even rounding: 1234567.89 becomes 1,234,568. Non-numeric text throws.
     */
    public static String formatThousands(String amount) {
        DecimalFormat df = new DecimalFormat(",###");
        double doubleValue = Double.parseDouble(amount);

        return df.format(doubleValue);
    }

    /**
     * Adds the exact values of both strings with no rounding; text that is not a decimal number
     * throws NumberFormatException.
     */
    public static Double addStrings(String num1, String num2) {
        BigDecimal b1 = new BigDecimal(num1);
        BigDecimal b2 = new BigDecimal(num2);
        return b1.add(b2)
            .doubleValue();
    }

    /**
     * ROUND_DOWN cuts toward zero: 1.239 becomes 1.23, and -1.239 becomes -1.23.
     */
    public static Double addTruncated(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.add(b2)
            .setScale(2, BigDecimal.ROUND_DOWN)
            .doubleValue();
    }

    /**
     * Dividing by one only sets the scale to two with half-up rounding: 2.345 gives 2.35, and 3
     * gives 3.00.
     */
    public static String toDecimal(double v) {
        BigDecimal b1 = new BigDecimal(Double.toString(v));
        BigDecimal b2 = new BigDecimal(Integer.toString(1));
        return b1.divide(b2, 2, RoundingMode.HALF_UP)
            .toString();
    }

    /**
     * Returns a negative, zero or positive result. compareTo ignores scale, so equal values
     * compare as 0 whatever their trailing zeros.
     */
    public static int compareDoubles(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.compareTo(b2);
    }

    /**
     * A zero divisor throws ArithmeticException; 1 divided by 3 gives 0.3333333333.
     */
    public static Double divideHalfUp(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP)
            .doubleValue(); // 保留 10 位小数
    }

    public static boolean isEqual(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.compareTo(b2) == 0;
    }

    /**
     * Empty input gives 0.00, and text that BigDecimal cannot parse is formatted as zero instead
     * of throwing. Otherwise the pattern forces grouping and two decimals, so 1234.5 becomes
     * 1,234.50.
     */
    public synchronized static String formatMoney(String money) {
        String amount;
        if (TextUtils.isEmpty(money)) {
            amount = "0.00";
        } else {
            DecimalFormat formater = new DecimalFormat("###,##0.00");
            BigDecimal b;

            try {
                b = new BigDecimal(money);
            } catch (Exception e) {
                b = new BigDecimal("0");
            }
            amount = formater.format(b);
        }
        return amount;
    }

    /**
     * -0.0 also counts as zero, because BigDecimal compares values.
     */
    public static boolean isZero(double value) {
        BigDecimal b1 = new BigDecimal(Double.toString(value));
        BigDecimal b2 = new BigDecimal(Double.toString(0D));
        return b1.compareTo(b2) == 0;
    }

    /**
     * Rounds the exact decimal product, so 2.675 times 1 gives 2.68.
     */
    public static Double multiplyHalfUp(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.multiply(b2)
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .doubleValue();
    }

    public static Double multiplyTruncated(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.multiply(b2)
            .setScale(2, BigDecimal.ROUND_DOWN)
            .doubleValue();
    }

    public static Double subtractHalfUp(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.subtract(b2)
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .doubleValue();
    }

    /**
     * Adds all three exactly and cuts only once at the end, so three times 0.004 gives 0.01, where
     * cutting each term first would give zero.
     */
    public static double addThreeTruncated(double num1, double num2, double num3) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        BigDecimal b3 = new BigDecimal(Double.toString(num3));
        return b1.add(b2)
            .add(b3)
            .setScale(2, RoundingMode.DOWN)
            .doubleValue();
    }

    /**
     * Exact product rounded half-up to two places: 113 * 1 gives 113.00.
     */
    public static BigDecimal multiply(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.multiply(b2).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Quotient kept to ten places, for use as an intermediate value: 113 / 1.13 gives 100.0.
     */
    public static Double divide(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        // A zero divisor throws ArithmeticException.
        return b1.divide(b2, 10, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Difference rounded half-up to two places: 113 - 13 gives 100.00.
     */
    public static BigDecimal subtract(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.subtract(b2).setScale(2, RoundingMode.HALF_UP);
    }

}
