/*
 * Base for the hotel screens. Each instance is pushed onto the shared ActivityStack when it is
 * created and removed when it is destroyed. The status bar is made transparent with light-mode
 * icons, and subclasses get helpers that show or dismiss the LoadingDialogHelper dialog.
 */
package com.evtevia.tmc.hotel.activity;

import android.os.Bundle;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.loading.LoadingDialogHelper;

import app.util2.ActivityStack;

import app.util2.StatusBarHelper;

import com.evtevia.tmc.hotel.R;

import hotel.HotelSearchParams;

public abstract class BaseHotelActivity extends BaseActivity {
    /**
     * Shared search-parameter singleton, so every hotel screen reads and writes the same instance.
     */
    public HotelSearchParams presenter = HotelSearchParams.getInstance();

    @Override
    protected void setStatusBarStyle() {
        super.setStatusBarStyle();
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this,true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    /**
     * Shows msg through the loading dialog helper, not through a toast.
     */
    public void showToast(String msg) {
        LoadingDialogHelper.showWithMessage(this, msg);
    }

    public void showLoadingDialog() {
        LoadingDialogHelper.showInternal(this, this.getString(R.string.brvah_loading), false, false);
    }

    public void dismissDialog() {
        LoadingDialogHelper.dismissAfter(0L);
    }

    public void showLoading() {
        LoadingDialogHelper.show(this);
    }
}
