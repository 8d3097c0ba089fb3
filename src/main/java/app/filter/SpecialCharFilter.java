package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class SpecialCharFilter implements InputFilter {


    /**
     * 1.可以输入数字
     * 2.可以输入字母
     * 3.可以输入汉字、英文句号、顿号、逗号、句号等标点符号
     * 4.可以输入常见的全角字符和特殊字符 包括全角字母、数字、部分标点和符号等
     * 5.禁止输入回车键
     */
    private final Pattern pattern = Pattern.compile(
            "[^a-zA-Z0-9...——–、。…………‘’“”【】《》·.•〈〉⋯――〔〕『』〖〗€" +
                    "\\uFF00-\\uFFFF " +     // 允许全角字符
                    "\\u0000-\\u00FF " +     // 允许常见ASCII符号
                    "\\u4E00-\\u9FA5_]"      // 允许中文字符和下划线
    );


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inputString = source.toString();
        // 检查输入是否为换行符
        if (inputString.contentEquals("\n")) {
            // 禁用回车键功能
            return "";
        } else if (pattern.matcher(source).find()) {
            // 禁止输入不在允许范围内的字符
            return ""; // 返回空字符串以删除输入的字符
        } else {
            // 允许输入
            return null;
        }
    }
}
