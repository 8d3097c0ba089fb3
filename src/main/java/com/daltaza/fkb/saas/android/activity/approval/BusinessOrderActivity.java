/*
 * Business order approval detail that picks a rendering from the intent's "bussType". 13 uses the
 * temp detail with the BUSINESS_13 code, and 32 uses the new template adapter with the
 * ADVANCE_CHARGE code. 29 and 31 convert the component list into the older adapter's bean type and
 * take approveType from the template. Any other value renders nothing and leaves approveType
 * unchanged. Each rendering fills read info from the first history node when one exists.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.widget.TextView;

import app.config.FlowType;
import app.util2.JsonUtils;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.business.BusinessDetailAdapter;
import com.daltaza.fkb.saas.android.adapter.business.BusinessNewDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

import subsidy.ApprovalReaderControl;

import java.util.List;

import toast.ToastUtils2;

public class BusinessOrderActivity extends ApproveBaseActivity {

    /**
     * Used for bussType 32; reads the title and template from the business detail bean inside
     * dtModel.
     */
    private void renderNewDetail(ApproveDetailBean.DataBean data) {
        TextView title = findViewById(R.id.title_bar);
        title.setText(data.getDtModel().getBusinessDetailBean().getName());
        BusinessNewDetailAdapter detailAdapter = new BusinessNewDetailAdapter(this);
        recyclerView.setAdapter(detailAdapter);
        //待批已读查询
        if (data.getDtModel().getFlowNodeHisVoList() != null && data.getDtModel().getFlowNodeHisVoList().size() > 0) {
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(data.getDtModel().getFlowNodeHisVoList().get(0),data);
        }
        detailAdapter.bindTemplate(data.getDtModel().getBusinessDetailBean(), data.getDtModel().getFlowNodeHisVoList(), data.isShowHistory(), data.getDtModel().getXmlOrderNo());
    }

    /**
     * A null component list returns before the title or adapter is set, leaving the list empty.
     */
    private void renderComponentDetail(ApproveDetailBean.DataBean data) {
        List<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentListBeans = data.getDtModel().getBusinessDetailBean().getIndividComponentDTOList();
        if (dtComponentListBeans == null) {
            return;
        }
        // Converts between bean types by serializing to JSON and parsing back as the adapter's
        // component class.
        List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean> individBeans = JsonUtils.fromJsonList(JsonUtils.toJson3(dtComponentListBeans),
                BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.class);

        TextView title = findViewById(R.id.title_bar);
        title.setText(data.getDtModel().getBusinessDetailBean().getName());
        BusinessDetailAdapter detailAdapter = new BusinessDetailAdapter(this);
        recyclerView.setAdapter(detailAdapter);
        //待批已读查询
        if (data.getDtModel().getFlowNodeHisVoList() != null && data.getDtModel().getFlowNodeHisVoList().size() > 0) {
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(data.getDtModel().getFlowNodeHisVoList().get(0),data);
        }
        detailAdapter.updateData(data.getDtModel().getXmlOrderNo(), individBeans, data.getDtModel().getFlowNodeHisVoList(), data.isShowHistory());
    }

    /**
     * The title comes from the temp name, and the components come straight from dtModel rather
     * than the business detail bean.
     */
    private void renderTempDetail(ApproveDetailBean.DataBean data) {
        TextView title = findViewById(R.id.title_bar);
        title.setText(data.getDtModel().getTempName());
        BusinessDetailAdapter detailAdapter = new BusinessDetailAdapter(this);
        recyclerView.setAdapter(detailAdapter);
        //待批已读查询
        if (data.getDtModel().getFlowNodeHisVoList() != null && data.getDtModel().getFlowNodeHisVoList().size() > 0) {
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(data.getDtModel().getFlowNodeHisVoList().get(0),data);
        }
        detailAdapter.updateData(data.getDtModel().getXmlOrderNo(), data.getDtModel().getIndividDtComponent4AppList(), data.getDtModel().getFlowNodeHisVoList(), data.isShowHistory());
    }

    @Override
    protected void renderDetail(ApproveDetailBean data) {
        if (data.getData() == null) {
            ToastUtils2.show("数据异常");
            finish();
            return;
        }

        // Defaults to -1 when absent, which matches no branch.
        int bussType = getIntent().getIntExtra("bussType", -1);

        if (bussType == 13) {
            approveType = FlowType.BUSINESS_13.getCode();
            renderTempDetail(data.getData());
        } else if (bussType == 32) {
            approveType = FlowType.ADVANCE_CHARGE.getCode();
            renderNewDetail(data.getData());
        } else if (bussType == 29 || bussType == 31) {
            // Only this branch checks dtModel and the business detail bean, because approveType is
            // read from them before rendering.
            if (data.getData().getDtModel() == null
                    || data.getData().getDtModel().getBusinessDetailBean() == null) {
                ToastUtils2.show("数据异常");
                finish();
                return;
            }
            approveType = data.getData().getDtModel().getBusinessDetailBean().getTypeNum();
            renderComponentDetail(data.getData());
        }
    }
}
