/*
 * Shows a city car-use reimbursement for approval. It adds read info to the first flow history
 * node and then has the adapter build its components from the content JSON, the history list and
 * the show-history flag.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.didi.DidiReimbursementDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;

import subsidy.ApprovalReaderControl;
import app.config.FlowType;

public class DidiReimActivity extends ApproveBaseActivity {

    @Override
    protected void renderDetail(ApproveDetailBean bean) {
        approveType = FlowType.DIDI_REIMBURSE.getCode();
        //标题
        TextView title = (TextView) findViewById(R.id.title_bar);
        title.setText("市内用车报销详情");

        ApproveDetailBean.DataBean data = bean.getData();
        ApproveDetailBean.DataBean.DtModelBean dtModelBean = data.getDtModel();

        DidiReimbursementDetailAdapter adapter = new DidiReimbursementDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        // The inherited tripOrderNum is passed to the adapter as its approve id.
        adapter.setApproveId(tripOrderNum);

        // Read info goes only onto the first history node. This happens before the components are
        // built, so that node already carries it.
        if (dtModelBean.getFlowNodeHisVoList() != null && dtModelBean.getFlowNodeHisVoList().size() > 0) {
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(dtModelBean.getFlowNodeHisVoList().get(0), data);
        }
        adapter.addComponentsFromJson(dtModelBean.getDtContentDetailDidi().getDtContent(), dtModelBean.getFlowNodeHisVoList(), data.isShowHistory());
    }
}
