package com.android.sgcc.hotel.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Forwards ViewPager page events, keeping a reference to the owning detail activity for its
 * handlers.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final HotelDetailsAccessActivity activity;

    PageChangeListener(HotelDetailsAccessActivity hotelDetailsAccessActivity) {
        activity = hotelDetailsAccessActivity;
    }

    @Override
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    public native void onPageSelected(int position);

    @Override
    public native void onPageScrollStateChanged(int state);
}
