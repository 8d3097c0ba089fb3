package com.android.sgcc.hotel.activity;

import android.content.Context;
import android.text.TextUtils;

import toast.ToastUtils2;

/**
 * Tells the user that a hotel request failed.
 */
public class HotelNetError {

    /** Shows msg, or a general network message when msg is empty. */
    public static void showError(int reqCode, Context context, String msg) {
        ToastUtils2.show(context, TextUtils.isEmpty(msg) ? "网络请求失败，请稍后重试" : msg);
    }
}
