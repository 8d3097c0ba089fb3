/*
 * Relays page changes of a ViewPager to the month dialog it was built with; only page selection
 * has a handler, and the two scroll callbacks do nothing.
 */
package com.jalbevia.trip.reimbursement.date;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final RTSDateMonthDialog dialog;

    PageChangeListener(RTSDateMonthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onPageSelected(int i);

    @Override
    public void onPageScrolled(int arg0, float position, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
