/*
 * Shows a list of business bill templates to choose from. initData opens the loading dialog and
 * asks BusinessModel for the templates. The reply comes back through onSuccess2 or onFailure2, and
 * both close the dialog. The activity also listens on the event bus from initView until onDestroy
 * and closes itself when one particular message arrives.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.BusinessTemplateAdapter;
import com.daltaza.fkb.saas.android.bean.BusinessTemplateListBean;
import com.daltaza.fkb.saas.android.model.BusinessModel;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.dialog.LoadingDialogHelper;

import app.common.EventBusHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.StatusBarHelper;

public class BusinessTemplateActivity extends BaseActivity implements View.OnClickListener, ResultListener{

    private BusinessTemplateAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_template;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void onSuccess2(Object object, int method) {
        LoadingDialogHelper.dismiss();
        // Only method 3 fills the list, and only when the list has at least one item. A null or
        // empty list leaves the adapter as it was.
        if (method == 3){
            List<BusinessTemplateListBean.Data.BusinBillListBean> list = ((BusinessTemplateListBean) object).getData().getList();
            if (list != null && list.size() > 0) {
                adapter.replaceItems(list);
            }
        }
    }

    @Override
    public void initData() {

        LoadingDialogHelper.showLoading(this);

        new BusinessModel(BusinessTemplateActivity.this, this).loadBillList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so updateList is called only while the
        // activity is alive.
        EventBusHelper.register(this);

        ((TextView)findViewById(R.id.title_bar)).setText("选择业务单据模板");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new BusinessTemplateAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure2(int method) {
        LoadingDialogHelper.dismiss();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread for every Message posted to the bus. Only a message whose what
     * equals 1048593 closes the screen, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(Message message) {
        if (message.what == 1048593) {
            finish();
        }
    }
}
