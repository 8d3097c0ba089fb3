/*
 * Allows only digits and blocks leading zeros. Once the field is exactly "0", nothing more can be
 * typed, and a 0 inserted at the start in front of existing digits is refused.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//数字且不为零过滤：
public class DigitsNoLeadingZeroFilter implements InputFilter {
    private final Pattern nonDigitPattern = Pattern.compile("[^0-9]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher = nonDigitPattern.matcher(source);
        if (matcher.find()) {
            // 过滤掉非数字的字符
            return "";
        }
        if ("0".equals(dest.toString())) {
            // 内容为 "0" 时不允许继续输入
            return "";
        }
        // dend < dest.length() means digits remain after the insertion point. Typing 0 into an
        // empty field therefore still passes.
        if (dstart == 0 && end > start && source.charAt(start) == '0' && dend < dest.length()) {
            // 不允许在已有数字前输入 "0"
            return "";
        }
        return null;
    }
}
