/*
 * Shows a vehicle-use application form built from a server template in a RecyclerView adapter, and
 * commits or saves it. Without a "trip_order_num" extra it loads a blank template, otherwise the
 * detail for that order. Both results arrive in onData as tag 4 or 5 and go to showTemplate.
 * Commit and save both end in onPositionChanged, which builds JSON from the adapter's template and
 * sends it with the action code and the "type" extra. The commit result either opens the approver
 * popup, shows a bizCode 9 notice before it, or closes the screen.
 */
package com.daltaza.fkb.saas.android.activity.didi;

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

import app.callback3.PositionChangeCallback;
import app.config.SubmitAction;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import applyform.ApplyViewModel;

import approval.CommitAction;

import approval2.ApplyJsonBuilder;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.didi.VehicleApplicationAdapter;
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean;
import com.daltaza.fkb.saas.android.bean.DtCommitResultBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.model.VehicleApplicationModel;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class VehicleApplicationActivity extends BaseActivity implements DataCallback, View.OnClickListener, PositionChangeCallback {

    /**
     * Holds the form components. It is fetched in initData and filled in showTemplate before the
     * adapter gets the template.
     */
    private ApplyViewModel viewModel;

    /**
     * A new model is built each time afterViewInit runs, including the rerun from onResume.
     */
    private VehicleApplicationModel model;

    private VehicleApplicationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_application;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commitTV).setOnClickListener(this);
        findViewById(R.id.saveTV).setOnClickListener(this);
    }

    @Override
    protected void inject() {
        super.inject();
        StatusBarHelper.apply(this);

    }

    @Override
    public void afterViewInit() {
        LoadingDialogHelper.show(this);
        model = new VehicleApplicationModel(this, this);
        String orderNo = getIntent().getStringExtra("trip_order_num");

        // An empty or missing order number means a new application, and a present one loads that
        // order's saved detail.
        if (TextUtils.isEmpty(orderNo)) {//申请模板
            model.loadApplyTemplate();
        } else {//申请详情
            model.loadDidiDetail(orderNo);
        }
    }

    @Override
    public void onPositionChanged(int actionId) {
        //生成提交的json
        ApplyJsonBuilder applyJsonBuilder = new ApplyJsonBuilder();
        LoadingDialogHelper.show(this);
        // Sends the JSON, the action code and the "type" extra, which defaults to 0. The result
        // returns to onData with a tag other than 4 or 5.
        model.commitDidiInfo(applyJsonBuilder.buildAuditJson(actionId, adapter.getTemplate()), actionId, getIntent().getIntExtra("type", 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, and the result code is never checked.
        if (data == null)
            return;

        // ViewModelProvider on this activity returns the same ApplyViewModel instance that the
        // field holds.
        ApplyViewModel viewModel = new ViewModelProvider(this).get(ApplyViewModel.class);
        final String dt = data.getStringExtra("data");
        // Request code 7 sends the returned string to setCostTypeAddInfo. Any other code passes
        // the code and the string twice to setComponentValue.
        if (requestCode == 7) {
            viewModel.setCostTypeAddInfo(requestCode, dt);
        } else {
            viewModel.setComponentValue(requestCode, dt, dt);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {//返回
            finish();
        } else if (id == R.id.commitTV) {//提交
            // The commit goes through CommitAction with this activity as listener. Save skips it
            // and calls onPositionChanged directly.
            CommitAction commitHandler = new CommitAction(adapter.getTemplate());
            commitHandler.setListener(this);
            commitHandler.submit();
        } else if (id == R.id.saveTV) {//保存
            onPositionChanged(SubmitAction.SAVE.getCode());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(Message msg) {
        // Only a Message with what equal to 1048585 closes the screen, and every other message is
        // ignored.
        if (msg.what == 1048585) {
            finish();
        }
    }

    /**
     * Set when the user leaves for the order list from the bizCode 4 dialog. On return, onResume
     * clears it and reloads once by running afterViewInit again.
     */
    boolean needRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            afterViewInit();
        }
    }

    @Override
    public void onData(Object o, int tag) {
        LoadingDialogHelper.dismissAfter(0L);

        // Tags 4 and 5 carry template data. Every other tag is handled as a commit result.
        if (tag == 4 || tag == 5) {
            showTemplate(((DiDiTemplateBean) o).getData());
        } else {
            DtCommitResultBean.DataBean bean = ((DtCommitResultBean) o).getData();
            // A commit result with no data closes the screen without further steps.
            if (bean == null) {
                finish();
                return;
            }
            // bizCode 9 first shows the server message, and the acknowledge button then goes on to
            // the same approver step as the branch below.
            if (bean.getBizCode() == 9) {
                IOSDialog dialogConfim = new IOSDialog(this);
                dialogConfim.setMessageCentered(bean.getMessage());
                dialogConfim.setPositiveButtonResId(R.string.known, (dialogInterface, i) -> onSubmitConfirmed(bean, dialogConfim, dialogInterface, i));
                dialogConfim.show();
            } else {
                if (bean.getBody() == null || bean.getBody().getFlowObject() == null) {
                    finish();
                    return;
                }
                SubmitBean submitBean = new SubmitBean();
                SubmitBean.DataBean dataBean = new SubmitBean.DataBean();
                dataBean.setOrderNo(bean.getBody().getOrderNo());
                dataBean.setFlowObject(bean.getBody().getFlowObject());
                submitBean.setData(dataBean);
                // The order number and flow object are wrapped in a SubmitBean and passed as JSON
                // with request code 6. A result under that code reaches onActivityResult and goes
                // to setComponentValue.
                ActivityJump.showApprovePersonPopupDefault(this, JsonUtils.toJson3(submitBean), 6);
            }
        }

    }

    @Override
    public void onError3(int tag) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void initData() {
        EventSender.removeSticky(this);
        viewModel = new ViewModelProvider(this).get(ApplyViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.applyVehicleRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new VehicleApplicationAdapter(this);
        TextView textView = findViewById(R.id.title_bar);
        textView.setText(R.string.label_use_car_title);
        recyclerView.setAdapter(adapter);
    }

    private void showTemplate(DiDiTemplateBean.DataBean dataBean) {
        IOSDialog dialogConfim;
        dialogConfim = new IOSDialog(this);
        // The dialog is not cancelable, so the user must press one of its buttons.
        dialogConfim.setCancelable(false);
        switch (dataBean.getBizCode()) {
            case 0://正常
                // Components go into the view model before the adapter gets the template.
                viewModel.loadComponents(dataBean.getBody().getDtComponentList());
                adapter.setTemplate(dataBean, getIntent().getIntExtra("type", 0));
                findViewById(R.id.bottomLayout).setVisibility(View.VISIBLE);
                // Type 1 hides the save button and leaves only commit.
                findViewById(R.id.saveTV).setVisibility(getIntent().getIntExtra("type", 0) == 1 ? View.GONE : View.VISIBLE);
                break;
            // bizCode 4 lets the user go to the order list and come back to a reload, or leave the
            // screen.
            case 4:
                dialogConfim.setTitle(dataBean.getMessageTitle());
                dialogConfim.setMessageCentered(dataBean.getMessage());
                dialogConfim.setPositiveButtonResId(R.string.label_proceed, (dialogInterface, i) -> onProceedClick(dialogConfim, dialogInterface, i));
                dialogConfim.setNegativeButtonResId(R.string.label_back, (dialogInterface, i) -> onExitClick(dialogInterface, i));
                dialogConfim.show();
                break;
            // Any other bizCode only offers to close the screen.
            default:
                dialogConfim.setTitle(dataBean.getMessageTitle());
                dialogConfim.setMessageCentered(dataBean.getMessage());
                dialogConfim.setPositiveButtonResId(R.string.known, (dialogInterface, i) -> onKnownExit(dialogInterface, i));
                dialogConfim.show();
                break;
        }
    }

    @SensorsDataInstrumented
    private void onKnownExit(DialogInterface dialogInterface, int which) {
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }



    @SensorsDataInstrumented
    private void onExitClick(DialogInterface dialogInterface, int which) {
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    @SensorsDataInstrumented
    private void onProceedClick(IOSDialog dialogConfim, DialogInterface dialogInterface, int which) {
        // The flag is set before leaving so that onResume reloads the template when the user
        // returns.
        needRefresh = true;
        dialogConfim.dismiss();
        ActivityJump.openOrderList(this, 0);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    @SensorsDataInstrumented
    private void onSubmitConfirmed(DtCommitResultBean.DataBean bean, IOSDialog dialogConfim, DialogInterface dialogInterface, int which) {
        // Without a flow object the screen closes. Otherwise it opens the same approver popup as a
        // commit without the notice.
        if (bean.getBody() == null || bean.getBody().getFlowObject() == null) {
            finish();
        } else {
            SubmitBean submitBean = new SubmitBean();
            SubmitBean.DataBean dataBean = new SubmitBean.DataBean();
            dataBean.setOrderNo(bean.getBody().getOrderNo());
            dataBean.setFlowObject(bean.getBody().getFlowObject());
            submitBean.setData(dataBean);
            ActivityJump.showApprovePersonPopupDefault(this, JsonUtils.toJson3(submitBean), 6);
        }
        dialogConfim.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
