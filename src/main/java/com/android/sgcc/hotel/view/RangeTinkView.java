/*
 * A RelativeLayout that inflates a left label and a right label for the ends of a range, and holds
 * the RangeSeekBar passed to setSeekBar. Layout and drawing pass straight through to
 * RelativeLayout.
 */
package com.android.sgcc.hotel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sgcc.hotel.R;
import com.jaygoo.widget.RangeSeekBar;

/**
 * 范围滑动组件
 */
public class RangeTinkView extends RelativeLayout {
    /**
     * minValueText and maxValueText are the left and right labels of the inflated layout. They are
     * package-private, so classes in this package can reach them directly.
     */
    TextView minValueText;
    TextView maxValueText;
    RangeSeekBar seekBar;

    /**
     * Each constructor chains down to the three-argument one, so initView runs once whichever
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

    /** Inflates the two range labels into this layout. */
    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout as this view's child, so the
        // labels are then found inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_private_rank_tink, this);
        minValueText = view.findViewById(R.id.tv_tink_left);
        maxValueText = view.findViewById(R.id.tv_tink_right);
    }

    public void setSeekBar(RangeSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
