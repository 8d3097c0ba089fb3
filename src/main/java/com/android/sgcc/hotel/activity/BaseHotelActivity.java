package com.android.sgcc.hotel.activity;

import android.os.Bundle;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import hotel.common.HotelSearchParams;

/**
 * Common base for hotel screens; lifecycle, loading and title handling are native.
 */
public abstract class BaseHotelActivity extends BaseActivity {

    /**
     * Taken from HotelSearchParams.getInstance() when the activity is constructed, so subclasses
     * share that instance.
     */
    public HotelSearchParams hotelDataManager = HotelSearchParams.getInstance();


    @Override
    protected native void handleBack();

    public native void initStatusBar();


    public native void dismissDialog();

    public native void showLoading();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    public native void setPageTitle(String title);
}
