/*
 * Builds a styled dialog whose content view is inflated in the constructor, so every view field is
 * ready before show(). Buttons, the button row and both dividers start hidden; the WithLayout,
 * AndDismiss and Dismissible setters show the row and pick paired or single backgrounds from
 * whether the other button is already visible, while plain setNegativeButton and setPositiveButton
 * only set text and listener. A click forwards to a DialogInterface.OnClickListener and then
 * dismisses, which the positive button can opt out of.
 */
package com.evtevia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.R;
import com.evtevia.ui.view.SDAdaptiveTextView;

/**
 * 模仿IOS风格的 Dialog
 *
 */
public class IOSDialog extends Dialog {

    /**
     * Kept as passed to the constructor for resolving string resources; getDialogContext returns
     * it rather than the themed context that getContext() gives.
     */
    private Context context;

    /**
     * 标题内容
     */
    public TextView titleView;

    /**
     * 消息内容
     */
    public SDAdaptiveTextView messageView;


    /**
     * 自定义 view 容器
     */
    private FrameLayout customViewContainer;


    /**
     * 按钮区域分割线
     */
    private View contentDivider;

    /**
     * 按钮布局容器 layout
     */
    private View buttonContainer;

    /**
     * 取消按钮
     */
    public Button negativeButton;

    /**
     * 取消与确定按钮区域分割线
     */
    public View dividerView;

    /**
     * 确定按钮
     */
    public Button positiveButton;

    /**
     * 通知
     */
    private CheckBox noticeCheckBox;

    public IOSDialog(Context context) {
        super(context, R.style.standard_dialog_style);
        init(context, Gravity.CENTER);
    }

