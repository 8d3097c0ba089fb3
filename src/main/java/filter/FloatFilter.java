package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only a decimal number through: digits with at most one "." that is not the first character,
 * and no more than decimalDigits digits after it. A refused edit keeps the text it would replace.
 */
public class FloatFilter implements InputFilter {

    private int decimalDigits = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String next = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        CharSequence kept = dest.subSequence(dstart, dend);
        if (!next.matches("\\d*(\\.\\d*)?") || next.startsWith(".")) {
            return kept;
        }
        int dot = next.indexOf('.');
        if (dot >= 0 && next.length() - dot - 1 > decimalDigits) {
            return kept;
        }
        return null;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }
}
