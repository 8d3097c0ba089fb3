/*
 * Lets the user choose approvers when submitting for approval. initData parses an RTSSubmitBean
 * from the jump_data extra and fills ApproveAdapter with its actor list. The submit button is
 * enabled and disabled according to adapter data changes. On confirm, the selected actors go to
 * ReimbursementQueryRemote in one of two request shapes, chosen by whether a redis_key extra was
 * passed. A successful response posts refresh and sync messages through MessageSender and closes
 * the screen; a failure only dismisses the loading dialog.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.gson.Gson;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.approve.ApproveAdapter;
import com.jalbevia.trip.reimbursement.bean.RTSActorListBean;
import com.jalbevia.trip.reimbursement.bean.RTSSubmitBean;
import com.jalbevia.trip.reimbursement.remote.ReimbursementQueryRemote;
import com.jalbevia.trip.reimbursement.view.DividerItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.invoice.ItemBinder;
import callback.ActivityInitializer;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import app.reimbursement.navigation.MessageSender;
import rts.UserPrefs;
import toast.ToastUtils2;
import app.util2.StatusBarHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：提交审批人选择页面
 */
public class RTSApprovePersonActivity extends BaseActivity implements ItemBinder, View.OnClickListener, ActivityInitializer {
    private ApproveAdapter adapter;
    private Button confirmButton;
    /**
     * Read from the type extra, default 1; it is sent as flowType only in the branch without a
     * redis key.
     */
    private int flowType;
    private ReimbursementQueryRemote remoteModel;
    /**
     * Chooses the request shape in submitApprove: an empty value means reimbursement submission,
     * and a non-empty value means submission by task owner.
     */
    private String redisKey;
    private RecyclerView recyclerView;
    private LinearLayout checkLayout;
    private CheckBox checkBox;
    /**
     * Taken from the flow object. Value 1 shows the checkbox row and is also passed to the
     * adapter.
     */
    private int approveType;
    private RTSSubmitBean submitBean;

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        // Dismisses the dialog with no delay, posts the refresh and sync messages, then closes.
        LoadingDialogHelper.dismissAfter(0L);
        MessageSender.postRefresh();
        MessageSender.postSync();
        finish();
    }

    @Override
    public void initData() {
        // Uses the adapter, checkLayout and recyclerView created in initView, so initView must
        // have run first.
        flowType = getIntent().getIntExtra("type", 1);
        redisKey = getIntent().getStringExtra("redis_key");
        String data = getIntent().getStringExtra("jump_data");
        Gson gson = new Gson();

        // jump_data must hold RTSSubmitBean JSON. Its flow object supplies the approve type and
        // actor list here, and the model id and batch fields for submission.
        submitBean = gson.fromJson(data, RTSSubmitBean.class);
        approveType = submitBean.getData().getFlowObject().getApproveType();
        LogUtils2.logError("approveType==" + approveType);
        // Approve type 1 shows the checkbox row that lets the user make the list editable.
        if (approveType == 1) {
            checkLayout.setVisibility(View.VISIBLE);
        } else {
            checkLayout.setVisibility(View.GONE);
        }
        List<RTSActorListBean> actorList = submitBean.getData().getFlowObject().getActorList();
        adapter.addActors(actorList);
        remoteModel = new ReimbursementQueryRemote(this, this);
        adapter.setApproveType(approveType);
        recyclerView.setAdapter(adapter);
        adapter.setCallback(this);
        // Every adapter data change re-evaluates the submit button from adapter.twoBoolean(). The
        // button stays disabled, as set below, until such a change.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setSubmitEnabled(adapter.twoBoolean());
            }
        });
        setSubmitEnabled(false);
    }

    @Override
    public void initView(Bundle bundle) {

        TextView titleBarText = findViewById(R.id.title_bar);
        titleBarText.setText("请选择审批人");
        confirmButton = findViewById(R.id.btn_sure);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new ApproveAdapter(this);
        checkLayout = findViewById(R.id.llCheckLayout);
        checkBox = findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isPressed check filters out programmatic check changes, so only a user tap
                // changes the adapter's editability.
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
            List<RTSActorListBean> selectedActors = adapter.getSelectedActors();
            // An empty selection only shows a toast; no request is sent.
            if (selectedActors.size() == 0) {
                ToastUtils2.showTextRes(R.string.rts_toast_select_approve);
            } else {
                submitApprove(selectedActors);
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
        // Item callback from the adapter; the tapped position is selected through the adapter.
        adapter.selectItem(position);
    }

    private void submitApprove(List<RTSActorListBean> actors) {

        JSONObject jsonObject = new JSONObject();
        // The dialog is shown before the body is built; onSuccess and onFailure dismiss it.
        LoadingDialogHelper.show(this);
        try {
            RTSSubmitBean.DataBean.FlowObjectBean flowObject = submitBean.getData().getFlowObject();

            jsonObject.put("modelId", flowObject.getModelId());
            //兼容报销单提交审批
            if (TextUtils.isEmpty(redisKey)) {
                // The current user's org and id come from UserPrefs; the user id is also sent as
                // selectedUsersId.
                UserPrefs instance = UserPrefs.getInstance(this);
                jsonObject.put("orgId", instance.getOrgId());
                jsonObject.put("userId", instance.getUserId());
                jsonObject.put("selectedUsersId", instance.getUserId());
                // The reimbursement number from the submit bean serves as the business id.
                jsonObject.put("bussId", submitBean.getData().getReimbNo());
                // Actors are serialized with Gson and reparsed into a JSONArray, so firstNodeList
                // nests as an array rather than a quoted string.
                jsonObject.put("firstNodeList", new JSONArray(new Gson().toJson(actors)));
                jsonObject.put("flowType", flowType);
                jsonObject.put("batchIndex", flowObject.getBatchIndex());
                jsonObject.put("batchNo", flowObject.getBatchNo());
                remoteModel.submitApprove(jsonObject.toString());
            } else {
                //携带 redisKey 时按任务处理人提交
                jsonObject.put("selectedUsersId", flowObject.getSelectedUsersId());
                jsonObject.put("redisKey", redisKey);
                // Only the first selected actor's task owner is sent. onClick calls this only with
                // a non-empty list, so get(0) exists.
                RTSActorListBean rtsActorListBean = actors.get(0);
                jsonObject.put("taskOwnerId", rtsActorListBean.getTaskOwnerId());
                jsonObject.put("taskOwnerName", rtsActorListBean.getTaskOwnerName());
                remoteModel.submitByRedisKey(jsonObject.toString());
            }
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
