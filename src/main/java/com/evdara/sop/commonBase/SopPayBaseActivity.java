/*
 * Base screen for the payment activities: onCreate hides the action bar, inflates the layout named
 * by the subclass, and wires the shared title bar's back button, right icon and title text. It
 * keeps one CompositeDisposable and one lazily built progress dialog for subclasses, and both are
 * released in onDestroy. Each instance is handed to ActivityStackManager's addActivity when
 * created and to finishActivity when destroyed.
 */
package com.evdara.sop.commonBase;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evdara.sop.R;
import com.evdara.sop.utils.ActivityStackManager;
import com.evdara.sop.utils.ProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

public abstract class SopPayBaseActivity extends AppCompatActivity {
    private ImageView imgTitleBack,imgTitleRight;
    protected TextView txtTitle;
    /**
     * Subclasses add their Rx subscriptions here so that onDestroy can clear them when the screen
     * goes away.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature request has to come before any content is set, so it precedes super.onCreate
        // and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Every subclass layout must contain img_title_back, tv_title and img_title_right, because
        // the listeners and setText below dereference them without null checks.
        imgTitleBack = findViewById(R.id.img_title_back);
        txtTitle = findViewById(R.id.tv_title);
        imgTitleRight = findViewById(R.id.img_title_right);
        InitOnclickEvent();
        txtTitle.setText(getActivityTitle());
        ActivityStackManager.getInstance().addActivity(this);
    }
    protected abstract String getActivityTitle();
    private void InitOnclickEvent() {
        imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon closes the screen only when onTitleBack returns true; the click is
                // tracked either way.
                if (onTitleBack() == true) {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imgTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    protected abstract int getLayoutResId();
    /**
     * Hook for the title-bar back icon; overriding it to return false keeps the activity open.
     */
    protected boolean onTitleBack(){
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        dismissProgressDialog();
        ActivityStackManager.getInstance().finishActivity(this);
    }

    public void showProgressDialog() {
        // The dialog is built once per activity and reused, and the isShowing check stops a
        // repeated call from showing it twice.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this).buildDialog();
            progressDialog.setMessage("正在提交数据");
        }
        if (! progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Safe to call before any dialog was built, which is why onDestroy can call it
        // unconditionally.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