    private void init(Context context, int gravity) {
        this.context = context;

        // Inflated here rather than in onCreate, so setters can be called right after
        // construction.
        setContentView(R.layout.dialog_ios_style_layout);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleView = findViewById(R.id.dialog_ios_style_title_view);

        messageView = findViewById(R.id.dialog_ios_style_message_view);
        // Scrolling movement lets a long message scroll inside the text view.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

        customViewContainer = findViewById(R.id.dialog_ios_style_custom_view_container);

        contentDivider = findViewById(R.id.dialog_ios_style_content_button_dividing);
        buttonContainer = findViewById(R.id.dialog_ios_style_button_container);
        negativeButton = findViewById(R.id.dialog_ios_style_negative_button);
        dividerView = findViewById(R.id.dialog_ios_style_button_dividing);
        positiveButton = findViewById(R.id.dialog_ios_style_positive_button);
        noticeCheckBox = findViewById(R.id.cb_notice);

        // Everything in the button area starts hidden; only updateButtonLayout and
        // updateButtonLayoutForNegative make the row and top divider visible again.
        buttonContainer.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        contentDivider.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own shape visible; gravity
            // is always centered here, since the only constructor passes Gravity.CENTER.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = gravity;
            window.setAttributes(attr);
        }
    }


    public void setTitle(int titleId) {
        setTitle(context.getString(titleId));
    }

    public void setTitle(CharSequence title) {
        // Sets the window title as well as the visible title view.
        super.setTitle(title);

        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleTextSize(int size) {
        if (titleView != null) {
            titleView.setTextSize(size);
        }
    }

    public void setMessageTextSize(int size) {
        if (messageView != null) {
            messageView.setTextSize(size);
        }
    }

    public void setMessageTextColor(int color) {
        if (messageView != null) {
            messageView.setTextColor(color);
        }
    }

    public IOSDialog setMessageLeft(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
            messageView.setGravity(Gravity.LEFT);
        }
        return this;
    }

    public IOSDialog setMessageCentered(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
            messageView.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public IOSDialog setMessageDelayed(final CharSequence message) {
        if (messageView != null) {
            // Deferred through the view's message queue instead of being set now; message must be
            // non-null, since the runnable calls toString() on it. Text gravity is left unchanged.
            messageView.post(() -> applyAdaptiveMessage(message));
        }
        return this;
    }

    private void applyAdaptiveMessage(CharSequence message) {
        // 使用SDAdaptiveTextView的自动适配功能
        messageView.setAdaptiveText(message.toString());
    }

    public IOSDialog setMessageResId(int messageId) {
        // Resource messages are always shown centered.
        setMessageCentered(context.getString(messageId));
        return this;
    }

    public IOSDialog setNegativeButtonResId(int negativeButtonTextId, DialogInterface.OnClickListener listener) {
        String negativeButtonText = context.getString(negativeButtonTextId);
        return setNegativeButtonWithLayout(negativeButtonText, listener);
    }

    public IOSDialog setNegativeButtonWithLayout(CharSequence negativeButtonText, DialogInterface.OnClickListener listener) {
        // Shows the row and the negative button before the text is set; plain setNegativeButton
        // alone leaves the negative button hidden.
        updateButtonLayout();
        return setNegativeButton(negativeButtonText, listener);
    }

    public IOSDialog setNegativeButton(CharSequence negativeButtonText, DialogInterface.OnClickListener listener) {
        negativeButton.setText(negativeButtonText);
        negativeButton.setOnClickListener(v -> handleNegativeClick(listener, v));
        return this;
    }

    public void setNegativeButtonTextColor(int color) {
        negativeButton.setTextColor(color);
    }

    public void setNegativeButtonTextSize(int textSize) {
        negativeButton.setTextSize(textSize);
    }

    public IOSDialog setPositiveButtonResId(int positiveButtonTextId, DialogInterface.OnClickListener listener) {
        // The resource variant always dismisses on tap.
        return setPositiveButtonAndDismiss(context.getString(positiveButtonTextId), listener);
    }

    public IOSDialog setPositiveButtonAndDismiss(CharSequence positiveButtonText, DialogInterface.OnClickListener listener) {
        // Worked order: with the negative set first it holds the single full background, so this
        // call sees it visible and switches both to left and right halves with the divider shown;
        // with the positive set first it gets the single background here, and a later
        // updateButtonLayout sees it visible and pairs them. Either order ends with both paired.
        updateButtonLayoutForNegative();
        return setPositiveButton(positiveButtonText, true, listener);
    }

    public IOSDialog setPositiveButtonResIdDismissible(int positiveButtonTextId, boolean dismissible, DialogInterface.OnClickListener listener) {
        String positiveButtonText = context.getString(positiveButtonTextId);
        return setPositiveButtonDismissible(positiveButtonText, dismissible, listener);
    }

    public IOSDialog setPositiveButtonDismissible(CharSequence positiveButtonText, boolean dismissible, DialogInterface.OnClickListener listener) {
        updateButtonLayoutForNegative();
        return setPositiveButton(positiveButtonText, dismissible, listener);
    }

    /**
     * Makes the positive button visible but not the button row, so used alone the button stays
     * inside a container that is still gone.
     */
    public IOSDialog setPositiveButton(CharSequence positiveButtonText, boolean dismissible, DialogInterface.OnClickListener listener) {
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(positiveButtonText);
        // The flag is captured in this listener, so each call to a positive setter replaces both
        // the action and whether a tap closes the dialog.
        positiveButton.setOnClickListener(v -> handlePositiveClick(listener, dismissible, v));
        return this;
    }

    public void setPositiveButtonTextColor(int color) {
        positiveButton.setTextColor(color);
    }

    /** The same text size for both buttons. */
    public void setButtonTextSize(int textSize) {
        setNegativeButtonTextSize(textSize);
        setPositiveButtonTextSize(textSize);
    }

    public void setPositiveButtonTextSize(int textSize) {
        positiveButton.setTextSize(textSize);
    }

    public void setPositiveButtonTypeface(Typeface typeface) {
        positiveButton.setTypeface(typeface);
    }

    /**
     * Only shows the box; its checked state is read through getNoticeCheckBox.
     */
    public void showNoticeCheckBox() {
        noticeCheckBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // Skips a second show while already visible, and any show on a restricted context.
        if (!isShowing() && !getContext().isRestricted()) {
            super.show();
        }
    }

    public void setCustomView(View view) {
        // A null view, or a missing container, leaves both the custom content and the message
        // unchanged; otherwise the previous custom view is replaced and the message hidden.
        if (view != null && customViewContainer != null) {
            customViewContainer.removeAllViews();
            customViewContainer.addView(view);
            messageView.setVisibility(View.GONE);
        }
    }

    public void updateButtonLayout() {
        // Does nothing when the layout lacks the content divider.
        if (contentDivider == null) {
            return;
        }

        buttonContainer.setVisibility(View.VISIBLE);
        contentDivider.setVisibility(View.VISIBLE);

        // A positive button already showing means two buttons, so both get half backgrounds and
        // the middle divider shows; otherwise the negative button alone gets the full-width
        // background.
        if (positiveButton.getVisibility() == View.VISIBLE) {
            dividerView.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.ui_selector_tv_click_left_down);
            negativeButton.setBackgroundResource(R.drawable.ui_selector_tv_click_right_down);
        } else {
            dividerView.setVisibility(View.GONE);
            negativeButton.setBackgroundResource(R.drawable.ui_selector_tv_click_down);
        }

        // Always makes the negative button visible, even before its text is set.
        negativeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of updateButtonLayout keyed on the negative button, but it leaves the positive
     * button's own visibility to setPositiveButton.
     */
    protected void updateButtonLayoutForNegative() {
        buttonContainer.setVisibility(View.VISIBLE);
        contentDivider.setVisibility(View.VISIBLE);

        if (negativeButton.getVisibility() == View.VISIBLE) {
            dividerView.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.ui_selector_tv_click_left_down);
            negativeButton.setBackgroundResource(R.drawable.ui_selector_tv_click_right_down);
        } else {
            dividerView.setVisibility(View.GONE);
            positiveButton.setBackgroundResource(R.drawable.ui_selector_tv_click_down);
        }
    }

    public Context getDialogContext() {
        return context;
    }

    @SensorsDataInstrumented
    private void handleNegativeClick(DialogInterface.OnClickListener listener, View v) {
        // The listener runs before dismiss(), so the dialog is still showing during the callback;
        // the negative button always closes it.
        if (listener != null) {
            listener.onClick(IOSDialog.this, DialogInterface.BUTTON_NEGATIVE);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handlePositiveClick(DialogInterface.OnClickListener listener, boolean dismissible, View v) {
        if (listener != null) {
            listener.onClick(IOSDialog.this, DialogInterface.BUTTON_POSITIVE);
        }
        // The listener receives BUTTON_POSITIVE; the dialog closes only when the flag given to the
        // setter was true.
        if (dismissible) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public CheckBox getNoticeCheckBox() {
        return noticeCheckBox;
    }

    /**
     * 获取确定按钮
     */
    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }

    /**
     * These text-only setters change neither visibility nor backgrounds nor listeners.
     */
    public void setPositiveButtonTextResId(int positiveButtonTextId) {
        positiveButton.setText(positiveButtonTextId);
    }

    public void setNegativeButtonTextResId(int negativeButtonTextId) {
        negativeButton.setText(negativeButtonTextId);
    }

    public void setNegativeButtonText(CharSequence negativeButtonText) {
        negativeButton.setText(negativeButtonText);
    }

    /** Like setNegativeButtonWithLayout: shows the button row, then sets text and listener. */
    public IOSDialog setNegativeButtonAndDismiss(CharSequence negativeButtonText, DialogInterface.OnClickListener listener) {
        return setNegativeButtonWithLayout(negativeButtonText, listener);
    }

    /**
     * The two-argument form always dismisses on tap and updates the button layout, unlike the
     * three-argument setPositiveButton.
     */
    public IOSDialog setPositiveButton(CharSequence positiveButtonText, DialogInterface.OnClickListener listener) {
        return setPositiveButtonAndDismiss(positiveButtonText, listener);
    }

    public IOSDialog setMessage(CharSequence message) {
        // Also centers the text, replacing any earlier gravity.
        return setMessageCentered(message);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }
}
