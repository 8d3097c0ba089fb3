package com.android.sgcc.flightlib.activity;

import android.os.Bundle;
import android.view.View;

import app.loading.LoadingDialogHelper;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import com.android.sgcc.flightlib.R;
import toast.ToastUtils2;

/**
 * Base of the business-flight screens: after the common set-up of BaseActivity, the screen's
 * toolbar (the view with id toolbar, if the layout has one) is set up and its observers are
 * attached; loading and messages go through the app's loading dialog and toasts.
 */
public abstract class FlightBaseActivity extends BaseActivity {

    public View toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        initToolbar();
        initObserver();
    }

    protected void initToolbar() {
    }

    public void initObserver() {
    }

    public void showLoading() {
        LoadingDialogHelper.show(this);
    }

    public void hideLoading(long delayMillis) {
        LoadingDialogHelper.dismissAfter(delayMillis);
    }

    /** The request finished: the loading dialog closes. */
    public void loadSuccess() {
        LoadingDialogHelper.dismissAfter(0L);
    }

    public void showMessage(String message) {
        ToastUtils2.show(message);
    }
}
