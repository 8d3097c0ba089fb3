/*
 * Colours each literal occurrence of a keyword inside a text and also offers a small
 * string-appending builder. highlightText searches a lowercased copy of the content but sets the
 * spans on the original, so match offsets are reused directly on the text that is shown.
 */
package app.util2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description HighlightTextBuilder 关键字高亮工具类
 */
public class HighlightTextBuilder {
    private final StringBuilder builder = new StringBuilder();

    public static SpannableString highlightText(int highlightColor, String content, String keyword) {
        SpannableString highlightSpan = new SpannableString(content);
        // Concatenating with "" turns a null keyword into the text "null" instead of throwing.
        keyword = "" + keyword;
        SpannableString contentSpan = new SpannableString(content.toLowerCase());

        // Pattern.quote makes characters such as "." or "*" in the keyword match literally.
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(contentSpan);
        while (m.find()) {
            int start = m.start();
            int end = m.end();


            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match uncoloured.
            highlightSpan.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return highlightSpan;
    }

    private HighlightTextBuilder() {
    }

    private static HighlightTextBuilder instance;

    public HighlightTextBuilder append(Object text) {
        builder.append(text);
        return this;
    }

    public static HighlightTextBuilder create() {
        // Each call replaces the static instance and returns a fresh, empty builder.
        instance = new HighlightTextBuilder();
        return instance;
    }


    @Override
    public String toString() {
        return builder.toString();
    }
}
