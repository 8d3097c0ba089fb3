/*
 * Shrinks the text size so the whole string fits the view's width. The first size change fixes the
 * original size. Each later size or text change measures the text at that original size, then
 * scales it down in proportion when it is too wide, or restores the original when it fits.
 */
package com.android.sgcc.hotel.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoScaleTextView extends androidx.appcompat.widget.AppCompatTextView {
    private Paint paint;
    private float originalTextSize;
    private float scaledTextSize;

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Taken only once, so the scaled sizes set later never become the base for the next fit.
        if (originalTextSize == 0) {
            originalTextSize = getTextSize();
        }
        scaledTextSize = originalTextSize;

        // 初始化时就调整文本大小
        adjustTextSize(getText().toString(), w - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Calls made during construction or before layout see a width of 0, and adjustTextSize
        // returns at once, before it touches paint.
        adjustTextSize(text.toString(), getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private void adjustTextSize(String text, int maxWidth) {
        if (text == null || text.isEmpty() || maxWidth <= 0) return;

        paint.set(getPaint());
        paint.setTextSize(originalTextSize);

        float textWidth = paint.measureText(text);
        if (textWidth > maxWidth) {
            // For example, with an original size of 40 px, a text 300 px wide at that size and 200
            // px available: 40 × 200 / 300 ≈ 26.7 px. Dividing the int by the float gives a float
            // result.
            scaledTextSize = originalTextSize * (maxWidth / textWidth);
        } else {
            scaledTextSize = originalTextSize;
        }

        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
    }
}
