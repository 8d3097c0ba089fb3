/*
 * Placeholder for the empty state, showing a tip and an optional icon; button text, content and
 * click listener calls do nothing.
 */
package com.evdara.sop.widget.emptyLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdara.sop.R;

class EmptyView extends LinearLayout implements IDealView {
    private TextView txtTip;
    private ImageView imgIcon;


    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are looked up only here, so setters need an inflated instance; calling them
        // earlier throws NullPointerException.
        this.txtTip = (TextView) findViewById(R.id.txtTip);
        this.imgIcon = (ImageView) findViewById(R.id.img_icon);
    }

    @Override
    public void setVisibility(boolean b) {
        setVisibility(b ? VISIBLE : GONE);
    }

    @Override
    public void setTipText(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            this.txtTip.setText(tip);
        }
    }

    @Override
    public void setBtnText(String btnText) {

    }

    @Override
    public void setContent(String content) {

    }

    @Override
    public void setIconResource(int resId) {
        // A zero id hides the icon but keeps its space, since INVISIBLE still takes layout room.
        // EmptyLayoutFrame only passes positive ids here.
        if (resId != 0) {
            this.imgIcon.setVisibility(View.VISIBLE);
            this.imgIcon.setImageResource(resId);
        } else {
            this.imgIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setClickLister(OnClickListener onClickListener) {

    }
}
