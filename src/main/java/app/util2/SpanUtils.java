/*
 * Copies a string and makes it bold from index 4 up to 16 or 9 characters before its end.
 */
package app.util2;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public class SpanUtils
{
    public static SpannableStringBuilder applyBoldRange16(String content)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        StyleSpan nBold = new StyleSpan(Typeface.BOLD);
        // With 30 characters the bold covers indexes 4 to 14. Content shorter than 20 characters
        // puts the end before the start, which setSpan rejects. Text inserted at the span's end
        // turns bold; text inserted at its start does not.
        builder.setSpan(nBold, 4, content.length() - 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder applyBoldRange9(String content)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        StyleSpan nBold = new StyleSpan(Typeface.BOLD);
        // This variant needs content of at least 13 characters.
        builder.setSpan(nBold, 4, content.length() - 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }
}
