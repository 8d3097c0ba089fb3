/*
 * Abstract helper that turns the contents of a secure input view into ciphertext. It first asks
 * the server for a public key and timestamp using the PayContext session id. It then seeds the
 * view with the key and reads the encrypted value. Subclasses receive onPreEncrypt when the
 * request is subscribed and onEncryptComplete when it ends. They then receive encryptResult with
 * the ciphertext, or false, null and a failure message. onEncryptComplete is invoked from onNext
 * and again from onComplete, so it can arrive more than once per request.
 */
package com.evdara.sop.keyboard;

import android.content.Context;
import android.view.View;

import cn.cloudcore.iprotect.view.CEditTextView;
import cn.cloudcore.iprotect.view.CPayEditTextView;

import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.KeyBoardSystemDateEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class EncryptViewPWD {

	private Context context;
	private CEditTextView CEditTextView;

	public EncryptViewPWD(Context context) {
		this.context = context;
	}

	private void getPublicKey(final View mEditTextView) {
		ApiRequestParam mApiRequestParam = new ApiRequestParam();
		mApiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
		NetworkData.getInstance().getKeyBoardSystemDate(mApiRequestParam, new Observer<KeyBoardSystemDateEntity>() {
			@Override
			public void onError(Throwable e) {
				// Completion is signalled before the failure result, the same order as in onNext.
				onEncryptComplete();
				encryptResult(false,null,"获取密文失败");
			}

			@Override
			public void onSubscribe(Disposable d) {
				onPreEncrypt(d);
			}

			@Override
			public void onComplete() {
				onEncryptComplete();
			}
			@Override
			public void onNext(KeyBoardSystemDateEntity mKeyBoardSystemDateEntity) {
				onEncryptComplete();

				// The timestamp is normalised to plain digits, for example "1.7E+12" becomes
				// "1700000000000", before it is passed to the view's getValue.
				String TIMESTAMP = StringUtils.getStringOutE(mKeyBoardSystemDateEntity.getTIMESTAMP());
				// A null or empty key becomes "".
				String PUBLICKEY = StringUtils.check(mKeyBoardSystemDateEntity.getPUBLICKEY());
				// If the view is neither widget type, no encryptResult is delivered, only
				// onEncryptComplete.
				if (mEditTextView instanceof CEditTextView) {
					CEditTextView mCEditTextView = (CEditTextView)mEditTextView;
					// The key must be set on the view before getPinValue reads the value.
					mCEditTextView.publicKeyAppModulus(PUBLICKEY);
					try {
						String value = InitCEditTextView.getPinValue(mCEditTextView,TIMESTAMP);
						encryptResult(true,value,"");
					} catch (Exception e) {
						e.printStackTrace();
						encryptResult(false,null,"获取密文失败");
					}
				}else if (mEditTextView instanceof CPayEditTextView) {
					try {
						// 用公钥种子初始化
						CPayEditTextView mCEditTextView = (CPayEditTextView)mEditTextView;
						mCEditTextView.publicKeyAppModulus(PUBLICKEY);
						String value = mCEditTextView.getValue(TIMESTAMP);
						encryptResult(true,value,"");
					} catch (Exception e) {
						e.printStackTrace();
						encryptResult(false,null,"获取密文失败");
					}
				}

			}
		});
	}

	/**
	 * 开始获取密文，网络请求，rx
	 */
	public void startEncrypt(View mEditTextView) {
		// The request is asynchronous: the result arrives later through encryptResult, not as a
		// return value.
		getPublicKey(mEditTextView);
	}

	/**
	 * 获取密文接口开始调用
	 */
	public abstract void onPreEncrypt(Disposable d);

	/**
	 * 获取密文结束调用，不管是否成功
	 */
	public abstract void onEncryptComplete();

	/**
	 * 密文结果返回
	 * @param code true or false
	 * @param value 密文
	 * @param msg 是否成功的消息
	 */
	public abstract void encryptResult(Boolean code, String value, String msg);


}
