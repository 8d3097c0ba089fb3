/*
 * Lets the user choose approvers for a flow node during approval. initData parses a ResultBean
 * from the jump_data extra. From it, it builds an ApproveAdapter with the actor list and approve
 * type and keeps the flow task key. On confirm, the selected actors and that key go to
 * ReimbursementQueryRemote.submitNodeApprove. A successful response posts dismiss and sync
 * messages through MessageSender and closes the screen; a failure only dismisses the loading
 * dialog.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.approve.ApproveAdapter;
import com.jalbevia.trip.reimbursement.bean.RTSActorListBean;
import com.jalbevia.trip.reimbursement.bean.RTSApproveResultBean;
import com.jalbevia.trip.reimbursement.remote.ReimbursementQueryRemote;
import com.jalbevia.trip.reimbursement.view.DividerItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.invoice.ItemBinder;
import callback.ActivityInitializer;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import app.reimbursement.navigation.MessageSender;
import toast.ToastUtils2;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：流程节点审批选择审批人
 */
public class RTSNodeApproveActivity extends BaseActivity implements ItemBinder, View.OnClickListener, ActivityInitializer {
    private ApproveAdapter adapter;
    private View confirmButton;
    private ReimbursementQueryRemote remoteModel;
    /**
     * Task key from the parsed result, sent along with the chosen actors.
     */
    private String flowTaskKey;
    private RecyclerView recyclerView;
    private LinearLayout checkLayout;
    private CheckBox checkBox;

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        // Posts dismiss and sync messages, where the submission screen posts refresh and sync.
        LoadingDialogHelper.dismissAfter(0L);
        MessageSender.postDismiss();
        MessageSender.postSync();
        finish();
    }

    @Override
    public void initData() {
        String dataStr = getIntent().getStringExtra("jump_data");
        // The adapter and its observer are set up only when jump_data is valid JSON that parses to
        // a non-null ResultBean. A null result returns before remoteModel is created and before
        // the button is disabled.
        boolean validJson = JsonUtils.isJsonValid(dataStr);
        if (validJson) {
            RTSApproveResultBean.DataBean.ResultBean resultBeans = JsonUtils.fromJson3(dataStr, RTSApproveResultBean.DataBean.ResultBean.class);
            if (resultBeans == null) return;
            adapter = new ApproveAdapter(this);
            recyclerView.setAdapter(adapter);
            adapter.setCallback(this);
            // Every adapter data change re-evaluates the submit button from adapter.twoBoolean().
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    setSubmitEnabled(adapter.twoBoolean());
                }
            });
            flowTaskKey = resultBeans.getFlowTaskKey();
            int approveType = resultBeans.getApproveType();
            // The approve type is given to the adapter before the actors are added. Type 1 also
            // shows the checkbox row that makes the list editable.
            adapter.setApproveType(approveType);
            adapter.addActors(resultBeans.getActorList());
            if (approveType == 1) {
                checkLayout.setVisibility(View.VISIBLE);
            } else {
                checkLayout.setVisibility(View.GONE);
            }
        }
        // Created after the parse block, so it also exists when jump_data is not valid JSON.
        remoteModel = new ReimbursementQueryRemote(this, this);
        setSubmitEnabled(false);
    }

    @Override
    public void initView(Bundle bundle) {
        // Held as a plain View; only setEnabled and click handling are used on it.
        confirmButton = findViewById(R.id.btn_sure);
        TextView titleBarText = findViewById(R.id.title_bar);
        titleBarText.setText("请选择审批人");
        recyclerView = findViewById(R.id.recyclerView);
        checkLayout = findViewById(R.id.llCheckLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        checkLayout = findViewById(R.id.llCheckLayout);
        checkBox = findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isPressed check filters out programmatic check changes, so only a user tap
                // changes editability.
                if (buttonView.isPressed()) {
                    adapter.setEditable(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.btn_sure) {
            List<RTSActorListBean> selectData = adapter.getSelectedActors();
            // An empty selection only shows a toast; no request is sent.
            if (selectData.size() == 0) {
                ToastUtils2.showTextRes(R.string.rts_toast_select_approve);
            } else {
                submitNodeApprove(selectData);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setSubmitEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_approve_person;
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void bindView(View itemView, int position) {
        adapter.selectItem(position);
    }

    private void submitNodeApprove(List<RTSActorListBean> actors) {
        LoadingDialogHelper.show(this);
        // JsonUtils serializes the actors, which are reparsed into a JSONArray so firstNodeList
        // nests as an array.
        String actorsStr = JsonUtils.toJson3(actors);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstNodeList", new JSONArray(actorsStr));
            jsonObject.put("flowTaskKey", flowTaskKey);
            remoteModel.submitNodeApprove(jsonObject.toString());
        } catch (JSONException e) {
            // A failure while building the JSON is only logged, and no request goes out.
            LogUtils2.logStackTrace(e);
        }
    }

    @Override
    public void onFailure(int requestCode, int reason) {
        LoadingDialogHelper.dismissAfter(0L);
    }
}
