package com.android.sgcc.hotel.activity;

/**
 * Checks a mainland resident ID card number.
 */
public class HotelVerifyCardUtil {
    /** The answer of checkCard for a valid number; any other answer is the message to show. */
    public static final String IDCARD = "IDCARD";

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * IDCARD for a 15-digit number or an 18-character one whose last character matches the check
     * code of the first 17 digits; else the reason.
     */
    public static String checkCard(String number) {
        if (number == null) {
            return "请输入证件号码";
        }
        String card = number.trim().toUpperCase();
        if (card.matches("\\d{15}")) {
            return IDCARD;
        }
        if (!card.matches("\\d{17}[\\dX]")) {
            return "身份证号码格式不正确";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != card.charAt(17)) {
            return "身份证号码校验位不正确";
        }
        return IDCARD;
    }
}
