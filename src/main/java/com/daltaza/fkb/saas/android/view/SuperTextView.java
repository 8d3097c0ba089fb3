/*
 * A TextView that builds styled text in a chain. setSpannableText starts a new SpannableString,
 * each span method styles the whole of that string, and appendSpannable adds it to the end of the
 * text already shown. setSpannableText must be called first: until then spannableString is null,
 * so the span methods and appendSpannable would fail.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    /**
     * Holds the string currently being styled; each call to setSpannableText replaces it.
     */
    private SpannableString spannableString;
    /**
     * Cached when the text is set, and used as the end of every span so each style covers the
     * whole string.
     */
    private int length;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public SuperTextView setSpannableText(CharSequence charSequence) {
        spannableString = new SpannableString(charSequence);
        length = charSequence.length();
        return this;
    }

    public SuperTextView appendSpannable() {
        this.append(spannableString);
        return this;
    }

    public SuperTextView colorSpan(int color) {
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the range is not
        // coloured.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SuperTextView sizeSpan(int size) {
        // The true flag makes the size count in dp, not pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SuperTextView styleSpan(CharacterStyle characterStyle) {
        spannableString.setSpan(characterStyle, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
