/*
 * Restricts a price to digits with at most one fraction digit, which must be 0 or 5, as in 12.5.
 * Checks read the current dest and cursor position. A dot typed into an empty field is rewritten
 * as "0.".
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 价格输入过滤器
 */
public class PriceInputFilter implements InputFilter {
    private final Pattern nonDigitDotPattern = Pattern.compile("[^0-9.]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        //除数字点之外不允许输入
        Matcher matcher = nonDigitDotPattern.matcher(source);
        if (matcher.find()) {
            return "";
        }

        //如果第一位是0 不允许输入其他数字
        if ("0".equals(dest.toString()) && !".".equals(source.toString())) {
            return "";
        }

        //如果第一位是0, 不允许输入其他数字
        if ("0".equals(dest.toString()) && "0".equals(source.toString())) {
            return "";
        }

        // Returning "0." replaces the typed dot, so the field reads 0. instead of a bare dot.
        if (dest.length() == 0 && ".".equals(source.toString())) {
            return "0.";
        }

        //如果是第一位不允许输入.
        if (".".equals(source.toString()) && dstart == 0) {
            return "";
        }

        //如果不是在末尾输入点, 不允许输入(若是在第一位输入已经被上面拦截)
        //非末尾不允许输入, 但可以在末尾的5之前输入.
        if (".".equals(source.toString()) && dest.length() > 0 && dstart != dest.length()
                && (dstart != dest.length() - 1 || !dest.toString().endsWith("5"))) {
            return "";
        }

        //小数位不能超过一位小数
        String[] splitStr = dest.toString().split("\\.");
        // Once one fraction digit exists, every further insertion is refused, wherever the cursor
        // is.
        if (splitStr.length > 1 && splitStr[1].length() == 1) {
            return "";
        }

        //已有小数点且小数点后为空时, 只能输入5或0
        if (splitStr.length == 1 && dest.toString().contains(".")) {
            if (!"5".equals(source.toString()) && !"0".equals(source.toString()))
                return "";
        }
        return null;
    }
}
