/*
 * An EditText that shows a clear icon at its right end while it has focus and holds text, and
 * empties the text when a tap is released over that icon. It registers itself on the superclass as
 * its own focus listener and text watcher. The public setters only store one external focus
 * listener and one external watcher, which its own callbacks then forward to. Focus changes and
 * text changes both recompute icon visibility through setClearIconVisible. Clearing the text from
 * the touch handler fires the text callbacks, which, while focused, hide the icon again.
 */
package com.daltaza.fkb.saas.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;

import app.util.ScreenUtils;

/**
 * 一个带有清除按钮的EditText组件
 * 
 * 如果有焦点将显示clear按钮,当点击clear按钮时将清除EditText里面的所有内容，
 * 无焦点将不显示clear按钮
 * 
 */
public class ClearEditText extends AppCompatEditText implements
		View.OnFocusChangeListener, TextWatcher {
	/**
	 * clear按钮图片
	 */
	private Drawable clearIcon;
	/**
	 * 焦点回调监听器
	 */
	private OnFocusChangeListener focusListener;
	/**
	 * 外部文本监听器
	 */
	private TextWatcher textWatcher;
	/**
	 * EditText是否有焦点
	 */
	private boolean hasFocus;

	/**
	 * 初始化ClearEditText，设置clear图片，若setCompoundDrawable没有指定图片,
	 * 则从资源文件中获得clear图片
	 */
	private void initClearIcon() {
		// Index 2 is the right-hand compound drawable, so an icon set on the right in the layout
		// takes priority over the default resource.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = ContextCompat.getDrawable(getContext(),
					R.drawable.rts_icon_input_clean_icon);
		}
		// Bounds are set here because setCompoundDrawables, unlike the WithIntrinsicBounds
		// variant, uses whatever bounds the drawable already has.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());
		// Hidden at start; it appears only after focus is gained with non-empty text.
		setClearIconVisible(false);

		// Registered on super because the overridden setter and adder here only store external
		// listeners, so calling them would not attach this view to the platform.
		super.setOnFocusChangeListener(this);
		super.addTextChangedListener(this);
	}

	/**
	 * @param context 上下文
	 */
	public ClearEditText(Context context) {
		this(context, null);
	}

	/**
	 * @param context 上下文
	 * @param attrs   属性
	 */
	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	/**
	 * @param context 上下文
	 * @param attrs   属性
	 * @param defStyleAttr 属性
	 */
	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initClearIcon();
	}

	/**
	 * @param editable 文本变化后回调
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		if (textWatcher != null) {
			textWatcher.afterTextChanged(editable);
		}
	}

	/**
	 * @param charSequence 文本变化前回调
	 * @param start        开始位置
	 * @param count        数量
	 * @param after        之后
	 */
	@Override
	public void beforeTextChanged(CharSequence charSequence, int start,
								  int count, int after) {
		if (textWatcher != null) {
			textWatcher.beforeTextChanged(charSequence, start, count, after);
		}
	}

	/**
	 * @param view    焦点变化回调
	 * @param focused 是否获取焦点
	 */
	@Override
	public void onFocusChange(View view, boolean focused) {
		// Cached so onTextChanged can decide on icon visibility without querying focus state.
		hasFocus = focused;
		if (focused) {
			if (getText() == null) {
				setClearIconVisible(false);
			} else {
				// For example, gaining focus with "ab" shows the icon, while gaining focus with
				// empty text keeps it hidden.
				setClearIconVisible(getText().length() > 0);
			}
		} else {
			setClearIconVisible(false);
		}
		if (focusListener != null) {
			focusListener.onFocusChange(view, focused);
		}
	}

	/**
	 * @param charSequence 输入内容回调
	 * @param start        开始位置
	 * @param before       之前
	 * @param count        数量
	 */
	@Override
	public void onTextChanged(CharSequence charSequence, int start,
							  int before, int count) {
		// Without focus the icon stays hidden even when text is set programmatically.
		if (hasFocus) {
			setClearIconVisible(charSequence.length() > 0);
		}
		if (textWatcher != null) {
			textWatcher.onTextChanged(charSequence, start, before, count);
		}
	}

	/**
	 * @param event 触摸事件回调
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The check is on the current right drawable, so taps do nothing while the icon is
			// hidden.
			if (getCompoundDrawables()[2] != null) {
				// The hit zone runs from where the right compound area starts to where the right
				// padding begins. With width 400, total right padding 80 and plain right padding
				// 10, an up event at x between 320 and 390 clears the text.
				if (event.getX() > getWidth() - getTotalPaddingRight()
						&& (event.getX() < ((getWidth() - getPaddingRight())))) {
					if (getText() != null && getText().length() > 0) {
						getText().clear();
					}
				}
			}
		}
		// The event is still passed to super, so normal cursor and focus handling happen on every
		// tap.
		return super.onTouchEvent(event);
	}

	/**
	 * @param visible 是否显示清除图标
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// Left, top and bottom drawables are read back and passed through unchanged, so only the
		// right slot changes.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
		setCompoundDrawablePadding(ScreenUtils.pxToDp(
				getContext(), 50f));
	}

	/**
	 * @param textWatcher 设置外部TextWatcher（只保留一个）
	 */
	@Override
	public void addTextChangedListener(TextWatcher textWatcher) {
		// Only one external watcher is kept; a second call replaces the first rather than adding
		// to it.
		this.textWatcher = textWatcher;
	}

	/**
	 * @param textWatcher 移除外部TextWatcher
	 */
	@Override
	public void removeTextChangedListener(TextWatcher textWatcher) {
		// Clears only when the same instance is passed, so removing a watcher that was already
		// replaced leaves the current one in place.
		if (this.textWatcher == textWatcher) {
			this.textWatcher = null;
		}
	}

	/**
	 * @param onFocusChangeListener 设置焦点改变监听器。
	 */
	// SUPPRESS CHECKSTYLE NEXT
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
		// Stored rather than passed to super, so onFocusChange keeps running and forwards to this
		// listener after updating the icon.
		focusListener = onFocusChangeListener;
	}
}
