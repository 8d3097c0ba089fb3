/*
 * Accepts inserted text only when every character lies in the CJK range U+4E00 to U+9FA5; mixed
 * text such as "中a" is dropped whole.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 汉字过滤器
 */
public class ChineseCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //只能是汉字
        return source.toString().matches("[\u4E00-\u9FA5]+") ? null : "";
    }
}
