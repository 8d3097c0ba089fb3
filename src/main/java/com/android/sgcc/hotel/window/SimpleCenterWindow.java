/*
 * Center dialog with a title, scrollable content and two buttons. It is configured through setters
 * that onCreate reads once, so setters called after creation change the fields but not the shown
 * views. An empty button text keeps the text the layout gives that button. A button with no
 * listener gets a DismissClickListenerOne or DismissClickListenerTwo, which closes the window.
 */
package com.android.sgcc.hotel.window;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.android.sgcc.hotel.R;

import com.lxj.xpopup.core.CenterPopupView;

public class SimpleCenterWindow extends CenterPopupView {
    private CharSequence titleText;
    private CharSequence contentText;
    private String leftText;
    private String rightText;
    /**
     * View.OnClickListener, reached by its short name through the popup's View ancestry.
     */
    private OnClickListener leftClickListener;
    private OnClickListener rightClickListener;

    public SimpleCenterWindow(Context context) {
        super(context);
    }

    public void setTitle(CharSequence title) {
        titleText = title;
    }

    public void setContent(CharSequence content) {
        contentText = content;
    }

    public void setLeftText(String text) {
        leftText = text;
    }

    public void setRightText(String text) {
        rightText = text;
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(OnClickListener listener) {
        rightClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_private_layout_simple_center;
    }

    /** Shows the texts set before; a button without its own listener closes the window. */
    @Override
    protected void onCreate() {
        TextView titleView = findViewById(R.id.item_sc_title_view);
        TextView contentView = findViewById(R.id.item_sc_content_view);
        TextView leftView = findViewById(R.id.item_sc_left_view);
        TextView rightView = findViewById(R.id.item_sc_right_view);
        titleView.setText(titleText);
        contentView.setText(contentText);
        // ScrollingMovementMethod lets long content scroll inside its TextView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(leftText)) {
            leftView.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightView.setText(rightText);
        }
        // A custom listener replaces the dismissing one entirely, so it must call dismiss() itself
        // if the dialog should close.
        leftView.setOnClickListener(leftClickListener == null ? new DismissClickListenerOne(this) : leftClickListener);
        rightView.setOnClickListener(rightClickListener == null ? new DismissClickListenerTwo(this) : rightClickListener);
    }
}
