package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class TextInputFilter implements InputFilter {
    // 允许的字符集合，空格、换行、回车和制表符在 filter 中单独拦截
    private final Pattern pattern = Pattern.compile(
            "[^a-zA-Z0-9...——–、。…………‘’“”【】《》·.•〈〉⋯――〔〕『』〖〗€" +
                    "\\uFF00-\\uFFFF " +     // 允许全角字符
                    "\\u0000-\\u00FF " +     // 允许常见ASCII符号
                    "\\u4E00-\\u9FA5_]"      // 允许中文字符和下划线
    );

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inputString = source.toString();
        // 检查输入是否为换行、回车或制表符
        if (inputString.contentEquals("\n") || inputString.contentEquals("\r") || inputString.contentEquals("\t")) {
            // 禁用回车键功能
            return "";
        }else if (inputString.contentEquals(" ")) {
            return "";
        }else if (pattern.matcher(source).find()) {

            // 禁止输入不在允许范围内的字符
            return ""; // 返回空字符串以删除输入的字符
        } else {
            // 允许输入
            return null;
        }
    }
}
