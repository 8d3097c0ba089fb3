/*
 * Centered loading dialog with an animated image and an optional message. buildDialog must run
 * before the dialog is shown, because it installs the layout that both setMessage and
 * onWindowFocusChanged look up. The animation starts whenever the window focus changes. setTitile
 * ignores its argument and only returns the dialog so calls can be chained.
 */
package com.evdara.sop.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdara.sop.R;

public class ProgressDialog extends Dialog {

	private Context context = null;

	public ProgressDialog(Context context) {
		// The one-argument constructor defaults to the CustomProgressDialog style.
		super(context, R.style.CustomProgressDialog);
		this.context = context;
	}

	public ProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public ProgressDialog buildDialog() {
		setContentView(R.layout.customprogressdialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		// Tapping outside the dialog cancels it.
		setCanceledOnTouchOutside(true);
		getWindow().setBackgroundDrawableResource(R.drawable.loading_bg);
		return this;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// This runs on both focus gain and focus loss. It needs the layout from buildDialog, and
		// the image background must be an AnimationDrawable or the cast fails.
		ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();
	}

	/**
	 * [Summary] setTitile 标题（不显示，直接返回自身）
	 */
	public ProgressDialog setTitile(String strTitle) {
		return this;
	}

	/**
	 * [Summary] setMessage 提示内容
	 */
	public ProgressDialog setMessage(String strMessage) {
		TextView tvMsg = (TextView) findViewById(R.id.id_tv_loadingmsg);
		// The view is null until buildDialog has set the layout, so a message set earlier is
		// dropped.
		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}
		return this;
	}
}
