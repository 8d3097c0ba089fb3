/*
 * Static helpers for formatting money, decimal arithmetic and rounding. They also mask card, ID
 * and phone numbers and read the birth date and gender from Chinese resident ID numbers. Most
 * arithmetic builds BigDecimal from Double.toString, so it works on each double's short decimal
 * text rather than its exact binary value. Most results are rounded half up to two places with
 * setScale(2, 4), where 4 means ROUND_HALF_UP; divide3 builds from the exact double value instead.
 * DecimalFormat is not synchronized, and the shared constants are formatted through synchronized
 * methods.
 */
package app.util2;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @description NumberUtils 工具类
 */
public class NumberUtils {
    /**
     * Groups thousands and always shows two decimals: 1234.5 gives "1,234.50".
     */
    public static final DecimalFormat MONEY_FORMAT = new DecimalFormat("#,##0.00");
    /**
     * The formatter rounds half to even, so 1234.5 gives "1,234".
     */
    public static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("#,##0");
    public static final DecimalFormat GROUPED_FORMAT = new DecimalFormat(",##0.00");

    //银行卡号掩码处理
    public static String maskBankCard(String cardNumber) {
        // Only 19-character numbers are masked; any other value, including null, is returned
        // unchanged.
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() == 19) {
            // Keeps the first and last four digits, 4 + 11 + 4 = 19.
            cardNumber = cardNumber.replaceAll("(\\d{4})\\d{11}(\\d{4})", "$1***********$2");
        }
        return cardNumber;
    }

    public static String toFixedString(double value) {
        // Dividing by 1 at scale 2 rounds half up and keeps trailing zeros: 1.005 gives "1.01" and
        // 3.0 gives "3.00".
        return new BigDecimal(Double.toString(value)).divide(new BigDecimal(Integer.toString(1)), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double sumFive(double d1, double d2, double d3, double d4, double d5) {
        // The sum is exact before rounding, so 0.1 + 0.2 with three zeros returns 0.3, not
        // 0.30000000000000004.
        return (new BigDecimal(Double.toString(d1))).add(new BigDecimal(Double.toString(d2))).add(new BigDecimal(Double.toString(d3))).add(new BigDecimal(Double.toString(d4))).add(new BigDecimal(Double.toString(d5))).setScale(2, 4).doubleValue();
    }

    private static final Integer ID_CARD_SHORT_LENGTH = 15;//身份证短格式的长度
    private static final Integer ID_CARD_LONG_LENGTH = 18;//身份证长格式的长度

    //身份证识别出生日期
    public static String getBirthDate(String cardId) {
        // Stays empty for empty input; an id of any other length yields "..", since the three
        // parts stay empty.
        String birthDate = "";
        if (!TextUtils.isEmpty(cardId)) {
            String year = "";
            String month = "";
            String day = "";
            //15位身份证的出生日期格式
            if (cardId.length() == ID_CARD_SHORT_LENGTH) {
                // A 15-digit id carries a two-digit year, and this code places it in the 1900s.
                year += "19";
                year += cardId.substring(6, 8);//取出生日期的年值 xxxxxxYYxxxx
                month = cardId.substring(8, 10);
                day = cardId.substring(10, 12);
            }
            //18位证件特有的出生日期格式
            else if (cardId.length() == ID_CARD_LONG_LENGTH) {
                // Indexes 6 to 9 hold the year, 10 to 11 the month and 12 to 13 the day, so
                // "19900115" at index 6 gives "1990.01.15".
                year = cardId.substring(6).substring(0, 4);//获得带世纪的日期的年数 xxxxxxYYYYxx
                month = cardId.substring(10).substring(0, 2);
                day = cardId.substring(12).substring(0, 2);

            }
            //出生日期
            birthDate = year + "." + month + "." + day;
        }
        return birthDate;
    }

    //身份证识别出生性别
    public static String getGender(String cardId) {
        String gender = "";
        if (!TextUtils.isEmpty(cardId)) {
            //如果身份证号是15位的格式 xxxxxxxxxxxyyy
            if (cardId.length() == ID_CARD_SHORT_LENGTH) {
                // In the 15-digit form the last digit gives the gender: odd is 男, even is 女.
                String first = cardId.substring(cardId.length() - 1);
                if (Integer.parseInt(first) % 2 == 0) {
                    gender = "女";
                } else {
                    gender = "男";
                }
            }
            //如果身份证号是18位格式
            else if (cardId.length() == ID_CARD_LONG_LENGTH) {
                // In the 18-digit form the last character is a check character, so the gender
                // digit is the second to last.
                String first = cardId.substring(cardId.length() - 2).substring(0, 1);
                //如果是X，返回空
                if ("X".equalsIgnoreCase(first)) {
                    return "";
                }
                // A non-digit other than X here throws NumberFormatException, which is not caught.
                if (Integer.parseInt(first) % 2 == 0) {
                    gender = "女";
                } else {
                    gender = "男";
                }
            }
        }
        return gender;
    }

    //证件号码中间五位掩码
    public static String maskShortId(String cardId) {
        // Keeps the first character and the last three digits: "E12345678" becomes "E*****678".
        if (!TextUtils.isEmpty(cardId) && cardId.length() == 9) {
            cardId = cardId.replaceAll("(\\w)\\d{5}(\\d{3})", "$1*****$2");
        }
        return cardId;
    }

    public static double sumSix(double d1, double d2, double d3, double d4, double d5, double d6) {
        return (new BigDecimal(Double.toString(d1))).add(new BigDecimal(Double.toString(d2))).add(new BigDecimal(Double.toString(d3))).add(new BigDecimal(Double.toString(d4))).add(new BigDecimal(Double.toString(d5))).add(new BigDecimal(Double.toString(d6))).setScale(2, 4).doubleValue();
    }

    public static double subtract3(double d1, double d2) {
        // This builds from the short decimal text and applies no scale, unlike sumTwo.
        return (new BigDecimal(Double.toString(d1))).subtract(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    //文本转整数，不是整数（含空）时为0
    public static int convertInt(String text) {
        try {
            // trim lets " 42 " parse as 42; null takes the NullPointerException branch and
            // out-of-range or decimal text takes the other, both giving 0.
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    //号码前4位掩码
    public static String maskNumber(String number) {
        if (!TextUtils.isEmpty(number) && (number.length() == 8 || number.length() == 9)) {
            // Masks the first four characters and keeps the rest: "AB123456" becomes "****3456"
            // and "123456789" becomes "****56789".
            number = number.replaceAll("\\w{4}(\\d{4,5})", "****$1");
        }
        return number;

    }

    public static double sumThree(double d1, double d2, double d3) {
        return (new BigDecimal(Double.toString(d1))).add(new BigDecimal(Double.toString(d2))).add(new BigDecimal(Double.toString(d3))).setScale(2, 4).doubleValue();
    }

    public static double sumTwo(double d1, double d2) {
        return (new BigDecimal(Double.toString(d1))).add(new BigDecimal(Double.toString(d2))).setScale(2, 4).doubleValue();
    }

    public static double divide3(double d1, double d2) {
        // Builds from the exact binary value of each double, and a zero divisor throws
        // ArithmeticException.
        return (new BigDecimal(d1)).divide(new BigDecimal(d2), 2, 4).doubleValue();
    }

    public static double multiply3(double d1, double d2) {
        // No scale is applied, so the full-precision product is turned straight into a double.
        return (new BigDecimal(Double.toString(d1))).multiply(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    /**
     * 获取四舍五入到十位之后的数字
     *
     * @param num 传过来希望取精整的数
     * @return 取精整完成之后结果
     */
    public static int roundToTen(int num) {
        // For non-negative values a last digit of 5 or more rounds up: 47 and 45 give 50, 44 gives
        // 40.
        int i = num % 10;
        return i < 5 ? num - i : num - i + 10;
    }

    //保留两位小数
    public static double round2(double value) {
        // Going through Double.toString keeps the short decimal text, so 2.675 gives 2.68, like
        // toFixedString.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(2, 4);
        return bd.doubleValue();
    }

    //手机号中间4位
    public static String maskPhone(String phone) {
        // Every 11-digit run keeps its first three and last four digits, "13812345678" becomes
        // "138****5678"; a null phone throws NullPointerException.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Static synchronized locks the class, so calls with different formats also wait for one
     * another.
     */
    static public synchronized String formatWith(DecimalFormat format, double value) {
        return format.format(value);
    }

    static public synchronized String formatFloatWith(DecimalFormat format, Float value) {
        // A Float argument selects format(Object), so a null value throws IllegalArgumentException
        // instead of formatting.
        return format.format(value);
    }
}
