/*
 * Lists the child managers returned by EmployeeListPresenter and opens the manager editor, either
 * empty in "add" mode or with a tapped manager in "delete" mode. The list is requested when
 * initData runs, again from the error or retry state, and whenever an EventBus Message with the
 * matching what code arrives, so other screens can trigger a reload. Bus registration in initView
 * is paired with unregistration in onDestroy. Every request shows the loading dialog first, and
 * onSuccess2 and onFailure2 always dismiss it.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.callback.ResultListener;
import client.StatusListener;
import app.dialog.LoadingDialogHelper;
import app.order.EmployeeListPresenter;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.my.SetChildManagerListAdapter;
import com.daltaza.fkb.saas.android.bean.ChildManagerBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.util2.StatusBarHelper;

import listener.OnItemClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.EventBusHelper;
import navigation.ActivityJump;

public class SettingChildCompanyActivity extends BaseActivity implements OnItemClickListener,
        View.OnClickListener, ResultListener, StatusListener {
    private SetChildManagerListAdapter adapter;
    private EmployeeListPresenter presenter;
    /**
     * Last successful response; onItemClick indexes into its result list, which is the same list
     * given to the adapter.
     */
    private ChildManagerBean managerData;
    private StatusView statusView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_child_company;
    }

    @Override
    protected void applyStatusBar() {
        super.applyStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initData() {
        presenter = new EmployeeListPresenter(this, this);
        // The activity is also the status listener, so a retry signal from the presenter shows the
        // retry state.
        presenter.setStatusListener(this);
        LoadingDialogHelper.showLoading(this);
        presenter.requestChildManagers();
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.add_manager).setOnClickListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so reload messages are received only
        // while this screen exists.
        EventBusHelper.register(this);
        TextView title = findViewById(R.id.title_bar);
        title.setText(R.string.label_set_child_manager);
        RecyclerView recyclerView = findViewById(R.id.apply_recyclerView);
        statusView = findViewById(R.id.status_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        adapter = new SetChildManagerListAdapter(this);
        adapter.setListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Any other Message posted on the bus is ignored.
        if (message.what == 1048593) {
            LoadingDialogHelper.showLoading(this);
            presenter.requestChildManagers();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_manager:
                // Adding passes no manager, so the editor starts empty.
                ActivityJump.openAddChildManager(this, "add", null);
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onSuccess2(Object value, int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        // Only request type 4, the child-manager list, is handled.
        switch (requestType) {
            case 4:
                managerData = (ChildManagerBean) value;
                // A null or empty result clears the adapter so rows from an earlier load do not
                // remain.
                if (managerData.getData().getResult() != null && managerData.getData().getResult().size() != 0) {
                    adapter.setData(managerData.getData().getResult());
                    statusView.showContent();
                } else {
                    adapter.clearData();
                    statusView.showEmpty();
                }
                break;
            default:
        }
    }

    @Override
    public void onFailure2(int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        switch (requestType) {
            case 4:
                // The error state's button reruns the same request through reloadListener.
                statusView.showPageLose(reloadListener);
                break;
            default:
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // Needs a loaded managerData; the position maps straight into its result list because the
        // adapter holds that same list unfiltered.
        ActivityJump.openAddChildManager(this, "delete", managerData.getData().getResult().get(position));
    }

    @Override
    public void onStatusChanged(boolean retry, int what) {
        if (retry) {
            statusView.showNoOffline(reloadListener);
        }
    }


    /**
     * Shows the loading dialog again before re-requesting, as initData does.
     */
    private final View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            LoadingDialogHelper.showLoading(SettingChildCompanyActivity.this);
            presenter.requestChildManagers();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
