package com.android.sgcc.hotel.window;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager page listener bound to one HotelRoomDetailWindow, fixed at construction.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HotelRoomDetailWindow window;

    PageChangeListener(HotelRoomDetailWindow window) {
        this.window = window;
    }

    @Override
    public native void onPageSelected(int position);

    @Override
    public native void onPageScrolled(int arg0, float arg1, int arg2);

    @Override
    public native void onPageScrollStateChanged(int arg0);

}
