/*
 * Text field that shows a clear icon at its right edge while it has focus and holds text, and
 * empties its text when a touch ends over that icon. The view registers itself as its own focus
 * listener and text watcher, so focus and text changes update the icon first and then reach any
 * forwarded listener. The icon comes from the layout's right drawable or a default resource. It is
 * kept in clearIcon because the drawable slot itself is emptied whenever the icon is hidden.
 */
package com.jalbevia.trip.common.view;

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
import androidx.core.content.ContextCompat;

import com.example.common_components.R;

import app.util.ScreenUtils;

public class CityClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
	/**
	 * 删除按钮的引用
	 */
	private Drawable clearIcon;
	/**
	 * 控件是否有焦点
	 */
	private boolean focused;

	private View.OnFocusChangeListener focusListener;
	private TextWatcher textWatcher;


	public CityClearEditText(Context context) {
		this(context, null);
	}

	public CityClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public CityClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initClearIcon();
	}

	private void initClearIcon() {
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.city_input_clean_icon);
		}
		// Index 2 of the compound drawables is the right one. The bounds are set here because
		// setCompoundDrawables draws a drawable with whatever bounds it already has.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		// Uses super because the focus override below only stores a listener to forward to. Passing
		// this there would make onFocusChange call itself endlessly.
		super.setOnFocusChangeListener(this);
		super.addTextChangedListener(this);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// A hit must fall between the start of the total right padding, which includes the
				// icon, and the inner edge of the plain right padding. For example, width 500,
				// total right padding 80 and right padding 10 accept x from 420 to 490. The event
				// still goes on to super.onTouchEvent afterwards.
				boolean touchable = event.getX() > getWidth() - getTotalPaddingRight() && (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable && !TextUtils.isEmpty(getText())) {
					getText().clear();
				}
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		if (hasFocus) {
			boolean visible = getText().length() > 0;
			setClearIconVisible(visible);
		} else {
			setClearIconVisible(false);
		}
		if (focusListener != null) {
			focusListener.onFocusChange(v, hasFocus);
		}
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
		setCompoundDrawablePadding(ScreenUtils.pxToDp(getContext(), 50.0F));
	}

	@Override
	public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
		// Only stores the listener instead of registering it. The view stays the registered
		// listener, and onFocusChange forwards each change to the stored one.
		this.focusListener = onFocusChangeListener;
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		// Registered with the view itself, so each watcher is kept and can be removed again.
		super.addTextChangedListener(watcher);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		if (textWatcher != null) {
			textWatcher.beforeTextChanged(charSequence, i, i1, i2);
		}
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// Text set while the field has no focus leaves the icon as it is, so text filled in by
		// code does not show it.
		if (focused) {
			setClearIconVisible(charSequence.length() > 0);
		}
		if (textWatcher != null) {
			textWatcher.onTextChanged(charSequence, i, i1, i2);
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (textWatcher != null) {
			textWatcher.afterTextChanged(editable);
		}
	}

}
