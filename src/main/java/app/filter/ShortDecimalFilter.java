/*
 * Validates a short decimal by composing the text after the edit. The rules are no leading dot, a
 * single dot, a leading zero only as 0 or 0.xx, at most two integer digits and two fraction
 * digits. Rejections return the replaced slice of dest, which leaves the field unchanged. A
 * too-long fraction after "0." instead returns an empty string.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入数字保留两位小数
 */
public class ShortDecimalFilter implements InputFilter {

    int decimalPlaces = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 拼接输入后的完整文本
        CharSequence headSequence = dest.subSequence(0, dstart);
        CharSequence endSequence = dest.subSequence(dend, dest.length());
        String nextString = new StringBuilder()
                .append(headSequence.toString())
                .append(source)
                .append(endSequence)
                .toString();

        // 不允许输入时保留被替换的原内容
        CharSequence deleteString = dest.subSequence(dstart, dend);

        //如果第一位是"."则不允许输入 如:.03
        if (nextString.indexOf(".") == 0) {
            return deleteString;
        }

        //如果有多个".", 不允许输入
        if (nextString.indexOf(".") != nextString.lastIndexOf(".")) {
            return deleteString;
        }

        //如果第一位是"0", 第二位必须是"."  如:001 不允许输入
        if (nextString.startsWith("0")) {
            if (nextString.length() == 1) {
                return source;
            } else if (nextString.startsWith("0.")) {
                //如果是"0."开头, 判断小位数长度
                if (nextString.substring(2).length() <= decimalPlaces) {
                    return source;
                } else {
                    return "";
                }
            } else if (!nextString.startsWith("0.")) {
                return deleteString;
            }
        }

        //如果没有"."  判断整数位长度
        if (nextString.length() <= 2) {
            return source;
        } else {
            if (nextString.endsWith(".")) {
                return source;
            }
            int index = nextString.indexOf(".");
            if (index >= 0) {
                //如果包含"." 判断总长度 2+1+小数位长度
                if (index <= 2 && nextString.length() < index + decimalPlaces + 2) {
                    return source;
                }
                return deleteString;
            }
            // Three or more characters without a dot, such as "123", exceed two integer digits.
            return deleteString;
        }
    }
}
