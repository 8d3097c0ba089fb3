package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class IllegalCharFilter implements InputFilter {

    /**
     * 1.可以输入数字
     * 2.可以输入字母
     * 3.可以输入汉字、英文句号、顿号、逗号、句号等标点符号
     * 4.可以输入常见的全角字符和特殊字符 包括全角字母、数字、部分标点和符号等
     * 5.可以输入回车键
     */
    private final Pattern pattern = Pattern.compile(
            "[^a-zA-Z0-9...——–、。…………‘’“”【】《》·.•〈〉⋯――〔〕『』〖〗€" +
                    "\\uFF00-\\uFFFF " +     // 允许全角字符
                    "\\u0000-\\u00FF " +     // 允许常见ASCII符号
                    "\\u4E00-\\u9FA5_]"      // 允许中文字符和下划线
    );

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (pattern.matcher(source).find()) {
            return "";  // 返回空字符串以删除输入的非法字符
        } else {
            // 不做任何修改，允许输入
            return null;
        }
    }
}
