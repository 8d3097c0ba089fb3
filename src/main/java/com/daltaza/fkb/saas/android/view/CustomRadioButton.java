/*
 * A RadioButton that repositions its left compound drawable on each draw. When gravity is exactly
 * CENTER it shifts the icon so that icon and text together sit in the middle of the button;
 * otherwise it pins the icon at the left edge.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CustomRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getCompoundDrawables()[0];
        int offset = 0;
        // Gravity must equal CENTER exactly; any other value, including CENTER_VERTICAL alone,
        // keeps the offset at 0.
        if (getGravity() == Gravity.CENTER) {
            Paint mPaint = getPaint();
            String text = getText().toString();
            float mWidth = mPaint.measureText(text);
            // The offset is half the width left over after the icon and the measured text: width
            // 300, icon 40 and text 100 give (300-40-100)/2 = 80.
            offset = (int) (getWidth() - drawable.getIntrinsicWidth() - mWidth);
            offset /= 2;
        }
        drawable.setBounds(offset, 0, offset + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
