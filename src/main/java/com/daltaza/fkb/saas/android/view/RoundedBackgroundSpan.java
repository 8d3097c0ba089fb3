/*
 * Draws a run of text as a tag: getSize reserves its measured width plus PADDING on both sides,
 * and draw fills that width over the line's full top-to-bottom height with a rounded BACKGROUND
 * box, then writes the text in white.
 */
package com.daltaza.fkb.saas.android.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a tag: white text on a rounded coloured background, e.g. the "默认" mark of
 * the default address.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private static final int BACKGROUND = Color.parseColor("#16C9C5");
    private static final float RADIUS = 8f;
    private static final float PADDING = 6f;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // E.g. text measuring 40 px reserves round(40 + 2 * 6) = 52 px, the same width draw
        // computes for the box.
        return Math.round(paint.measureText(text, start, end) + 2 * PADDING);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + 2 * PADDING;
        // The paint is shared with the rest of the line, so its colour is saved here and put back
        // at the end.
        int color = paint.getColor();
        paint.setColor(BACKGROUND);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), RADIUS, RADIUS, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + PADDING, y, paint);
        paint.setColor(color);
    }
}
