/*
 * Error placeholder for the ErrorDetail type. It has the same tip, icon and button as ErrorView
 * plus a content text. Unlike the other placeholders it is public.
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

public class ErrorViewDetail extends LinearLayout implements IDealView {

    private TextView txtTip;
    private ImageView imgIcon;
    private Button btnRest;
    private TextView txtContent;

    public ErrorViewDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.txtTip = (TextView) findViewById(R.id.txtTip);
        this.imgIcon = (ImageView) findViewById(R.id.img_icon);
        this.btnRest = (Button) findViewById(R.id.btnReset);
        // The layout must contain all four ids, or the matching setter throws
        // NullPointerException.
        this.txtContent = (TextView) findViewById(R.id.txtContent);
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
        this.txtContent.setText(content);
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
