/*
 * Shows the detail of one business document, keyed by the "trip_order_num" intent extra, and lets
 * the user urge its approvers. initData starts the load through BusinessDetailPresenter with this
 * activity as the ResultListener, so the answer arrives in onSuccess2 or onFailure2, and both
 * close the loading dialog. A detail success fills the adapter and the title, may reveal the urge
 * button, and keeps the result in detailBean. The urge path later reads detailBean to pick an
 * approval node. Confirming the urge dialog sends the request through UrgePresenter, whose success
 * returns to the same onSuccess2 under accessCode 54.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import approval.control.ApprovalReaderControl;

import app.callback.ResultListener;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.business.BusinessDetailAdapter;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;
import com.daltaza.fkb.saas.android.view.UrgePop;
import com.daltaza.fkb.saas.android.window.MessageSendSuccessView;

import app.config2.UserManager;

import app.dialog.LoadingDialogHelper;

import app.order.BusinessDetailPresenter;
import app.order.UrgePresenter;

import toast.ToastUtils2;

import app.util2.StatusBarHelper;

public class BusinessDetailFormListActivity extends BaseActivity implements
        ResultListener {
    /**
     * Set once in initData from the intent and reused as the order key when an urge is sent.
     */
    private String tripOrderNum;
    private BusinessDetailAdapter adapter;
    private TextView titleBar;
    private TextView pressButton;
    /**
     * Holds the last loaded detail and stays null until a success with a code other than 54
     * arrives; onUrgeConfirm reads its data and node history.
     */
    private BusinessDetailBean detailBean;

    //接口调用成功后回调(result:返回数据对象 accessCode：接口标识)
    @Override
    public void onSuccess2(Object result, int accessCode) {
        // Every success, whatever its code, closes the loading dialog first.
        LoadingDialogHelper.dismiss();
        // Code 54 is the urge reply; any other code is treated as the detail load and cast to
        // BusinessDetailBean.
        if (accessCode == 54) {
            MessageSendSuccessView view=new MessageSendSuccessView(this);
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .asCustom(view)
                    .show();
        } else {
            detailBean = (BusinessDetailBean) result;
            // This method only ever makes the urge button and bottom bar visible, never hides
            // them, and only when the audit state is 2 and UserManager reports urge permission.
            if (detailBean.getData().getAuditState() == 2
                    && UserManager.getInstance(this).hasUrgeHandle()) {
                pressButton.setVisibility(View.VISIBLE);
                findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
            }
            // Read info is filled from the first history node only, so a null or empty history
            // skips this step.
            if (detailBean.getData().getFlowNodeHisVoList() != null && detailBean.getData().getFlowNodeHisVoList().size() > 0) {
                ApprovalReaderControl.Companion.getInstance().
                        fillReadInfo(detailBean.getData().getFlowNodeHisVoList().get(0), detailBean.getData());
            }
            // The order number is read from the intent again rather than from tripOrderNum, but
            // both come from the same extra.
            adapter.updateData(
                    getIntent().getStringExtra("trip_order_num"),
                    detailBean.getData().getIndividDtComponent4AppList(),
                    detailBean.getData().getFlowNodeHisVoList(),
                    detailBean.getData().isShowHistory());

            titleBar.setText(detailBean.getData().getTempName());

        }
    }

    @Override
    public void initData() {
        BusinessDetailPresenter modifyPresenter = new BusinessDetailPresenter(this, this);
        LoadingDialogHelper.showLoading(this);
        tripOrderNum = getIntent().getStringExtra("trip_order_num");
        modifyPresenter.loadDetail(tripOrderNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_detail_form_list;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BusinessDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        titleBar = findViewById(R.id.title_bar);
        pressButton = findViewById(R.id.tv_press);

    }

    @Override
    public void initListener() {
        pressButton.setOnClickListener(v -> onUrgeClick(v));
        findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUrgeClick(View v) {
        showUrgeDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showUrgeDialog() {
        IOSDialog iosDialog = new UrgePop(this);
        iosDialog.setPositiveButtonResId(R.string.confirm, (dialog, which) ->
                onUrgeConfirm(dialog, which));
        iosDialog.show();
    }

    @SensorsDataInstrumented
    private void onUrgeConfirm(DialogInterface dialog, int which) {
        // A new presenter is built for each confirm, with this activity as the listener, so its
        // reply lands in onSuccess2 under code 54.
        UrgePresenter presenter = new UrgePresenter(this, BusinessDetailFormListActivity.this);
        boolean flag = false;
        // A null or empty history sends nothing and shows no toast; only the dialog tracking below
        // runs.
        if (detailBean.getData().getFlowNodeHisVoList() != null && detailBean.getData().getFlowNodeHisVoList().size() > 0) {
            // The first node with status 1, 2 or 9 is urged and the loop stops, so at most one
            // request goes out; with statuses 3, 2, 1 the second node is urged.
            for (NodeHisListBean nodeHisListBean : detailBean.getData().getFlowNodeHisVoList()) {
                if (nodeHisListBean.getStatus() == 1 || nodeHisListBean.getStatus() == 2 || nodeHisListBean.getStatus() == 9) {
                    flag = true;
                    LoadingDialogHelper.showLoading(this);
                    presenter.sendUrge(tripOrderNum, nodeHisListBean.getNodeName(), nodeHisListBean.getNodeId());
                    break;
                }
            }
            // Nodes exist but none has a matching status, so the user gets a tip instead of a
            // request.
            if (!flag) {
                ToastUtils2.showRes(R.string.tip_send_sms_erp);
            }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    //接口调用失败后回调(accessCode：接口标识)
    @Override
    public void onFailure2(int accessCode) {
        // Failures only close the loading dialog; no message is shown and the screen keeps its
        // previous content.
        LoadingDialogHelper.dismissWithDelay(0);
    }
}
