/*
 * Centered popup with a title, scrollable content and two buttons, all set through setters before
 * it is shown. onCreate reads every field once, so setters called after creation leave the views
 * unchanged. Button texts keep the layout's own text when left empty, and each button either
 * dismisses by default or runs the caller's listener instead.
 */
package com.evtevia.tmc.hotel.window;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;

/**
 * 只显示文本、带左右两个按钮的简单弹窗
 */
public class SimpleCenterWindow extends CenterPopupView {


    public SimpleCenterWindow(Context context) {
        super(context);
    }

    /**
     * Passed to the views as they are, null included; CharSequence allows styled text.
     */
    private CharSequence title;
    private CharSequence content;

    /**
     * Applied only when non-empty; otherwise the button keeps the text from the layout.
     */
    private String leftText;
    private String rightText;

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_private_layout_simple_center;
    }

    @Override
    protected void onCreate() {

        TextView titleView = findViewById(R.id.item_sc_title_view);
        TextView contentView = findViewById(R.id.item_sc_content_view);
        TextView leftView = findViewById(R.id.item_sc_left_view);
        TextView rightView = findViewById(R.id.item_sc_right_view);


        titleView.setText(title);
        contentView.setText(content);
        // Lets long content scroll inside the TextView itself instead of growing the popup.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());


        if (!TextUtils.isEmpty(leftText)) {
            leftView.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightView.setText(rightText);
        }
        // With no listener, the button calls dismiss() and records the click. A listener that is set
        // replaces this handler entirely, so neither dismiss() nor the tracking call runs for it.
        if (leftClickListener == null) {
            leftView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {

            leftView.setOnClickListener(leftClickListener);
        }


        // Same rule as the left button: a listener that is set replaces the default dismiss() and
        // tracking call.
        if (rightClickListener == null) {
            rightView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {

            rightView.setOnClickListener(rightClickListener);
        }


    }

    /**
     * Read only in onCreate, so they must be set before the popup is created.
     */
    private OnClickListener leftClickListener;
    private OnClickListener rightClickListener;

    public void setLeftClickListener(OnClickListener l) {
        leftClickListener = l;
    }


    public void setRightClickListener(OnClickListener l) {
        rightClickListener = l;
    }

    public void setRightText(String text) {
        rightText = text;
    }

    public void setLeftText(String text) {
        leftText = text;
    }


    public void setTitle(CharSequence text) {
        title = text;
    }

    public void setContent(CharSequence charSequence) {
        this.content = charSequence;
    }
}
