/*
 * EditText that shows a clear icon at its right end while it has focus and holds text, and empties
 * itself when a touch ends over that icon. It registers itself as its own focus listener and text
 * watcher, and its setOnFocusChangeListener override only stores the caller's listener, which
 * onFocusChange calls after updating the icon. The icon is the right compound drawable from the
 * attributes, or a module drawable when none is set.
 */
package com.jalbevia.trip.reimbursement.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalbevia.trip.reimbursement.R;

import app.util.ScreenUtils;

public class RTSClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearIcon;
    private View.OnFocusChangeListener focusListener;
    private TextWatcher textWatcher;
    /**
     * Last focus state from onFocusChange; onTextChanged updates the icon only while it is true.
     */
    private boolean hasFocus;

    public RTSClearEditText(Context context) {
        this(context, null);
    }

    public RTSClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RTSClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();

    }

    private void initClearIcon() {
        // Index 2 of getCompoundDrawables is the right drawable; the order is left, top, right,
        // bottom.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.rts_icon_input_clean_icon);
        }
        // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws with the drawable's own bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Hidden at the start, since the view has no focus yet.
        setClearIconVisible(false);
        // Registered through super, because the focus override below only stores the caller's listener.
        // This view stays the real focus listener and forwards to the stored one.
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }


    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // External watchers are registered with the view itself, so each can be removed again.
        super.addTextChangedListener(watcher);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        focusListener = listener;
    }

    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // Gaining focus shows the icon only if there is text; losing focus always hides it.
            setClearIconVisible(this.getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (this.hasFocus) {
            // Typing into an empty focused field shows the icon, and deleting the last character
            // hides it.
            setClearIconVisible(text.length() > 0);
        }

        if (textWatcher != null) {
            textWatcher.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is checked, so the touch counts by where it ends, not where it began.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean isInnerWidth;
            Drawable icon = this.getCompoundDrawables()[2];

            if (icon != null) {
                // The hit area runs from where the total right padding, icon included, begins to
                // where the plain right padding begins. Example: width 400, total right padding 80
                // and right padding 10 give 320 < x < 390.
                isInnerWidth = event.getX() > (getWidth() - getTotalPaddingRight());
                isInnerWidth = isInnerWidth && event.getX() < (getWidth() - getPaddingRight());
            } else {
                isInnerWidth = false;
            }


            // Clearing runs onTextChanged, which hides the icon while focused.
            if (isInnerWidth && !TextUtils.isEmpty(getText())) {
                this.getText().clear();
            }

        }
        // The event still goes to the normal handling, after a clear as well.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? this.clearIcon : null;
        // The left, top and bottom drawables are kept; only the right one changes.
        this.setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        this.setCompoundDrawablePadding(ScreenUtils.pxToDp(this.getContext(), 50.0F));
    }
}
