/*
 * A RelativeLayout that inflates hotel_private_rank_tink into itself and keeps references to its
 * left and right TextViews. Each constructor chains to the three-argument one, so the layout is
 * inflated once per instance. setSeekBar only stores a RangeSeekBar reference, and onDraw and
 * onLayout just call the parent.
 */
package com.evtevia.tmc.hotel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaygoo.widget.RangeSeekBar;
import com.evtevia.tmc.hotel.R;

public class RangeTinkView extends RelativeLayout {

    TextView leftText;
    TextView rightText;
    RangeSeekBar seekBar;

    public RangeTinkView(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        View          convertView;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root the inflated views are attached here and the call returns this view,
        // so findViewById searches the new children.
        convertView = inflater.inflate(R.layout.hotel_private_rank_tink, this);
        leftText = convertView.findViewById(R.id.tv_tink_left);
        rightText = convertView.findViewById(R.id.tv_tink_right);

    }

    public RangeTinkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeTinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setSeekBar(RangeSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
