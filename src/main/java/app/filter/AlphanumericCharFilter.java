/*
 * Keeps an edit only when the inserted text is exactly one ASCII letter or digit; a
 * multi-character paste such as "ab" is dropped.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字和字母过滤器
 */
public class AlphanumericCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //大小写字母和数字可输入
        return source.toString().matches("[a-zA-Z0-9]") ? null : "";
    }
}
