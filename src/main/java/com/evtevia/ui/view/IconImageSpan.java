/*
 * Overrides only how an ImageSpan draws its drawable: the canvas is moved to x and to a top edge
 * worked out from the paint's font metrics, and the drawable is painted there.
 */
package com.evtevia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Icon drawn in a line of text, centred on the text's height.
 */
public class IconImageSpan extends ImageSpan {

    public IconImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so (descent + ascent) / 2 is the glyph middle
        // relative to it; e.g. ascent -40, descent 10 and a drawable 30 high give y - 15 - 15 = y
        // - 30.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // save and restore undo the translate, so text drawn after the icon is not shifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
