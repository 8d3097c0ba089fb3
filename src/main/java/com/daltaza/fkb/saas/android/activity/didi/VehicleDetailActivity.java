/*
 * Shows the detail of one trip order, whose number comes from the "trip_order_num" intent extra,
 * and lets the user withdraw, change or edit it. initView builds the list and finds the action
 * views, initListener wires them, and loadData opens a loading dialog and asks the presenter for
 * the detail. Results come back through onData as a type code: 1 fills the list and shows only the
 * permitted actions, 2 confirms a withdrawal, and any other code handles the change check.
 * onError3 only closes the dialog.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import callback.DataCallback;
import app.loading.LoadingDialogHelper;
import app.approval.DidiApprovalModel;
import navigation.ActivityJump;
import app.navigation.EventSender;
import toast.ToastUtils2;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.didi.DetailAdapter;
import com.daltaza.fkb.saas.android.bean.BaseBeanForBiz;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean;

public class VehicleDetailActivity extends BaseActivity implements DataCallback, View.OnClickListener {
    private DetailAdapter detailAdapter;
    private DidiApprovalModel presenter;
    /**
     * Each view's visibility is reset from the server flags every time a detail arrives in onData.
     */
    private View modifyView, cancelView, editView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_detail;
    }

    @Override
    public void initListener() {
        // These views are looked up in initView, so this must run after it or the calls throw
        // NullPointerException.
        modifyView.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        cancelView.setOnClickListener(this);
        editView.setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void loadData() {
        // The dialog opened here is closed in onData or onError3.
        LoadingDialogHelper.show(this);
        presenter = new DidiApprovalModel(this, this);
        // getStringExtra returns null if the extra is missing, and that null is passed on as is.
        presenter.getDetail(getIntent().getStringExtra("trip_order_num"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle bundle) {
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(detailAdapter = new DetailAdapter(this));
        modifyView = findViewById(R.id.modifyTV);
        cancelView = findViewById(R.id.cancelTV);
        editView = findViewById(R.id.editTv);
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_title_didi_detail);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.modifyTV) {//变更
            LoadingDialogHelper.show(this);
            // The presenter is created in loadData; tapping modify or cancel before that would
            // hit a null presenter.
            presenter.checkModify(getIntent().getStringExtra("trip_order_num"));
        } else if (i == R.id.editTv) {//编辑
            // Editing hands the same order number to the application screen, and finish() removes
            // this detail so going back skips it.
            ActivityJump.openVehicleApplication(this, getIntent().getStringExtra("trip_order_num"));
            finish();
        } else if (i == R.id.cancelTV) {//取消
            LoadingDialogHelper.show(this);
            presenter.recall(getIntent().getStringExtra("trip_order_num"));
        }
        // Tracking runs after every branch, including back after finish() has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onData(Object data, int type) {
        // Every callback starts by closing the loading dialog opened by loadData or onClick, so
        // each request clears it whichever branch follows.
        LoadingDialogHelper.dismissAfter(0L);
        switch (type) {
            case 1://获取详情成功
                // The cast assumes type 1 always carries a DiDiTemplateBean; any other object
                // throws ClassCastException here.
                DiDiTemplateBean.DataBean dataBean = ((DiDiTemplateBean) data).getData();
                modifyView.setVisibility(dataBean.isCanModify() ? View.VISIBLE : View.GONE);
                cancelView.setVisibility(dataBean.isCanCancel() ? View.VISIBLE : View.GONE);
                editView.setVisibility(dataBean.isCanEdit() ? View.VISIBLE : View.GONE);
                detailAdapter.bindTemplate(dataBean);
                break;
            case 2://撤回成功
                ToastUtils2.show(((CallBackBean) data).getData().getMsgX());
                // A signal event is sent after a successful withdrawal, before this screen closes.
                EventSender.sendSignal1048593();
                finish();
                break;
            // Default catches every type other than 1 and 2, not only a change result.
            default://变更成功
                BaseBeanForBiz beanForBiz = (BaseBeanForBiz) data;
                // bizCode is compared as a floating value; 1.0 shows an explanatory dialog first,
                // while any other value, for example 0, opens the change screen and finishes at
                // once.
                if (beanForBiz.getData().getBizCode() == 1.0) {
                    IOSDialog iosDialog = new IOSDialog(this);
                    iosDialog.setTitle(beanForBiz.getData().getMessageTitle());
                    iosDialog.setMessageCentered(beanForBiz.getData().getMessage());
                    iosDialog.setPositiveButtonResId(R.string.i_see, new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // This path opens the same screen as the else branch, but only once
                            // the user taps the positive button.
                            Activity activity = VehicleDetailActivity.this;
                            ActivityJump.openVehicleApplicationWithType(activity, activity.getIntent().getStringExtra("trip_order_num"));
                            VehicleDetailActivity.this.finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    iosDialog.show();
                } else {
                    ActivityJump.openVehicleApplicationWithType(this, getIntent().getStringExtra("trip_order_num"));
                    finish();
                }
                break;
        }

    }

    @Override
    public void onError3(int resId) {
        // Only the dialog is closed; resId is not shown to the user and the screen keeps its
        // current state.
        LoadingDialogHelper.dismissAfter(0L);
    }
}
