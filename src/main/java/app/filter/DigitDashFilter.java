/*
 * Keeps an edit only when the inserted text is a single digit or '-'; multi-character pastes are
 * dropped.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字和-过滤器
 */
public class DigitDashFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return source.toString().matches("[0-9-]") ? null : "";
    }
}
