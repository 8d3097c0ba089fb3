/*
 * Input filter for amounts in Chinese uppercase numerals: a change is kept only if every character
 * in it is one of the listed numeral or currency characters. Anything else is dropped.
 */
package app.invoice2;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountInputFilter implements InputFilter {

    private final Pattern pattern = Pattern.compile("[零壹贰叁肆伍陆柒捌玖拾佰仟万亿兆角分毫厘整元圆億]*$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // matches() tests the whole source and ignores start and end. An empty source matches, so
        // deletions always pass.
        Matcher matcher = pattern.matcher(source);
        if (!matcher.matches()) {
            return "";
        }
        return source;
    }
}
