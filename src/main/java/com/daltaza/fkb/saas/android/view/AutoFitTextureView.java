/*
 * TextureView that measures itself as the largest rectangle of a chosen width-to-height ratio that
 * fits the space it is offered. A zero on either side of the ratio makes it simply fill that
 * space.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {

    private int ratioWidth = 0;

    private int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Negative values are rejected, and zero on either side turns the ratio off. requestLayout
     * makes onMeasure run again with the new ratio.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // For example, offered 1080x1920 with ratio 3:4, 1920*3/4 = 1440 exceeds 1080, so the
            // size becomes 1080 wide by 1080*4/3 = 1440 high. Integer division truncates the
            // result.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

}
