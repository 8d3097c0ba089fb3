/*
 * Shows the approval-flow section of a Template in a nested vertical list backed by
 * NewApprovalFlowAdapter, which gets the node history on each bind. Whether the urge button and
 * the history link appear depends on the details held by the ReimburseSession singleton. Neither
 * click acts directly. The urge click posts the node list under the key "催办", and the history
 * click posts the hosting Activity's "orderNo" extra under "审批历史记录". Both are sent as Messages
 * through ObserverRegistry.
 */
package com.jalbevia.trip.reimbursement.adapter.viewdetails;

import app.reimburse.ReimburseSession;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.NewApprovalFlowAdapter;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util2.ObserverRegistry;

public class ApprovalFlowViewHolder extends BaseViewHolder<Template> {

    private NewApprovalFlowAdapter flowAdapter;

    private View hisApproveView;

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        flowAdapter = new NewApprovalFlowAdapter(getContext());
        recyclerView.setAdapter(flowAdapter);

        hisApproveView = findViewById(R.id.his_approve_tv);

        // Read once when the view is created, so the urge button's visibility is fixed then, not
        // on each bind.
        boolean isLoading = ReimburseSession.getInstance().isLoading();


        // Shown only when details allow it and nothing is loading. Otherwise the button keeps the
        // layout's own visibility.
        if (ReimburseSession.getInstance().getDetails().isShowUrgeButton() && !isLoading) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llUrgeBtn);
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.setOnClickListener(v -> onUrgeClick(v));

        }
    }

    @Override
    protected void bindData(Template template, int position) {
        //设置 审批路程
        flowAdapter.setNodes(template.getNodeHisListBeans(), getItemView());

        // This only ever makes the link visible. It is not hidden here when isShowHistory is
        // false.
        if (ReimburseSession.getInstance().getDetails().isShowHistory()) {
            hisApproveView.setVisibility(View.VISIBLE);
            hisApproveView.setOnClickListener(v -> onViewHistoryClick(v));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_approve_flow_layout;
    }

    /**
     * 催办
     */
    @SensorsDataInstrumented
    private void onUrgeClick(View view) {
        //点击催办
        List<NodeHisListBean> dataList = getData().getNodeHisListBeans();
        // A null or empty node list dispatches nothing, but the click is still tracked.
        if (dataList != null && dataList.size() > 0) {
            Message message = new Message();
            message.obj = dataList;
            ObserverRegistry.getInstance().dispatch("催办", message);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * 查看历史记录
     */
    @SensorsDataInstrumented
    private void onViewHistoryClick(View view) {
        Message message = Message.obtain();
        // getContext() must be an Activity, or the cast throws ClassCastException. If the intent
        // has no "orderNo" extra, the dispatched message carries null.
        String s = ((Activity) getContext()).getIntent().getStringExtra("orderNo");
        message.obj = s;
        ObserverRegistry.getInstance().dispatch("审批历史记录", message);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


}
