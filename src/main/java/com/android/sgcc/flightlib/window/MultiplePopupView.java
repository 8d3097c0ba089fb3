/*
 * Shows a message with a left and a right button. Setter calls made after onCreate has run reach
 * no view. Each button receives its listener exactly as stored, so a button whose listener was
 * never set gets null, and this class adds no dismissal to either button.
 */
package com.android.sgcc.flightlib.window;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.sgcc.flightlib.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered dialog with content text and two buttons. The setters only store values and redraw
 * nothing; onCreate puts them on the views.
 */
public class MultiplePopupView extends CenterPopupView {
    private CharSequence contentText;
    private View.OnClickListener leftOnClickListener;
    private View.OnClickListener rightOnClickListener;
    /**
     * Stays 0 when its setter is not called, and setTextColor(0) draws fully transparent text.
     */
    private int leftTextColor;
    private int rightTextColor;
    private String leftText;
    private String rightText;

    public MultiplePopupView(Context context) {
        super(context);
        // The texts start as empty strings, so onCreate passes null to setText only when a setter
        // has stored null.
        contentText = "";
        leftText = "";
        rightText = "";

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_window_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView contentView = findViewById(R.id.window_confirm_msg_view);
        TextView leftView = findViewById(R.id.window_confirm_left_view);
        TextView rightView = findViewById(R.id.window_confirm_right_view);
        contentView.setText(contentText);
        leftView.setText(leftText);
        rightView.setText(rightText);
        leftView.setTextColor(leftTextColor);
        rightView.setTextColor(rightTextColor);
        leftView.setOnClickListener(leftOnClickListener);
        rightView.setOnClickListener(rightOnClickListener);
    }

    public void setRightTextColor(int color) {
        this.rightTextColor = color;
    }

    public void setLeftTextColor(int color) {
        this.leftTextColor = color;

    }

    public void setContentText(CharSequence text) {
        this.contentText = text;
    }

    public void setLeftText(String text) {
        this.leftText = text;
    }

    public void setLeftOnClickListener(View.OnClickListener onClickListener) {
        this.leftOnClickListener = onClickListener;
    }

    public void setRightText(String text) {
        this.rightText = text;
    }

    public void setRightOnClickListener(View.OnClickListener onClickListener) {
        this.rightOnClickListener = onClickListener;
    }
}
