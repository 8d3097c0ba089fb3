/*
 * Shows the detail of one self-paid document and lets the user preview its attached files.
 * initData reads the order id and calendar summary number from the intent and asks
 * ExpenseSelfModel to load the detail; replies come back through onData and onError3, keyed by
 * flag. A flag-4 reply is unpacked from nested JSON into the component list, relationId and two
 * optional check-message lists, which all feed SelfDetailAdapter. Taps on attachment rows reach
 * bindView, which asks the model to convert the file to PDF, and the flag-8 reply opens the
 * resulting URL in a previewer.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ExpenseSelfModel;
import callback.DataCallback;
import app.invoice.ItemBinder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.login.LoginState;
import app.util.LogUtils2;
import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.SelfDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.OfdToPdfBean;
import com.daltaza.fkb.saas.android.bean.PdfBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils2;

/**
 * 自付单据详情
 */
public class SelfDetailActivity extends BaseActivity implements View.OnClickListener, DataCallback, ItemBinder {
    /**
     * 加载适配器
     */
    private SelfDetailAdapter adapter;
    /**
     * 自付单据ID
     */
    private String orderId;
    /**
     * Components from the last detail reply; bindView indexes it by the adapter position passed as
     * actionId, so its order must match what was appended to the adapter.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean> componentList;
    private StatusView statusView;
    private ExpenseSelfModel presenter;
    /**
     * Read from dtContentDetail in the detail reply and sent with every conversion request, so it
     * is null until the detail has loaded.
     */
    private String relationId;
    /**
     * 日历汇总编号
     */
    private String calendarSummaryOrderNo;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.apply(this);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        calendarSummaryOrderNo = getIntent().getStringExtra("calendarSummaryOrderNo");
        // The activity is both context and callback, so the model's replies arrive in onData and
        // onError3.
        presenter = new ExpenseSelfModel(this, this);
        requestDetail();
    }

    /**
     * 加载详情
     */
    private void requestDetail() {
        // The dialog is closed by onData or onError3, whichever the model calls.
        LoadingDialogHelper.show(this);
        presenter.loadCostDetail(orderId, calendarSummaryOrderNo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        statusView = findViewById(R.id.status_view);//没有网络_自付单详情
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.self_detail_title);//自付单详情
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SelfDetailAdapter(this);
        // Row taps come back to this activity through bindView.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onData(Object o, int flag) {
        // Runs for every flag before branching.
        LoadingDialogHelper.dismissAfter(0);
        if (flag == 4) {
            statusView.showContent();
            try {
                // The reply is a raw JSON string: data holds dtContentDetail, whose dtContent is
                // itself a JSON string that Gson parses into DataBean. A missing key throws
                // JSONException, which is only logged, leaving whatever was set before the throw.
                JSONObject data = new JSONObject((String) o);
                JSONObject jsonObject = data.getJSONObject("data");
                JSONObject dtContentDetail = jsonObject.getJSONObject("dtContentDetail");
                String dtContent = dtContentDetail.getString("dtContent");
                relationId = dtContentDetail.getString("relationId");
                ApplyDetailBean.DataBean detailBean = new Gson().fromJson(dtContent, ApplyDetailBean.DataBean.class);
                componentList = detailBean.getDtComponentList();
                // One TypeToken serves both message lists, since both parse into
                // SystemCheckListBean lists.
                Type type = new TypeToken<List<SystemCheckListBean>>() {
                }.getType();
                // Either message key may be absent and is then skipped; msgList is passed with
                // false and dtClockRiskTaskMsgList with true.
                if (jsonObject.has("msgList")) {
                    String msgList = jsonObject.getJSONArray("msgList").toString();
                    List<SystemCheckListBean> systemCheckBeanList = JsonUtils.fromJsonType(msgList, type);
                    adapter.setExtraItems(systemCheckBeanList, false);
                }
                if (jsonObject.has("dtClockRiskTaskMsgList")) {
                    String ruleMsgList = jsonObject.getJSONArray("dtClockRiskTaskMsgList").toString();
                    List<SystemCheckListBean> systemCheckBeanList = JsonUtils.fromJsonType(ruleMsgList, type);
                    adapter.setExtraItems(systemCheckBeanList, true);
                }
                // Components are appended after both extra lists have been handed to the adapter.
                adapter.appendItems(componentList);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        } else if (flag == 8) {//ofd转pdf
            LoadingDialogHelper.dismiss();
            OfdToPdfBean ofdToPdfBean = (OfdToPdfBean) o;
            if (Boolean.TRUE.equals(ofdToPdfBean.getSuccess())) {
                PdfBean data = ofdToPdfBean.getData();
                if (data != null && data.getPdfUrl() != null) {
                    String pdfUrl = data.getPdfUrl();
                    // The file name is the text after the last slash, so a URL ending in
                    // /files/a.pdf gives a.pdf; with no slash lastIndexOf returns -1 and the whole
                    // string is used.
                    String fileName = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1);
                    AppUtils.previewFile(SelfDetailActivity.this, pdfUrl, fileName);
                }
            } else {
                ToastUtils2.showToast(ofdToPdfBean.getMsg());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_detail;
    }

    @Override
    public void onError3(int errFlag) {
        LoadingDialogHelper.dismissAfter(0);
        // Flag 8 is the conversion request started from bindView.
        if (errFlag == 8) {
            // A failed file conversion leaves the loaded detail as it is.
            return;
        }
        // Other failures show the offline view with a retry that reloads the detail when there is
        // no network, otherwise the no-content view.
        if (!LoginState.instance.isNetworkConnected2()) {
            statusView.showNoOffline(this::onRetryClick);
        } else {
            statusView.showNoContent();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
        // Tracking runs for every click, not only the back button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindView(View v, int actionId) {
        ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean = componentList.get(actionId);
        int type = dtComponentListBean.getComponentId();
        // Component 10026 keeps the file id directly in its value, and only taps on the pic view
        // count; an empty value sends nothing.
        if (type == 10026) {
            if (v.getId() == R.id.pic) {
                String value = dtComponentListBean.getValue();
                if (!TextUtils.isEmpty(value)) {
                    LoadingDialogHelper.show(this);
                    presenter.convertOfdToPdf(value, relationId);
                }
            }
        } else if (type == 10029) {
            if (v.getId() == R.id.rl_pic) {
                String value = dtComponentListBean.getValue();
                String fileId = "";
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    if (jsonObject.has("fileId")) {
                        fileId = jsonObject.getString("fileId");
                    }
                } catch (Exception e) {
                    LogUtils2.logStackTrace(e);
                }
                if (!TextUtils.isEmpty(fileId)) {
                    LoadingDialogHelper.show(this);
                    presenter.convertOfdToPdf(fileId, relationId);
                }
            }
        }
    }

    /**
     * 加载失败，点击重试
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Repeats the original request with the same orderId and calendarSummaryOrderNo.
        requestDetail();//加载详情
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
