/*
 * Sends each click on its view to a native onClick, with the HotelSelectDescriptionWindow set at
 * construction as its only state.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

/**
 * 选择说明弹窗-点击监听
 */
public final class SelectDescriptionClickListenerOne implements View.OnClickListener {

    public final HotelSelectDescriptionWindow window;

    public SelectDescriptionClickListenerOne(HotelSelectDescriptionWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View v);
}
