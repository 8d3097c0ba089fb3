/*
 * Builds an OK/cancel dialog whose texts come from chainable setters that only store values; the
 * views exist only after onCreate inflates the layout, and refreshContent copies the stored values
 * into them. show() refreshes again, so setters called on a dialog that was already created take
 * effect when it is next shown. Button taps go to the listener and do not close the dialog.
 */
package com.evtevia.tts.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tts.R;

/**
 * 功能：通用弹窗
 */
public class CommonDialog extends Dialog {

    private String title;
    private String message;
    private boolean hideNegative = false;
    /**
     * Public, so callers may also assign it directly; it is read at tap time, not when the
     * handlers are bound.
     */
    public OnDialogButtonClickListener listener;
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView titleView;
    private TextView messageView;
    private String positiveText;
    private String negativeText;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Neither click handler dismisses the dialog; the listener has to call dismiss() if closing is
     * wanted. With a null listener a tap only records the analytics click.
     */
    private void bindClickListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void findViews() {
        negativeButton = findViewById(R.id.btn_negative);
        positiveButton = findViewById(R.id.btn_positive);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
    }

    /**
     * Must run after findViews, since all four views are null before onCreate. An empty title
     * hides the title row, an empty message leaves whatever text the view already had, and empty
     * button texts fall back to 确定 and 取消.
     */
    private void refreshContent() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        } else {
            positiveButton.setText("确定");
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setText("取消");
        }
        if (hideNegative) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // Outside taps do not close this dialog.
        setCanceledOnTouchOutside(false);
        findViews();
        refreshContent();
        bindClickListeners();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views are found before
        // refreshContent touches them.
        super.show();
        refreshContent();
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public CommonDialog setListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public CommonDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 功能：弹窗按钮事件回调
     */
    public interface OnDialogButtonClickListener {

        void onNegativeClick();

        void onPositiveClick();
    }
}
