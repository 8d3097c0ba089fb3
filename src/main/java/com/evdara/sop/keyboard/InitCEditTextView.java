/*
 * Static helpers that configure the secure input widgets. They fill a CEditTextAttrSet with a '*'
 * mask, a non-random keyboard and no vibration, then pass it to the view's initialize. The numeric
 * pay field takes a fixed length. The general field takes a minimum length and a maximum of 20.
 * getPinValue is the read step used by EncryptViewPWD once the view has been given a public key.
 */
package com.evdara.sop.keyboard;

import android.graphics.Color;

import cn.cloudcore.iprotect.plugin.CEditTextAttrSet;
import cn.cloudcore.iprotect.service.CKeyBoardFinishCallBack;
import cn.cloudcore.iprotect.view.CEditTextView;
import cn.cloudcore.iprotect.view.CPayEditTextView;

import com.evdara.sop.R;

public class InitCEditTextView {

	/**
	 * 使用默认的键盘完成回调
	 */
	public static void initCEdit(CEditTextView mCEditTextView, String name, short mshort) {
		// Passing null makes the four-argument overload supply a callback that returns true.
		initCEdit(mCEditTextView, name, mshort, null);
	}

	/**
	 * Both maxLength and minLength are set to mshort, so exactly that many characters are
	 * required; for example, 6 gives a six-character PIN.
	 */
	public static void initNumberCEdit(CPayEditTextView mCEditTextView, String name, final short mshort ) {

		final CEditTextAttrSet mCEditTextAttrSet = new CEditTextAttrSet();
		mCEditTextAttrSet.name = name;
		mCEditTextAttrSet.maskChar = '*';
		mCEditTextAttrSet.kbdRandom = false;
		mCEditTextAttrSet.kbdVibrator = false;
		mCEditTextAttrSet.softkbdType = 2;
		mCEditTextAttrSet.softkbdStype = 0;
		mCEditTextAttrSet.softkbdView = 1;
		mCEditTextAttrSet.softkbdMode = 0;
		mCEditTextAttrSet.kbdVibrator = false;
		mCEditTextAttrSet.contentType = 0;
		mCEditTextAttrSet.clearWhenOpenKbd = false;
		mCEditTextAttrSet.maxLength = mshort;
		mCEditTextAttrSet.minLength = mshort;
		mCEditTextAttrSet.finishMode = 0;
		mCEditTextView.initialize(mCEditTextAttrSet,new CKeyBoardFinishCallBack() {
			@Override
			public boolean onFinish() {
				return true;
			}
		}, R.drawable.pwd_edit_new_style_bg, mshort,Color.BLACK,10,0.6f,R.color.color999999);
	}


	public static void initCEdit(CEditTextView mCEditTextView, String name, short mshort, CKeyBoardFinishCallBack mCKeyBoardFinishCallBack) {
		// A null callback is replaced with one that always returns true.
		if (mCKeyBoardFinishCallBack == null) {
			mCKeyBoardFinishCallBack = new CKeyBoardFinishCallBack() {
				@Override
				public boolean onFinish() {
					return true;
				}
			};
		}
		final CEditTextAttrSet mCEditTextAttrSet = new CEditTextAttrSet();
		mCEditTextAttrSet.name = name;
		mCEditTextAttrSet.maskChar = '*';
		mCEditTextAttrSet.kbdRandom = false;
		mCEditTextAttrSet.kbdVibrator = false;
		mCEditTextAttrSet.softkbdType = 0;
		mCEditTextAttrSet.softkbdStype = 0;
		mCEditTextAttrSet.softkbdView = 1;
		mCEditTextAttrSet.softkbdMode = 0;
		mCEditTextAttrSet.kbdVibrator = false;
		mCEditTextAttrSet.contentType = 0;
		mCEditTextAttrSet.clearWhenOpenKbd = false;
		// The maximum is fixed at 20 whatever mshort is, so callers should keep mshort at or below
		// 20 to keep the minimum within range.
		mCEditTextAttrSet.maxLength = 20;
		mCEditTextAttrSet.minLength = mshort;
		mCEditTextAttrSet.finishMode = 0;
		mCEditTextView.initialize(mCEditTextAttrSet, mCKeyBoardFinishCallBack);
	}

	/**
	 * Any exception from getValue propagates to the caller, which in EncryptViewPWD is caught and
	 * reported as a failure.
	 */
	public static String getPinValue(CEditTextView mCEditTextView,String key) throws Exception {
		String value = mCEditTextView.getValue(key);
		return value;
	}

}
