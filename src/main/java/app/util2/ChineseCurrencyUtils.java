/*
 * Turns a decimal amount string into uppercase Chinese financial wording. toChineseAmount first
 * has formatAmount round the input to two decimals. It splits the result at the point, and
 * convertDigits spells each integer digit with a positional unit from upUnits and each fraction
 * digit with a unit from downUnits. The joined text then goes to cleanUpZeros, which drops leading
 * zeros, zero digits with their units and zero jiao or fen. The three tables are static arrays
 * that are only read by index.
 */
package app.util2;

import java.text.DecimalFormat;

public class ChineseCurrencyUtils {

    /**
     * 金额数字对应大写中文
     */
    private static String[] digits = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};

    /**
     * 金额单位，圆以上
     */
    private static String[] upUnits = {"圆", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "万"};

    /**
     * 金额单位，圆以下
     */
    private static String[] downUnits = {"分", "角"};

    /**
     * 把输入的金额转换为汉语中的金额大写
     *
     * @param numberOfMoney 输入的金额
     * @return String 对应的汉语大写
     */
    public static String toChineseAmount(String numberOfMoney) {
        if ("".equals(numberOfMoney))
            return "";
        if ("0.0".equals(numberOfMoney)) {
            return "零圆整";
        }
        numberOfMoney = formatAmount(numberOfMoney);
        // For valid input formatAmount leaves a point and exactly two fraction digits, so "12.5"
        // arrives here as "12.50" and decStr is always two characters.
        int dec = numberOfMoney.indexOf(".");
        String intStr = numberOfMoney.substring(0, dec);
        String decStr = numberOfMoney.substring(dec + 1);
        // Units follow each digit's distance from the units place, so "105" becomes "壹佰零拾伍圆".
        String intUnit = convertDigits(1, intStr);
        String decUnit = "00".equals(decStr) ? "整" : convertDigits(2, decStr);
        // With "105.50" the joined text "壹佰零拾伍圆伍角零分" is cleaned to "壹佰零伍圆伍角".
        String result = intUnit + decUnit;
        //去掉繁琐的单位
        result = cleanUpZeros(result);
        return result;
    }

    /**
     * 去除大写金额中多余的零及单位
     */
    private static String cleanUpZeros(String result) {
        if ("".equals(result))
            return "";
        //去掉开头的零及其单位
        while (result.charAt(0) == '零') {
            // Each digit is followed by exactly one unit character, so dropping two characters
            // removes a leading zero together with its unit; "0.50" arrives as "零圆伍角零分" and leaves
            // as "伍角零分".
            result = result.substring(2);
            // When nothing but zeros and units was present, this stops before charAt(0) is called
            // on an empty string.
            if (result.length() == 0)
                return "零";
        }
        String[] remove1 = {"零仟", "零佰", "零拾"};
        String[] remove2 = {"零亿", "零万", "零元", "零整"};
        String[] remove3 = {"亿", "万", "元", "元整"};
        String[] remove4 = {"零角", "零分"};
        for (int i = 0, len1 = remove1.length; i < len1; i++) {
            result = result.replaceAll(remove1[i], "零");
        }
        // remove2[i] is replaced by remove3[i], so the two arrays must keep the same length and
        // order; runs of 零 are collapsed first so that a single zero sits directly before the
        // unit.
        for (int i = 0, len2 = remove2.length; i < len2; i++) {
            //先合并连续的零，再替换单位前的零
            result = result.replaceAll("零零零", "零").replaceAll("零零", "零").replaceAll(remove2[i], remove3[i]);
        }
        for (int i = 0, len4 = remove4.length; i < len4; i++) {
            // Zero jiao and zero fen are dropped entirely, turning "伍角零分" into "伍角".
            result = result.replaceAll(remove4[i], "");
        }
        // 亿 directly followed by 万 means the whole 万 group was zero, so only 亿 is kept.
        result = result.replaceAll("亿万", "亿");
        //圆前为零时去掉所有零
        int index = result.indexOf("圆");
        // index > 0 keeps substring(index - 1, index) in range when 圆 is the first character.
        if (index > 0) {
            String charBeforeYuan = result.substring(index - 1, index);
            if ("零".equals(charBeforeYuan)) {
                // replace removes every 零 in the text, not only the one before 圆.
                result = result.replace("零", "");
            }
        }
        return result;
    }

    private static String convertDigits(int t, String unStr) {
        int len = unStr.length();
        String result = "";
        for (int i = 0; i < len; i++) {
            // Subtracting the code of '0' (48) turns a digit character into its index in digits.
            int temp = (int) unStr.charAt(i) - 48;
            // t picks the unit table: 1 for the integer part, 2 for the two fraction digits; any
            // other value leaves the result empty.
            if (t == 1) {
                //元以上
                result += digits[temp] + upUnits[len - i - 1];
            } else if (t == 2) {
                //元以下
                result += digits[temp] + downUnits[len - i - 1];
            }
        }
        return result;

    }

    private static String formatAmount(String money) {
        if ("".equals(money))
            return "";
        double oldValue = Double.parseDouble(money);
        double newValue = oldValue * 100.0;
        // Adding half a cent before the later truncation rounds half up: 12.347 becomes 12.352
        // here and ends as "12.35".
        newValue += 0.5;  // 四舍五入
        newValue = newValue / 100;  //四舍五入保留到分
        // Three decimals let the cut below truncate instead of rounding a second time, and "##0"
        // keeps at least one integer digit, so 0.5 formats as "0.500".
        DecimalFormat df = new DecimalFormat("##0.000");
        String newMoney = df.format(newValue);
        int dec = newMoney.indexOf(".");
        String intStr = newMoney.substring(0, dec);
        // The 13-digit limit matches the 13 entries of upUnits that convertDigits indexes.
        if (intStr.length() > 13) {

            System.out.println("输入数据过大，整数部分最多13位！");

            return "";
        }
        String decStr = newMoney.substring(dec + 1);
        if (decStr.length() > 2) {
            newMoney = intStr + "." + decStr.substring(0, 2);
        }

        return newMoney;
    }
}
