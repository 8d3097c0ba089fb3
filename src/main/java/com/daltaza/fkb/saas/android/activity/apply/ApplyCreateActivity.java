/*
 * Hosts an application form for creating, editing or reopening an order. ApplyFormPresenter owns the
 * form data and the adapter, while this activity routes network results, button states and
 * navigation. initData picks the source from the intent: type 3 parses detail JSON passed in, a
 * missing id asks CreatePresenter to create an order, and otherwise UrgePresenter loads the
 * existing one. Results return through onSuccess2 and onFailure2 keyed by request code, and
 * trip-type linkage lookups go through ApplyLinkageViewModel's LiveData. Shared stores, the
 * selected photos and the image compression cache are cleared when the screen is destroyed.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.apply.holder.EnclosureViewHolder3;
import app.callback.Result;
import app.callback.ResultListener;
import app.callback.SuccessResult;
import app.common.EventBusHelper;
import app.config2.AmountStore;
import app.user.ApplyCommonCache;
import app.dialog.LoadingDialogHelper;
import app.apply.linkage.ApplyLinkageViewModel;
import app.approval.ApplyFormPresenter;
import order.CreatePresenter;
import app.order.UrgePresenter;
import app.util.FileUtils;

import com.jalbevia.trip.R;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.apply.data.KApplyLinkageDataBean;
import com.evtevia.trip.net.bean.KBaseBean;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.apply.ApplyCreateAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyOrderDetailBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;

import app.util2.StatusBarHelper;
import app.util2.JsonUtils;

import java.io.File;

import handler.ResponseErrorHandler;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import listener.OnSubmitRequestListener;
import listener.OnLinkageRequestListener;

import tracking.EventTracker;
import tracking.TrackEvent;

public class ApplyCreateActivity extends BaseActivity implements ResultListener, OnLinkageRequestListener, DialogInterface.OnClickListener, OnSubmitRequestListener {

    private ApplyCreateAdapter adapter;
    private TextView submitButton, saveButton, titleView;
    private ApplyFormPresenter applyPresenter;
    private ApplyLinkageViewModel viewModel;
    private CreatePresenter createPresenter;
    /**
     * applyType comes from the intent (default 1) and decides how initData loads. selectedTripType
     * holds the trip type of the last linkage request, so its response is bound to that type.
     */
    private int applyType,selectedTripType;
    private IOSDialog cancelDialog;
    private View bottomLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_create;
    }

    @Override
    protected void initStatusBar() {
        // Paired with the unregister in onDestroy; the logout subscriber only receives events
        // while registered.
        EventBusHelper.register(this);
        StatusBarHelper.applyTo(this);
    }

    @Override
    public void onSuccess2(Object result, int requestCode) {
        // Codes 100 and 20 mean the form content has arrived. The shared config and amount stores
        // are reset before handleSuccess below fills the form, and the bottom buttons appear. For
        // 20 the result is an ApplyOrderDetailBean, whose relation flag switches the title.
        if (requestCode == 100 || requestCode == 20) {
            LoadingDialogHelper.dismiss();
            ApplyCommonCache.getInstance().clear();
            AmountStore.getInstance().clear();
            bottomLayout.setVisibility(View.VISIBLE);
            if (requestCode == 20) {
                ApplyOrderDetailBean applyOrderDetailBean = (ApplyOrderDetailBean) result;
                if (applyOrderDetailBean.getResult().getIsRelation()){
                    titleView.setText("线上培训申请单");
                }
            }
        }
        // Save and submit results re-enable the buttons disabled in onSubmitRequest; with
        // applyType 1 a refresh event is also posted.
        if (requestCode == 104 || requestCode == 105) {
            LoadingDialogHelper.dismissWithDelay(0);
            submitButton.setEnabled(true);
            saveButton.setEnabled(true);
            if (applyType == 1){
                EventBusHelper.postRefresh();
            }
        }
        // The result here is a SubmitBean whose order number becomes the presenter's apply id; the
        // early return keeps it from reaching handleSuccess.
        if (requestCode == 106) {
            LoadingDialogHelper.dismiss();
            submitButton.setEnabled(true);
            saveButton.setEnabled(true);
            SubmitBean submitBean = (SubmitBean) result;
            String applyId = submitBean.getData().getOrderNo();
            applyPresenter.setOrderNo(applyId);
            return;
        }
        applyPresenter.onData(result, requestCode);
    }

    @Override
    public void onSubmitRequest(String url, int type) {
        LoadingDialogHelper.showLoading(this);
        submitButton.setEnabled(false);
        saveButton.setEnabled(false);
        createPresenter.submit(url, type);
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void initData() {
        String orderId = getIntent().getStringExtra("id");
        applyType = getIntent().getIntExtra("type", 1);
        // Writes into the launching intent, so later getIntent reads see isCompress as false.
        getIntent().putExtra("isCompress", false);
        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        cancelDialog.setPositiveButtonResId(R.string.positive, this);
        cancelDialog.setNegativeButtonResId(R.string.cancel ,null);

        createPresenter = new CreatePresenter(this);
        applyPresenter = new ApplyFormPresenter(this);
        applyPresenter.setAdapter(adapter);
        applyPresenter.setApplyStatus(applyType);
        applyPresenter.setOrderNo(orderId);
        applyPresenter.setFormListener(this::onLinkageRequest);
        applyPresenter.setSubmitPresenter(this::onSubmitRequest);

        // Type 3 skips the network: the detail JSON is fed straight to handleSuccess under code
        // 100, so the store clearing in onSuccess2 does not run on this path.
        if (applyType == 3) {
            bottomLayout.setVisibility(View.VISIBLE);
            String applyDetail = getIntent().getStringExtra("data");
            ApplyDetailBean applyDetailBean = JsonUtils.fromJson3(applyDetail, ApplyDetailBean.class);
            if (applyDetailBean.getData().getIsRelation() == 6){
                titleView.setText("线上培训申请单");
            }
            applyPresenter.onData(applyDetailBean, 100);
        } else {
            LoadingDialogHelper.showLoading(this);
            // No id means a new order is created; otherwise the existing one is loaded. In both
            // cases, intent data, if present, is also loaded into the presenter.
            if (orderId == null) {
                String createType = getIntent().getStringExtra("create_type");
                createPresenter.create(createType, applyType);
            } else {
                UrgePresenter urgePresenter = new UrgePresenter(this, this);
                urgePresenter.loadDetail(orderId,null,null);
            }

            if (getIntent().hasExtra("data")) {
                String data = getIntent().getStringExtra("data");
                applyPresenter.setVoiceListJson(data);
            }
        }

        viewModel = new ViewModelProvider(this).get(ApplyLinkageViewModel.class);

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleView = findViewById(R.id.title_bar);
        titleView.setText(R.string.label_travel_application_bill);
        RecyclerView applyCreateRecyclerView = findViewById(R.id.mp_apply_create_recycler_view);
        applyCreateRecyclerView.setLayoutManager(new LinearLayoutManager(ApplyCreateActivity.this, RecyclerView.VERTICAL, false));
        adapter = new ApplyCreateAdapter(this);
        applyCreateRecyclerView.setAdapter(adapter);
        bottomLayout = findViewById(R.id.mp_apply_create_bottom_layout);
        saveButton = findViewById(R.id.save);
        submitButton = findViewById(R.id.submit);
    }

    @Override
    public void afterViewInit() {
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        saveButton.setOnClickListener(this::onSaveClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
        // The LiveData observer is bound to this activity's lifecycle and receives every linkage
        // result started by onLinkageRequest.
        viewModel.getLinkageResult().observe(this, result -> {
            handleLinkageResponse(result);
        });
    }

    @Override
    public void onLinkageRequest(int tripType) {
        // Saved before the request so the response can be bound to this trip type.
        selectedTripType = tripType;
        LoadingDialogHelper.showLoading(this);
        viewModel.obtainLinkageRelationship(tripType, getIntent().getIntExtra("tripType", 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        if (msg.what == 1048585){
            finish();
        }
    }

    private void handleLinkageResponse(Result result) {
        // Dismissing first makes sure the spinner from onLinkageRequest closes even when a null
        // result, body or data ends the method early. Non-success results pass their body to
        // ResponseErrorHandler.
        LoadingDialogHelper.dismiss();
        if (result == null) return;

        KBaseBean baseBean = (KBaseBean) result.getResult();
        if (baseBean == null) return;

        if (result instanceof SuccessResult) {
            KApplyLinkageDataBean linkageBean = (KApplyLinkageDataBean) baseBean.getData();
            if (linkageBean == null) return;
            applyPresenter.onLinkageDataLoaded(selectedTripType,linkageBean);
        } else {
            ResponseErrorHandler.handle(this, baseBean);
        }
    }
    @Override
    public void onFailure2(int requestCode) {
        // A failed form load (100) closes the screen. A failed save (104) or a failed submit (105)
        // re-enables both buttons.
        LoadingDialogHelper.dismissWithDelay(0);
        if (requestCode == 100) {
            finish();
        }

        if (requestCode == 104) {
            submitButton.setEnabled(true);
            saveButton.setEnabled(true);
        }

        if (requestCode == 105) {
            submitButton.setEnabled(true);
            saveButton.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the presenter, which decides by requestCode what to do
        // with the returned data.
        applyPresenter.onActivityResult(requestCode, data);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        TrackEvent builder = new TrackEvent();
        builder.setModule("home");
        builder.setPage("apply");
        builder.setEventId("s_home_apply_NotSubmit_return");
        builder.setEventName("首页_出差申请_未提交_返回事件");
        EventTracker.track(builder);
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    @Override
    protected void onDestroy() {
        // Clears the photo selection and shared stores so the next form starts empty, releases the
        // presenter and deletes the luban_disk_cache folder under the picture cache directory.
        EnclosureViewHolder3.getMediaByIndex().clear();
        ApplyCommonCache.getInstance().clear();
        applyPresenter.release();
        EventBusHelper.unregister(this);
        AmountStore.getInstance().clear();
        String cacheDir = PictureFileUtils.getDiskCacheDir(this);
        if (!TextUtils.isEmpty(cacheDir)) {
            FileUtils.deleteRecursively(new File(cacheDir, "luban_disk_cache"));
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        exitOrConfirm();
    }

    private void exitOrConfirm() {
        // Leaves at once only when the presenter reports no edits; otherwise the confirmation
        // dialog decides, through onClick.
        if (applyPresenter.isFormUnchanged()) {
            TrackEvent builder = new TrackEvent();
            builder.setModule("home");
            builder.setPage("apply");
            builder.setEventId("s_home_apply_NotSubmit_return");
            builder.setAction("NotSubmit_return");
            builder.setEventName("首页_出差申请_未提交_返回事件");
            EventTracker.track(builder);
            finish();
        } else {
            cancelDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        exitOrConfirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSaveClicked(View view) {
        // 104 and 105 are the codes that onSuccess2 and onFailure2 match for save and submit.
        applyPresenter.onSaveAction(104);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubmitClicked(View view) {
        applyPresenter.onSaveAction(105);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
