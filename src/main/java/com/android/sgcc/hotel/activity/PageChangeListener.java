/*
 * Logs which picture a ViewPager has settled on, as a 1-based number tagged with the details
 * activity's name. The scroll offset and scroll state callbacks do nothing. The activity reference
 * is stored when the listener is built.
 */
package com.android.sgcc.hotel.activity;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final HotelDetailsAccessActivity activity;

    PageChangeListener(HotelDetailsAccessActivity hotelDetailsAccessActivity) {
        activity = hotelDetailsAccessActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, so the first page logs "picture 1".
        app.util.LogUtils2.logDebugWithTag("HotelDetailsAccessActivity", "picture " + (position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
