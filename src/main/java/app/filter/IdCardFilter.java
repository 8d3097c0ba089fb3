/*
 * Limits input to digits and dots. It allows at most one dot, an integer part of idLength (18)
 * digits and at most 15 fraction digits. Every check reads the current dest and cursor, not the
 * text the edit would produce.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制最大位数过滤
 */
public class IdCardFilter implements InputFilter {

    // 非数字和点
    private Pattern nonDigitDotPattern = Pattern.compile("[^0-9.]");

    private int idLength = 18;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //除数字点之外不允许输入
        Matcher matcher = nonDigitDotPattern.matcher(source);
        if (matcher.find()) {
            return "";
        }

        // A field holding only "." accepts nothing more.
        if (".".equals(dest.toString())) {
            return "";
        }

        //已有小数点时不允许再输入小数点
        if (dest.toString().contains(".") && ".".equals(source)) {
            return "";
        }

        //小数位数限制
        String[] splitStr = dest.toString().split("\\.");
        int pointIndex = dest.toString().indexOf(".");
        // With 15 fraction digits present, typing after the dot is refused; edits before the dot
        // still go through.
        if (splitStr.length == 2 && splitStr[1].length() >= 15 && dstart > pointIndex) {
            return "";
        }

        //整数已经是最大位数
        if (splitStr.length > 0 && splitStr[0].length() == idLength) {
            //输入小数点放行
            if (".".equals(source)) {
                return null;
            }
            //如果之前有输入过小数点并且越过了小数点允许输入
            else if (dest.toString().contains(".") && pointIndex < dstart) {
                return null;
            }
            //其余不允许输入
            else {
                return "";
            }
        }
        return null;
    }
}
