/*
 * Draws an ImageSpan's drawable centred vertically on the text line rather than resting on the
 * baseline.
 */
package com.evtevia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

//通过继承ImageSpan添加一个可以上下居中的ImageSpan
public class CenteredImageSpan extends ImageSpan {

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // image to draw
        Drawable b = getDrawable();
        // font metrics of text to be replaced
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint between ascent and descent around baseline y, less half the bottom of
        // the drawable's bounds. For example, y 100, ascent -40, descent 10 and bottom 30 give
        // (110 + 60) / 2 - 15 = 70.
        int transY = ((y + fm.descent + y + fm.ascent) / 2   //计算y方向的位移
                - b.getBounds().bottom/2); //算出需要Y平移的距离
        canvas.save();
        canvas.translate(x, transY);  //position the bitmap
        b.draw(canvas);
        canvas.restore();
    }

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }
}
