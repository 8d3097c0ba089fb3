/*
 * Routes each click on the attached view to a native onClick that works with the
 * HotelRepeatOrderCheckWindow given at construction.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

/**
 * 重复订单校验弹框-点击监听
 */
public final class RepeatOrderCheckWindowClickListener implements View.OnClickListener {

    public final HotelRepeatOrderCheckWindow window;

    public RepeatOrderCheckWindowClickListener(HotelRepeatOrderCheckWindow window) {
        this.window = window;
    }

    /**
     * The body comes through JNI, so the library that defines it must be loaded before the first
     * click, or UnsatisfiedLinkError is thrown.
     */
    @Override
    public final native void onClick(View v);
}
