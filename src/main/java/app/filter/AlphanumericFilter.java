/*
 * Drops the entire inserted text if any character in it is outside ASCII letters and digits, so
 * pasting "a-b" inserts nothing. Deletions have an empty source and pass.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//字母数字过滤：
public class AlphanumericFilter implements InputFilter {
    private final Pattern nonAlphanumericPattern = Pattern.compile("[^a-zA-Z0-9]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher = nonAlphanumericPattern.matcher(source);
        // find() stops at the first disallowed character.
        if (matcher.find()) {
            // 过滤掉非字母数字的字符
            return "";
        }
        return null;
    }
}
