/*
 * Lists message notification switches loaded from the server and sends each change back. initData
 * creates the presenter and requests the list, and onSuccess2 with request type 1 stores the
 * MsgManagerBean and hands its data to the adapter. When a row's switch changes, the adapter calls
 * onSwitchChanged. That method logs a tracking event, remembers the switch and its new state, and
 * asks the presenter to update that item's content type. The reply arrives as request type 2:
 * success shows the server's message, and failure puts the switch back.
 */
package com.daltaza.fkb.saas.android.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import app.callback.ResultListener;

import ch.ielse.view.SwitchView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.my.MessageManagerAdapter;
import com.daltaza.fkb.saas.android.bean.MsgManagerBean;

import app.dialog.LoadingDialogHelper;

import app.callback3.SwitchCallback;

import app.order.MessageManagerPresenter;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util2.StatusBarHelper;

/**
 * 消息通知设置
 */
public class MessageManagerActivity extends BaseActivity implements ResultListener, SwitchCallback {

    private SwitchView switchView;
    /**
     * State the user just chose, kept so that a failed update can restore the opposite state.
     */
    private boolean pendingOpened;
    private MessageManagerAdapter adapter;
    private MessageManagerPresenter presenter;
    /**
     * Last list returned by the presenter. Its data order must match adapter positions, since
     * onSwitchChanged indexes it by position.
     */
    private MsgManagerBean managerBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_manager;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initPlugins() {
        super.initPlugins();
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public void initData() {
        presenter = new MessageManagerPresenter(this, this);
        // The loading dialog is dismissed in onSuccess2 or onFailure2, whichever the presenter
        // calls.
        LoadingDialogHelper.showLoading(this);
        presenter.loadMessages();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleView = ((TextView) findViewById(R.id.title_bar));
        titleView.setText("短信管理");

        RecyclerView recyclerView = findViewById(R.id.mp_mm_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MessageManagerAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSwitchChanged(SwitchView view, boolean isOpen, int itemPosition) {
        // Positions 0 to 3 each log their own tracking event; any other position skips tracking
        // but still sends the update below.
        switch (itemPosition) {
            case 3:
                // 客服短信
                TrackEvent trackEventBuilder = new TrackEvent();
                trackEventBuilder.setEventId("s_my_servicemsm");
                trackEventBuilder.setEventName("客服短信开关");
                EventTracker.track(trackEventBuilder);
                break;
            case 2:
                TrackEvent trackEventBuilder1 = new TrackEvent();
                trackEventBuilder1.setEventId("s_my_Systemmsm");
                trackEventBuilder1.setEventName("系统信息开关");
                EventTracker.track(trackEventBuilder1);
                break;
            case 1:
                TrackEvent trackEventBuilder2 = new TrackEvent();
                trackEventBuilder2.setEventId("s_my_Approvalmsm");
                trackEventBuilder2.setEventName("审批流短信开关");
                EventTracker.track(trackEventBuilder2);
                break;
            case 0:
                TrackEvent trackEventBuilder3 = new TrackEvent();
                trackEventBuilder3.setEventId("s_my_Commissionedselect");
                trackEventBuilder3.setEventName("委托授权开关");
                EventTracker.track(trackEventBuilder3);
                break;
        }

        // Only the most recent switch and state are kept, so a failure reverts whichever switch
        // changed last.
        switchView = view;
        pendingOpened = isOpen;
        LoadingDialogHelper.showLoading(this);
        // Sends 1 for on and 0 for off. For example, turning row 2 on sends that row's content
        // type with status 1. This requires managerBean to have been loaded by request type 1.
        presenter.updateMessageStatus(managerBean.getData().get(itemPosition).getContentType(), isOpen ? 1 : 0);
    }

    //返回
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onSuccess2(Object result, int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        // Request type 1 is the list load; type 2 is a single status update.
        if (requestType == 1) {
            managerBean = (MsgManagerBean) result;
            // With null data the adapter keeps whatever rows it showed before.
            if (managerBean.getData() != null) {
                adapter.setData(managerBean.getData());
            }
        } else if (requestType == 2) {
            BaseBean bean = (BaseBean) result;
            // The toast text comes from the server reply, not from this screen.
            ToastUtils2.showToast(bean.getMsg());
        }
    }

    @Override
    public void onFailure2(int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        if (requestType == 2) {
            // Restores the switch to its state before the change: if pendingOpened was true, the
            // switch is closed again.
            switchView.setOpened(!pendingOpened);
        }
    }
}
