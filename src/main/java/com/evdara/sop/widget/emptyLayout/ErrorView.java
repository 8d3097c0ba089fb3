/*
 * Placeholder for the error state with a tip, an icon and a button; the factory also builds it for
 * the Default type. Content calls do nothing.
 */
package com.evdara.sop.widget.emptyLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdara.sop.R;

class ErrorView extends LinearLayout implements IDealView {
    private TextView txtTip;
    private ImageView imgIcon;
    private Button btnRest;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.txtTip = (TextView) findViewById(R.id.txtTip);
        this.imgIcon = (ImageView) findViewById(R.id.img_icon);
        // All three lookups happen only after inflation, so setters on an instance that was not
        // inflated throw NullPointerException.
        this.btnRest = (Button) findViewById(R.id.btnReset);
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
        this.btnRest.setText(btnText);
    }

    @Override
    public void setContent(String content) {

    }

    @Override
    public void setIconResource(int resId) {
        this.imgIcon.setImageResource(resId);
    }

    @Override
    public void setClickLister(OnClickListener onClickListener) {
        if (onClickListener != null) {
            this.btnRest.setOnClickListener(onClickListener);
        }
    }
}
