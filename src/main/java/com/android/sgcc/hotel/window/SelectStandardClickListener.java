/*
 * Passes each click on its view to a native onClick, carrying the HotelSelectStandardWindow handed
 * to the constructor.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

/**
 * 选择标准弹窗-点击监听
 */
public final class SelectStandardClickListener implements View.OnClickListener {

    public final HotelSelectStandardWindow window;

    public SelectStandardClickListener(HotelSelectStandardWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View v);
}
