// Stand-in for the cashier SDK's spannable text builder: appended pieces, each with its own colour and click span.
package com.evdara.sop.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;

        Builder(CharSequence first) {
            append(first);
        }

        /** Starts a new piece; the setters below style this piece. */
        public Builder append(CharSequence piece) {
            start = text.length();
            text.append(piece == null ? "" : piece);
            return this;
        }

        public Builder setForegroundColor(int color) {
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return text;
        }
    }
}
