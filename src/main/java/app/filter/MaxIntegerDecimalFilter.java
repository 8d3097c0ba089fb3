/*
 * Limits numeric input to digits and one dot. The integer part may have at most maxIntegerDigits
 * digits (7 unless changed with setMaxIntegerDigits) and the fraction at most two. Each rule
 * inspects the current text and cursor position rather than the text after the edit.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制最大位数过滤
 */
public class MaxIntegerDecimalFilter implements InputFilter {
    private Pattern nonDigitDotPattern = Pattern.compile("[^0-9.]");

    private int maxIntegerDigits = 7;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        //除数字点之外不允许输入
        Matcher matcher = nonDigitDotPattern.matcher(source);
        if (matcher.find()) {
            return "";
        }

        //如果第一位是.不允许输入
        if (".".equals(dest.toString())) {
            return "";
        }

        //如果小数点已经存在不允许再输入小数点
        if (dest.toString().contains(".") && ".".equals(source)) {
            return "";
        }

        // split drops a trailing empty piece, so "12." gives one part and "12.3" gives two;
        // splitStr[0] is the integer part in both cases.
        String[] splitStr = dest.toString().split("\\.");
        int pointIndex = dest.toString().indexOf(".");
        //如果小数位数已经计入两位 并且光标已经越过了小数点  不允许再输入
        if (splitStr.length == 2 && splitStr[1].length() >= 2 && dstart > pointIndex) {
            return "";
        }

        //整数已经是最大位数
        if (splitStr.length > 0 && splitStr[0].length() == maxIntegerDigits) {
            //如果当前输入小数点,允许输入(如果前一位没有输入小数点就已经输入了规定长度的话, 禁止输入)
            if (".".equals(source)) {
                return null;
            }
            //如果当前输入有输入过小数点, 并且当前位置在小数点之后 允许输入
            else if (dest.toString().contains(".") && pointIndex < dstart) {
                return null;
            }
            //其余情况不允许输入
            else {
                return "";
            }
        }
        return null;
    }

    /**
     * Takes effect on the next keystroke; text already in the field is not re-checked.
     */
    public void setMaxIntegerDigits(int maxIntegerDigits) {
        this.maxIntegerDigits = maxIntegerDigits;
    }
}
