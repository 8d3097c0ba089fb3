/*
 * Checks each inserted character: it must be a CJK ideograph, an ASCII letter, or a half- or
 * full-width parenthesis. The whole insertion is dropped at the first character that fails, so
 * "ab1" is rejected.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 汉字英文括号过滤器
 */
public class ChineseEnglishBracketFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        char[] value = source.toString().toCharArray();
        for (char c : value) {
            String valueStr = String.valueOf(c);
            //汉字 英文  ()包含全半角
            boolean flag = valueStr.matches("[\u4E00-\u9FA5]+")
                    || valueStr.matches("[a-zA-Z]+")
                    || valueStr.matches("[()（）]");
            if (!flag) {
                return "";
            }
        }
        return null;
    }
}
