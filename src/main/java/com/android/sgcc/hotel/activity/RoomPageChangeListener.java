/*
 * Handles ViewPager page changes for the hotel details activity; only page selection does work,
 * through a native method, while scroll progress and scroll-state callbacks are empty.
 */
package com.android.sgcc.hotel.activity;

import androidx.viewpager.widget.ViewPager;

    /**
     * ViewPager 页面变化监听器
     */
    class RoomPageChangeListener implements ViewPager.OnPageChangeListener {

        final HotelDetailsActivity activity;

        RoomPageChangeListener(HotelDetailsActivity hotelDetailsActivity) {
            this.activity = hotelDetailsActivity;
        }

        /**
         * Offsets arrive many times during a drag and are deliberately ignored.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Receives the zero-based index of the newly selected page and handles it in native code.
         */
        @Override
        public native void onPageSelected(int position);

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
