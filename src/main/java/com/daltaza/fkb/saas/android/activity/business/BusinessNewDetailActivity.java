/*
 * Shows a business document's detail, loaded by BusinessModel from the "trip_order_num" and
 * "lineItemNum" intent extras, and offers edit and withdraw. When the page is opened with an order
 * type, it also offers a return bar that sends the advance balance back. Results arrive in
 * onSuccess2. Code 5 carries the detail and reveals the edit and withdraw controls that the data
 * allows. Code 6 answers a withdraw with a toast and a refresh event, then closes the page. The
 * order number and the model set in initData are reused by the click handlers.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.BusinessNewDetailAdapter;
import com.daltaza.fkb.saas.android.bean.BusinessNewDetailBean;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.model.BusinessModel;

import app.common.EventBusHelper;
import navigation.ActivityJump;

import app.dialog.LoadingDialogHelper;

import toast.ToastUtils2;

import app.util2.ObserverRegistry;
import app.util2.StatusBarHelper;

public class BusinessNewDetailActivity extends BaseActivity implements ResultListener, View.OnClickListener {
    private BusinessNewDetailAdapter adapter;
    /**
     * Static, so the value stays on the class after the page closes and is overwritten by each new
     * instance's initData.
     */
    public static String tripOrderNum;
    private String orderNum;
    private BusinessModel model;
    private String orderType;
    /**
     * Copied from the last detail load; it is null until a code 5 result with data arrives, and
     * onLayoutClick sends it as it stands.
     */
    private String advanceBalance;

    @Override
    public void onSuccess2(Object result, int accessCode) {
        LoadingDialogHelper.dismiss();
        if (accessCode == 5) {
            BusinessNewDetailBean bean = (BusinessNewDetailBean) result;
            // A null bean or null data leaves the list empty and keeps the edit and withdraw
            // controls as the layout defines them.
            if (bean == null) {
                return;
            }
            BusinessNewDetailBean.Data data = bean.getData();
            if (data != null) {
                adapter.bindDetail(data);
                advanceBalance = data.getAdvanceBalance();
                TextView textView = findViewById(R.id.title_bar);
                // The title is read from the adapter, so this has to follow bindDetail.
                textView.setText(adapter.getTemplateName());
                if (data.isCanEdit())
                    findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
                if (data.isCanCancel()) {
                    findViewById(R.id.withdraw).setVisibility(View.VISIBLE);
                    findViewById(R.id.withdraw_layout).setVisibility(View.VISIBLE);
                }
            }
        } else if (accessCode == 6) {
            CallBackBean callBackBean = (CallBackBean) result;
            // Shows the returned message, tells other screens to refresh through EventBusHelper,
            // then closes this page.
            ToastUtils2.show(callBackBean.getData().getMsgX());
            EventBusHelper.notifyRefresh();
            finish();
        }
    }

    @Override
    public void initData() {
        LoadingDialogHelper.showLoading(this);
        tripOrderNum = getIntent().getStringExtra("trip_order_num");
        orderNum = tripOrderNum;
        orderType = getIntent().getStringExtra("trip_order_type");
        String lineNum = getIntent().getStringExtra("lineItemNum");
        model = new BusinessModel(this, this);
        model.loadDetail(tripOrderNum, lineNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimburse_detail;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BusinessNewDetailAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.modify).setOnClickListener(this);
        findViewById(R.id.withdraw).setOnClickListener(this);
        // The return bar is shown and wired only when an order type was passed; without one it
        // keeps its layout visibility and gets no listener.
        if (!TextUtils.isEmpty(orderType)) {
            LinearLayout layout = findViewById(R.id.bottom_layout_1);
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(v -> onLayoutClick(v));
        } 
    }

    /**
     * 将预付款余额回传给预付款ViewHolder后关闭页面
     */
    @SensorsDataInstrumented
    private void onLayoutClick(View v) {
        if (adapter != null) {
            // Both what = 2 and the channel name must match what the receiving view holder listens
            // for; the object is the balance string and may be null.
            Message message = new Message();
            message.what = 2;
            message.obj = advanceBalance;
            ObserverRegistry.getInstance().dispatch("预付款ViewHolder", message);
        }
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.modify) {
            ActivityJump.openBusinessCreate(this, orderNum);
            finish();
        } else if (v.getId() == R.id.withdraw) {
            // Sends the order number with the adapter's selected items; the reply comes back as
            // code 6.
            LoadingDialogHelper.showLoading(this);
            model.recall(orderNum, adapter.getTemplateType());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
    @Override
    public void onFailure2(int accessCode) {
        // Only closes the loading dialog; the user is shown nothing.
        LoadingDialogHelper.dismiss();
    }
}
