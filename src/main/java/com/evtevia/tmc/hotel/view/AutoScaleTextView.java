package com.evtevia.tmc.hotel.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shrinks its text one pixel at a time until it fits the width inside the padding. It never goes
 * below 42 px.
 */
public class AutoScaleTextView extends AppCompatTextView {
    //在xml布局文件中使用时自动调用
    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaintAndSize();
    }

    private Paint paint;
    private float minTextSize;
    private float maxTextSize;

    // 以当前字号为上限（不大于42时取48），下限为42
    private void initPaintAndSize() {
        paint = new Paint();
        paint.set(this.getPaint());
        maxTextSize = getTextSize();
        // 12 * 3 + 6 is 42. A starting size at or below 42 px is raised to 48 px, so the upper
        // bound is always above the lower bound.
        if (maxTextSize <= 12 * 3 + 6) {
            maxTextSize = (12 * 4);
        }
        minTextSize = 12 * 3 + 6;
    }

    private void autoScaleText(String text, int maxWidth) {
        // getWidth() is 0 before the first layout, so early text changes stop here. onSizeChanged
        // scales again once a width exists.
        if (maxWidth <= 0) return;
        int availableWidth = maxWidth - this.getPaddingLeft() - this.getPaddingRight();
        float tempSize = maxTextSize;
        paint.setTextSize(tempSize);
        // Measuring uses the copied paint, so the view's own paint only changes when the final
        // size is set. Example: 48 px text that first fits at 45 px takes three steps.
        while (tempSize > minTextSize && paint.measureText(text) > availableWidth) {
            tempSize = tempSize - 1;
            if (tempSize <= minTextSize) {
                tempSize = minTextSize;
                break;
            }
            paint.setTextSize(tempSize);
        }
        // getTextSize() also reports pixels, so both bounds and the result stay in px.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempSize);
    }

    /**
     * This method is called when the text is changed, in case any subclasses
     * would like to know.
     *
     * @param text       The text the TextView is displaying
     * @param start      The offset of the start of the range of the text
     *                   that changed.
     * @param lengthBefore The length of the former text that has been changed
     * @param lengthAfter  The length of the replacement modified text.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        autoScaleText(text.toString(), getWidth());
    }

    /**
     * This is called during layout when the size of this view has changed. If
     * you were just added to the view hierarchy, you're called with the old
     * values of 0.
     *
     * @param w Current width of this view.
     * @param h Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a width change rescales the text. A height-only change leaves the size as it is.
        if (w != oldw) {
            autoScaleText(this.getText().toString(), w);
        }
    }
}
