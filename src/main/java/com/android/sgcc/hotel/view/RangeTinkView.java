package com.android.sgcc.hotel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;

/**
 * 范围滑动组件
 */
public class RangeTinkView extends RelativeLayout {
    TextView minValueText;
    TextView maxValueText;
    RangeSeekBar seekBar;

    /**
     * Every constructor leads to the three-argument one, so initView runs exactly once whichever
     * constructor is used.
     */
    public RangeTinkView(Context context) {
        this(context, null, 0);
    }

    public RangeTinkView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RangeTinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private native void initView(Context context);

    public native void setSeekBar(RangeSeekBar seekBar);

    @Override
    protected native void onLayout(boolean changed, int l, int t, int r, int b);

    @Override
    protected native void onDraw(Canvas canvas);
}
