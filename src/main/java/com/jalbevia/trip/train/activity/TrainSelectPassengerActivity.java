/*
 * Lets the user pick passengers for a train order and returns them to the caller. initView
 * restores any passengers chosen earlier from the "passenger_list_2" extra into
 * selectedPassengers. initData creates the model and loads the list, and onData hands each loaded
 * list to the adapter together with that earlier selection. Row check changes go to the adapter,
 * and confirm reads the selection back from it. The result is returned with code 514, along with
 * the haveAvailableOperator flag from the last good load. The list reloads from either retry
 * button and from an EventBus Message whose what is 1.
 */
package com.jalbevia.trip.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.view.StatusView;

import adapter.StateListener;

import app.loading.LoadingDialogHelper;

import app.train.adapter.PassengerAdapter;

import app.train.holder.PassengerViewHolder;

import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.PassengerBean;
import com.jalbevia.trip.train.bean.PassengerListBean;
import com.jalbevia.trip.train.model.PassengerModel;
import com.jalbevia.trip.train.view.TrainDividerItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils2;

/**
 * 选择乘客列表
 */
public class TrainSelectPassengerActivity extends BaseTrainActivity implements DataCallback, StateListener, PassengerViewHolder.CheckListener {

    /**
     * Filled once from the intent, then passed with every loaded list to setData.
     */
    private final ArrayList<PassengerBean> selectedPassengers = new ArrayList<>();
    private TextView confirmButton;
    private PassengerAdapter passengerAdapter;
    private PassengerModel passengerPresenter;
    private StatusView statusView;
    /**
     * Stays false until a load returns a non-empty list. A later empty load keeps the previous
     * value.
     */
    private boolean haveAvailableOperator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_select_passenger;
    }

    @Override
    public void initListener() {
        findViewById(R.id.rlBack).setOnClickListener(this::onBackClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void initStatusBar() {
        // Registration here pairs with the unregister in onDestroy, so the subscriber is dropped
        // when the activity goes away.
        EventBus.getDefault().register(this);
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this, true);
    }

    @Override
    public void onCheckChanged(boolean isChecked, int position) {
        passengerAdapter.toggleSelect(this, isChecked, position);
    }

    /**
     * 接口回调
     */
    @Override
    public void onData(Object response, int requestCode) {
        LoadingDialogHelper.dismiss();
        // Every request code is treated the same way. A response of any other type would throw
        // ClassCastException here.
        PassengerListBean passengerListBean = (PassengerListBean) response;
        // A null response, missing data, a missing list or an empty list all show the empty state.
        // In that case the adapter and haveAvailableOperator are left as they were.
        if (passengerListBean == null
                || passengerListBean.getData() == null
                || passengerListBean.getData().getList() == null
                || passengerListBean.getData().getList().isEmpty()) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
            ArrayList<PassengerBean> passengerBeans = passengerListBean.getData().getList();
            passengerAdapter.setData(passengerBeans, selectedPassengers);
            haveAvailableOperator = passengerListBean.getData().isHaveAvailableOperator();
        }
    }

    @Override
    public void initData() {
        // reloadPassengers needs both this model and the adapter built in initView.
        passengerPresenter = new PassengerModel(this, this);
        passengerPresenter.setPassengerListener(this);
        reloadPassengers();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText(getString(R.string.train_select_rider));

        confirmButton = findViewById(R.id.tvRightBar);
        confirmButton.setText(getString(R.string.confirm));

        statusView = findViewById(R.id.sv_status);

        passengerAdapter = new PassengerAdapter();
        passengerAdapter.setListener(this);

        RecyclerView selectRiderView = findViewById(R.id.rvSelectRider);
        selectRiderView.setLayoutManager(new LinearLayoutManager(this));
        selectRiderView.addItemDecoration(new TrainDividerItemDecoration(this, RecyclerView.VERTICAL, R.drawable.deivder_grey));
        selectRiderView.setAdapter(passengerAdapter);

        // selectedPassengers must be filled before the first onData, since setData receives it
        // there.
        loadSelectedPassengers();
    }

    /**
     * 接口出错回调
     */
    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismiss();
        statusView.showPageLose(this::onRetryClick);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // The selection is read from the adapter, not from selectedPassengers, so it reflects the
        // rows checked on screen.
        ArrayList<PassengerBean> passengerBeans = passengerAdapter.getSelectedPassengers();
        if (passengerBeans != null && !passengerBeans.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("haveAvailableOperator", haveAvailableOperator);
            // The caller gets the passengers back under the same "passenger_list_2" key it used to
            // pass in the earlier selection.
            intent.putParcelableArrayListExtra("passenger_list_2", passengerBeans);
            setResult(514, intent);
            finish();
        } else {
            ToastUtils2.show(R.string.train_hint_input_passenger);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void reloadPassengers() {
        // The flag only chooses the second argument: true sends loadPassengers("1", 1) and false
        // sends loadPassengers("1", -1). The adapter is also told which mode is in use.
        boolean isCandidate = getIntent().getBooleanExtra("isCandidate", false);
        LoadingDialogHelper.show(this);
        if (isCandidate) {
            passengerPresenter.loadPassengers("1", 1);
        } else {
            passengerPresenter.loadPassengers("1", -1);
        }
        passengerAdapter.setCandidateOrder(isCandidate);
    }

    /**
     * 本地化已选乘客
     */
    private void loadSelectedPassengers() {
        List<PassengerBean> selectedPassengerBeans = getIntent().getParcelableArrayListExtra("passenger_list_2");
        // No extra, or an empty list, leaves selectedPassengers empty.
        if (selectedPassengerBeans == null || selectedPassengerBeans.isEmpty()) {
            return;
        }
        // 同一 personnelNum 已以不同 cardCode 加入时，不再添加
        for (PassengerBean pb : selectedPassengerBeans) {
            // Example with incoming A(p1, c1), B(p1, c2), C(p1, c1). A is added. B matches A's
            // personnelNum with a different cardCode, so it is skipped. C matches A on both
            // fields, so it is not counted as present and is added.
            boolean isPresent = false;
            for (PassengerBean pb2 : selectedPassengers) {
                String personnelNum1 = pb2.getPersonnelNum();
                String personnelNum2 = pb.getPersonnelNum();
                String cardCode1 = pb2.getCardCode();
                String cardCode2 = pb.getCardCode();
                if (Objects.equals(personnelNum1, personnelNum2)) {
                    if (!Objects.equals(cardCode1, cardCode2)) {
                        isPresent = true;
                        break;
                    }
                }
            }
            if (!isPresent) {
                selectedPassengers.add(pb);
            }
        }

    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onStateChanged2(boolean currentState, int preState) {
        if (currentState) {
            // Only a true currentState shows the offline state. False, and preState, are ignored.
            statusView.showNoOffline(this::onNetworkRetryClick);
        }
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        reloadPassengers();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNetworkRetryClick(View view) {
        reloadPassengers();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initStatusBar.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Delivered on the main thread because of ThreadMode.MAIN. Messages with any other what
        // value are ignored.
        if (message.what == 1) {
            reloadPassengers();
        }
    }
}
