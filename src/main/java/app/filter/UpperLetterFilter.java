/*
 * Accepts inserted text only when every character is an ASCII capital A to Z; lowercase or mixed
 * input is dropped, not converted.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只能输入大写字母
 */
public class UpperLetterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //只能是大写字母
        return source.toString().matches("[A-Z]+") ? null : "";
    }
}
