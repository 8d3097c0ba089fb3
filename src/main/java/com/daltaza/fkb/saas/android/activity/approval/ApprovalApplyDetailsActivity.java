/*
 * Shows the details of a request under approval, filling the inherited recycler view with an
 * ApplyDetailAdapter once renderDetail receives the detail response.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.widget.TextView;

import app.config.FlowType;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.approve.ApplyDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import java.util.List;

import toast.ToastUtils2;

/**
 * 审批申请单详情
 */
public class ApprovalApplyDetailsActivity extends ApproveBaseActivity {
    @Override
    protected void renderDetail(ApproveDetailBean detailBean) {
        final ApproveDetailBean.DataBean dataBean = detailBean.getData();
        // Marks the screen as the APPLY flow type before any early exit.
        approveType = FlowType.APPLY.getCode();
        // Without a model or content detail, the screen shows a toast and closes.
        if (dataBean.getDtModel() == null || dataBean.getDtModel().getDtContentDetail() == null) {
            ToastUtils2.showText("数据异常");
            finish();
            return;
        }
        TextView titleTv = findViewById(R.id.title_bar);
        titleTv.setText(R.string.apply_title_approve);
        ApplyDetailAdapter adapter = new ApplyDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        if (dataBean.getDtModel() != null) {
            List<SystemCheckListBean> stringList = dataBean.getDtModel().getBizTripRiskTaskMsgDetailDtoList();
            // The adapter also receives the inherited trip order number and the risk-check list.
            adapter.bindDetail(dataBean, tripOrderNum, stringList);
        }
        // Read after binding, the adapter's relation flag overrides the title set above.
        if (adapter.isRelationChecked()) {
            //线上培训申请单审批
            titleTv.setText("线上培训申请单审批");
        }
    }
}
