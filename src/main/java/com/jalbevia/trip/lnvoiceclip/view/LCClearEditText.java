/*
 * An edit text with a clear button drawn as its right compound drawable. The button shows only
 * while the field has focus and holds text, and releasing a touch over it clears the text. The
 * view registers itself as its own focus listener and text watcher. An outside focus listener is
 * stored and called after the icon is updated, while outside text watchers are added to the view
 * directly.
 */
package com.jalbevia.trip.lnvoiceclip.view;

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

import com.jalbevia.trip.lnvoiceclip.R;

import app.util.ScreenUtils;

public class LCClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {



    private Drawable clearIcon;

    private boolean hasFocus;

    private OnFocusChangeListener focusListener;

    private TextWatcher textWatcher;

    public LCClearEditText(Context context) {
        this(context, null);
    }

    public LCClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LCClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from the three-argument constructor, which the other two chain to, so every instance
     * runs it. A drawableRight given in XML is used as the icon; otherwise the bundled mipmap is
     * used.
     */
    private void initView() {
        clearIcon = getCompoundDrawables()[2];//drawableRight
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.input_clean_icon);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so without this line the icon
        // would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        //default hide the clear icon
        setClearIconVisible(false);

        //addListener
        super.setOnFocusChangeListener(this);
        // Both registrations go through super. The overridden setOnFocusChangeListener would only
        // store this view as the outside listener, and onFocusChange would then call itself
        // endlessly.
        super.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (null != textWatcher) {
            textWatcher.afterTextChanged(s);
        }
    }

    /**
     * Outside watchers are registered with the view itself, so each is kept and can be removed
     * again.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (null != textWatcher) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    // when ClearEditText getFocus hide or show the clear icon
    // on this case it's just like a TextWatcher
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focus state is kept because onTextChanged updates the icon only while focused, so
        // text set on an unfocused field shows no icon.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (this.hasFocus) {
            setClearIconVisible(s.length() > 0);
        }

        if (null != textWatcher) {
            textWatcher.onTextChanged(s, start, count, after);
        }
    }

    //if user touch the clear icon
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This test runs only while the icon is shown, because hiding it removes the right
            // drawable.
            if (getCompoundDrawables()[2] != null) {
                // The hit area is the strip between the right padding and the total right padding,
                // which covers the icon and its drawable padding. For example, width 600,
                // paddingRight 20 and totalPaddingRight 120 accept x between 480 and 580. Clearing
                // triggers onTextChanged, which hides the icon on a focused field.
                boolean isClearTouched = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));
                if (isClearTouched && !TextUtils.isEmpty(getText())) {
                    getText().clear();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only the right slot changes; the other three compound drawables are kept. The drawable
     * padding is set again on every call.
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        setCompoundDrawablePadding(ScreenUtils.pxToDp(getContext(), 50.0F));
    }

}
