/*
 * Hands the native onClick a HotelRepeatOrderCheckWindow plus a fixed string, both set once at
 * construction.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

/**
 * 重复订单校验弹框-按钮点击监听
 */
public final class RepeatOrderCheckWindowItemClickListener implements View.OnClickListener {

    public final HotelRepeatOrderCheckWindow window;
    /**
     * Several instances can share one window while each carries its own string, which lets one
     * handler tell the buttons apart.
     */
    public final String value;

    public RepeatOrderCheckWindowItemClickListener(HotelRepeatOrderCheckWindow window, String value) {
        this.window = window;
        this.value = value;
    }

    @Override
    public final native void onClick(View v);
}
