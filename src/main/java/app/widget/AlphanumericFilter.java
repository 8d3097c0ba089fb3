/*
 * InputFilter that rejects an entire insertion when it holds any character other than ASCII
 * letters, digits or '*'; accepted input passes through unchanged.
 */
package app.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlphanumericFilter implements InputFilter {

    /**
     * Negated class: find() succeeds as soon as one disallowed character appears.
     */
    private Pattern pattern = Pattern.compile("[^a-zA-Z0-9*]");

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
        //如果包含其他字符，就拒绝本次输入
        Matcher mStart = pattern.matcher(charSequence);
        if (mStart.find()) {
            // Returning an empty string drops the whole insertion, for example a paste of "ab-1"
            // adds nothing; returning null keeps the source as typed. The matcher scans the whole
            // source, not only the i to i1 range.
            return "";
        }
        return null;
    }
}
