package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.util2.ActivityStack;
import app.util2.StatusBarHelper;

import com.android.sgcc.hotel.R;

import hotel.common.HotelSearchParams;

/**
 * Common base for hotel screens: each open screen is kept on the shared ActivityStack, with a
 * light transparent status bar, the loading dialog and the page title.
 */
public abstract class BaseHotelActivity extends BaseActivity {

    /**
     * Taken from HotelSearchParams.getInstance() when the activity is constructed, so subclasses
     * share that instance.
     */
    public HotelSearchParams hotelDataManager = HotelSearchParams.getInstance();

    /** The hotel booking data (order number and the rest) the hotel screens share. */
    public hotel.HotelSearchParams hotelStaticData = hotel.HotelSearchParams.getInstance();

    /** The rooms, stay dates and city of the corporate hotel search. */
    public cache.HotelSearchCache hotelSearchCache = cache.HotelSearchCache.getInstance();


    protected void handleBack() {
        finish();
    }

    @Override
    public void initStatusBar() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this, true);
    }


    public void dismissDialog() {
        LoadingDialogHelper.dismissAfter(0L);
    }

    public void showLoading() {
        LoadingDialogHelper.show(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        initToolbar();
    }

    /** The screen's own title bar set-up, after the common set-up. */
    protected void initToolbar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    /** The title bar's left text of the screen's layout. */
    public TextView getLeftText() {
        return findViewById(R.id.btn_left);
    }

    /** The title bar's centre text (the page title) of the screen's layout. */
    public TextView getCenterText() {
        return findViewById(R.id.title_bar);
    }

    public void setPageTitle(String title) {
        TextView titleView = findViewById(R.id.title_bar);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
