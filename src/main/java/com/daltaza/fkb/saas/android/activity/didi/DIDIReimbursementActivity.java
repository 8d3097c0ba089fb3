/*
 * Builds the create-or-edit screen for a city car reimbursement form and submits it. loadData asks
 * ReimbursementModel for a blank template or for an existing order's detail. onData receives each
 * result by request code, stores the form data in the activity-scoped ApplyViewModel, hands its
 * components to the adapter and caches the detail in the DtCommit template. Save and submit go
 * through DtCommit validation, and onOptionSelected forwards a chosen option to the model's submit
 * call. adapter and formTemplate must exist before any result arrives, because onData uses both
 * without checks.
 */
package com.daltaza.fkb.saas.android.activity.didi;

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

import applyform.ApplyViewModel;

import app.approval.ReimbursementModel;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.didi.DIDIReimbursementAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.DidiReimburseListBean;
import com.daltaza.fkb.saas.android.bean.ReimbursementResultBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.template.DtCommit;

import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.callback3.OptionCallback;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils2;

/**
 * 滴滴市内用车报销单创单
 */
public class DIDIReimbursementActivity extends BaseActivity implements View.OnClickListener, DataCallback, OptionCallback {

    /**
     * Renders the form components; created in initView and filled from onData.
     */
    private DIDIReimbursementAdapter adapter;
    /**
     * Model for all reimbursement requests; built in loadData, so onOptionSelected depends on
     * loadData having run.
     */
    private ReimbursementModel presenter;
    /**
     * Holds the loaded form detail and runs validation for save and submit; this activity is
     * registered as its callback.
     */
    private DtCommit formTemplate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_didi_reimbursement;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        EventSender.register(this);
        StatusBarHelper.setImmersive(this);
    }

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        // This activity, which implements DataCallback, is passed as the model's callback.
        presenter = new ReimbursementModel(this, this);
        Intent intent = getIntent();
        String tripNo = intent.getStringExtra("trip_order_num");
        // A missing or empty trip_order_num means a new form, so only the template is loaded;
        // otherwise the existing order's detail is fetched by that number.
        if (TextUtils.isEmpty(tripNo)) {
            presenter.loadReimTemplate();
        } else {
            presenter.loadReimbursementDetail(tripNo);
        }
    }

    @Override
    public void onData(Object data, int requestCode) {
        // Dismissed before the null check so the loading dialog also closes when no data comes
        // back.
        LoadingDialogHelper.dismissAfter(0);
        if (data == null) {
            return;
        }
        // ViewModelProvider scoped to this activity returns the same ApplyViewModel on every call,
        // so values written here and in onActivityResult land in one shared store.
        ApplyViewModel model = new ViewModelProvider(this).get(ApplyViewModel.class);
        switch (requestCode) {
            case 1: {
                ApplyDetailBean detailBean = (ApplyDetailBean) data;
                ApplyDetailBean.DataBean dataBean = detailBean.getData();
                //存储到viewmodel
                model.setApplyData(dataBean);
                // 配置元素
                adapter.addComponents(dataBean.getDtComponentList());
                // The select_code extra is a JSON list of selected trips; the raw string is stored
                // as both display text and code of component 203.
                String addInfo = getIntent().getStringExtra("select_code");
                model.setComponentValue(203, addInfo, addInfo);
                // The first parsed trip supplies the cost type name and code for component 202,
                // and its WBS value becomes that component's extra info.
                List<DidiReimburseListBean.DataBean.ListBean> result = JsonUtils.fromJsonList(addInfo, DidiReimburseListBean.DataBean.ListBean.class);
                if (result != null && result.get(0) != null) {
                    model.setJsonValue(202, result.get(0).getCostTypeName(), result.get(0).getCostType());
                    model.setCostTypeAddInfo(202, result.get(0).getCostWbs());

                }
                // 缓存数据
                formTemplate.setDetail(dataBean);
            }
            break;
            case 2: {
                // 配置元素
                ReimbursementResultBean resultBean = (ReimbursementResultBean) data;
                ApplyDetailBean.DataBean dataBean = resultBean.getModelData();
                //存储到viewmodel
                model.setApplyData(dataBean);
                // resultBean.getModelData() is the same object as dataBean, so the adapter and the
                // view model see one instance.
                adapter.addComponents(resultBean.getModelData().getDtComponentList());
                formTemplate.setDetail(dataBean);
            }
            break;
            case 3: {
                // Shows the server message, broadcasts event 1048593 so other screens can react,
                // then closes this screen.
                ToastUtils2.show((((SubmitBean) data).getMsg()));
                EventSender.sendSignal1048593();
                finish();
            }
            break;
            case 4: {
                SubmitBean bean = (SubmitBean) data;
                // Acts only when the response carries an order number; a null flow object opens
                // the order's detail page and closes this screen, otherwise the whole response is
                // passed as JSON to the approver picker.
                if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getOrderNo())) {
                    if (bean.getData().getFlowObject() == null) {
                        ActivityJump.openDidiReimbursementDetail(this, bean.getData().getOrderNo());
                        EventSender.sendSignal1048593();
                        finish();
                    } else {
                        ActivityJump.showApprovePersonPopupDefault(this, JsonUtils.toJson3(bean), 7);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onError3(int requestCode) {
        // Failures only close the loading dialog; the form keeps its current state.
        LoadingDialogHelper.dismiss();
    }


    @Override
    public void onOptionSelected(String t, int num) {
        LoadingDialogHelper.show(this);
        // The string and number chosen in the option callback are passed unchanged to the model's
        // submit request.
        presenter.submitReimbursement(t, num);
    }

    @Override
    public void initData() {
        formTemplate = new DtCommit();
        formTemplate.setCallback(this);
        // The trip number may be null here, which matches the new-form path in loadData.
        formTemplate.setFormat(getIntent().getStringExtra("trip_order_num"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DIDIReimbursementAdapter(this);
        recyclerView.setAdapter(adapter);
        ((TextView) findViewById(R.id.title_bar)).setText("市内用车报销详情");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning an intent leaves the form unchanged.
        if (data == null) {
            return;
        }

        ApplyViewModel model = new ViewModelProvider(this).get(ApplyViewModel.class);
        String jsonValue = data.getStringExtra("data");
        //费用类型添加备注信息
        if (requestCode == 202) {
            if (null == jsonValue) {
                return;
            }
            model.setCostTypeAddInfo(requestCode, jsonValue);
        } else {
            // Every other request code returns a parcelable under the same "data" key, and its
            // name and code are written to the component whose id equals the request code.
            ApplyCommonBean.DataBean.ListBean temp = data.getParcelableExtra("data");
            if (temp != null) {
                //费用类型
                if (requestCode == 206) {
                    // Request 206 reads the cost type description and code instead of the generic
                    // name and code.
                    model.setComponentValue(requestCode, temp.getCostTypeDesc(), temp.getCostTypeCode());
                } else {
                    model.setComponentValue(requestCode, temp.getName(), temp.getCode());
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.back) {
            finish();
        } else if (vId == R.id.submit) {
            // Type 2 marks a submit and type 1 a save; both go through the same validation before
            // anything is sent.
            formTemplate.setType(2);
            formTemplate.submitIfValid();
        } else if (vId == R.id.save) {
            formTemplate.setType(1);
            formTemplate.submitIfValid();
        }
        // Runs for every click, including back, so the analytics event is recorded even after
        // finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initConfig so the event bus no longer holds this
        // destroyed activity.
        EventSender.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(Message msgEvent) {
        int index = msgEvent.what;
        // Only event 1048585 is handled, and it closes this screen.
        if (index == 1048585) {
            finish();
        }
    }
}
