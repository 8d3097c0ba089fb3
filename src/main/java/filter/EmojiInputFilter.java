package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (pictographs, dingbats, flags, joiners and variation selectors) from typed or
 * pasted text; everything else passes.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int count = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(cp);
            }
            i += count;
        }
        // null keeps the input as it is
        return kept;
    }

    static boolean isEmoji(int cp) {
        return cp >= 0x1F000 && cp <= 0x1FAFF          // pictographs, emoticons, flags, symbols
                || cp >= 0x2600 && cp <= 0x27BF        // miscellaneous symbols, dingbats
                || cp >= 0x2300 && cp <= 0x23FF        // technical symbols (watch, hourglass)
                || cp >= 0x2B00 && cp <= 0x2BFF        // arrows, stars
                || cp >= 0xFE00 && cp <= 0xFE0F        // variation selectors
                || cp == 0x200D || cp == 0x20E3        // joiner, keycap
                || cp >= 0xE0020 && cp <= 0xE007F;     // tag characters
    }
}
