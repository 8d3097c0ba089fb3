/*
 * Covers the whole screen with a loading layout during hotel payment. The constructor does all the
 * setup. The show overrides only pass through to PopupWindow, so callers show and dismiss it like
 * any popup.
 */
package com.android.sgcc.hotel.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.sgcc.hotel.R;

/**
 * 酒店支付，loading的代码
 */
public class HotelPayLoadingPop extends PopupWindow {
    private final Context context;

    public HotelPayLoadingPop(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_hotel_pay_loading, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both sides are MATCH_PARENT, so the translucent backdrop spans the whole page below.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.anim.push_bottom_in);
        // Not focusable, so the popup does not take input focus from the window beneath.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xOffireset, int yOffireset) {
        super.showAsDropDown(anchor,xOffireset,yOffireset);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
