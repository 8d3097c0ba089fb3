/*
 * Decimal arithmetic helpers for money. Doubles are turned into BigDecimal through
 * Double.toString, combined, and returned as Double; the string variants parse the text directly.
 * Some results are truncated or rounded to two decimals. The remaining methods compare amounts,
 * test for zero and format amounts with thousands separators.
 */
package app.reimbursement.navigation;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 支持4舍5入
 */
public class MoneyMath {

    /**
     * 提供精确的加法运算。
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static Double add2(double v1, double v2){
        // Double.toString gives the shortest decimal text, so 0.1 enters as exactly 0.1 and
        // add2(0.1, 0.2) returns 0.3 instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static Double subtract2(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static Double multiply2(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static Double divide2(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The quotient keeps 10 decimals rounded half up before it becomes a double, e.g. 1 / 3
        // gives 0.3333333333; a zero divisor throws ArithmeticException.
        return b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 基于字符串的加法
     */
    public static Double addStr(String v1,String v2){
        // The strings are parsed as written, so null throws NullPointerException and empty or
        // non-numeric text throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 基于字符串的减法
     */
    public static Double subtractStr(String v1,String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 基于字符串的乘法
     */
    public static Double multiplyStr(String v1,String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 基于字符串的乘法,(保留2位小数，多余位直接舍去)
     */
    public static Double multiplyRounded(String v1,String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // ROUND_DOWN drops extra digits toward zero: "1.005" times "3" is 3.015, returned as 3.01,
        // and a product of -3.015 becomes -3.01.
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 基于字符串的除法(保留2位小数，多余位直接舍去)
     */
    public static Double divideStr(String v1,String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // setScale(2, BigDecimal.ROUND_DOWN) 指定小数点后2位，
        return b1.divide(b2, 10, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }


    /**
     * 比较v1与v2的大小
     */
    public static int compare(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.compareTo(b2);
    }

    /**
     * 金额单位加逗号
     */
    public static String groupThousands(String balance) {
        if (TextUtils.isEmpty(balance)) return "";
        if (balance.contains(".")) {
            String pre = balance.split("\\.")[0];
            String suffix = balance.split("\\.")[1];
            // The regex puts a comma before each digit that is followed by a whole number of
            // three-digit groups up to the end, so "1234567.89" gives "1,234,567.89"; the
            // lookbehind needs a digit, so "-1234" gives "-1,234" with no comma after the sign.
            String p = pre.replaceAll("(?<=\\d)(?=(?:\\d{3})+$)", ",");
            return p + "." + suffix;
        } else {
            return balance.replaceAll("(?<=\\d)(?=(?:\\d{3})+$)", ",");
        }
    }

    /**
     * 判断一个 Double 是否等于零
     */
    public static boolean isZero(double d) {
        BigDecimal bic1 = new BigDecimal(Double.toString(d));
        BigDecimal bic2 = new BigDecimal(Double.toString(0.0));
        // compareTo ignores sign and scale here, so -0.0 also counts as zero.
        return bic1.compareTo(bic2) == 0;
    }

    /**
     * 将金额格式化成带千位分割符的字符串格式
     */
    public static String formatAmount(String numberStr) {
        return formatWithPattern(numberStr, "###,##0.00");
    }

    /**
     * 用指定的格式化pattern进行格式化
     */
    public static String formatWithPattern(String numberStr, String pattern) {
        // DecimalFormat uses the default locale's symbols and HALF_EVEN rounding, so
        // formatAmount("1234.5") gives "1,234.50" in an English locale.
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        double num;
        try {
            num = Double.parseDouble(numberStr);
        } catch (Exception e) {
            // Null or unparseable input falls back to 0, so formatAmount returns "0.00" instead of
            // failing.
            num = 0.0;
        }
        return decimalFormat.format(num);
    }

    /**
     * (四舍五入) 保留2位小数的方法
     */
    public static Double roundToCents(double val, int scale) {
        BigDecimal bd = new BigDecimal(Double.toString(val));
        // Half-up rounding on the decimal text turns 2.345 into 2.35, even though the double
        // nearest 2.345 lies slightly below it.
        bd = bd.setScale(2, RoundingMode.HALF_UP); //保留两位小数
        return bd.doubleValue();
    }

}
