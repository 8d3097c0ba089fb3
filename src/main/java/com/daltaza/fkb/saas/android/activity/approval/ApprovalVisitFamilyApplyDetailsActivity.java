/*
 * Shows the approval detail for a remote-work application. It fixes the approval type to the APPLY
 * flow code and closes the screen with a toast when the detail model or its content is missing.
 * Otherwise it fills the shared recycler view through a dedicated adapter, passing the data, trip
 * order number and risk-check list.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.approve.ApplyVisitFamilyDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import app.config.FlowType;

import java.util.List;

import toast.ToastUtils2;

/**
 * 异地工作申请单详情
 */

public class ApprovalVisitFamilyApplyDetailsActivity extends ApproveBaseActivity {
    @Override
    protected void renderDetail(ApproveDetailBean approveDetailBean) {
        ApproveDetailBean.DataBean data = approveDetailBean.getData();

        // Set here because the base class sends approveType with every approve and refuse request
        // and with the opinion dialog's refuse mode.
        approveType = FlowType.APPLY.getCode();
        if (null == data.getDtModel() || null == data.getDtModel().getDtContentDetail()) {
            ToastUtils2.show("数据异常");
            finish();
            return;
        }
        TextView title = findViewById(R.id.title_bar);
        title.setText("异地工作申请单详情");
        ApplyVisitFamilyDetailAdapter detailAdapter = new ApplyVisitFamilyDetailAdapter(this);
        recyclerView.setAdapter(detailAdapter);
        if (data.getDtModel() != null) {
            List<SystemCheckListBean> list = data.getDtModel().getBizTripRiskTaskMsgDetailDtoList();
            detailAdapter.bindDetail(data, tripOrderNum,list);
        }
    }



}
