/*
 * ViewPager listener for HotelRoomDetailWindow that reacts only to page selection; both scroll
 * callbacks are empty.
 */
package com.android.sgcc.hotel.window;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HotelRoomDetailWindow window;

    PageChangeListener(HotelRoomDetailWindow window) {
        this.window = window;
    }

    /** The room name shows which picture is on screen. */
    @Override
    public void onPageSelected(int position) {
        // null makes updateRoomName fall back to the stored names, so only the position suffix
        // changes.
        window.updateRoomName(null);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
