/*
 * Forwards each click on its view to a native onClick, keeping the HotelSelectContactWindow given
 * at construction for the handler to use.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

/**
 * 选择联系人弹窗-点击监听
 */
public final class SelectContactClickListener implements View.OnClickListener {

    public final HotelSelectContactWindow window;

    public SelectContactClickListener(HotelSelectContactWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View v);
}
