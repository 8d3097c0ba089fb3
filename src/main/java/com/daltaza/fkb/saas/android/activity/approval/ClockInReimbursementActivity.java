/*
 * Shows a production reimbursement approval built from clock-in data. renderDetail puts a new
 * template store on the shared TemplateManager, fills the adapter's arguments, starts the
 * templates from the reimbursement's template and form lists, and then calls appendRiskAndFlowData
 * to add extra rows to those same lists. The finished template list goes to the adapter on the
 * inherited recycler view. Read-only data also gets a tap interceptor on that view.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.os.Bundle;
import android.widget.TextView;

import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.activity.patrol.dynamicform.ProductReimbursementDeatilsAdapter;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.CreateReimbData;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;
import com.daltaza.fkb.saas.android.core.BaseAdapter;
import com.daltaza.fkb.saas.android.view.RecyclerTapInterceptor;

import subsidy.ApprovalReaderControl;
import app.config.FlowType;
import app.template.DefaultTemplateStore;
import app.template.TemplateManager;
import app.util2.JsonUtils;

import java.util.List;

public class ClockInReimbursementActivity extends ApproveBaseActivity {

    /**
     * 合并风控信息和流程信息
     */
    private void appendRiskAndFlowData(CreateReimbData clockInfoReimDetailNew,
                                       List<NodeHisListBean> hisListBeans,
                                       FlowUserInfoBean flowUserInfo,
                                       ApproveDetailBean.DataBean dataBean) {
        // Both lists are changed in place, so the rows added here end up at the end of the list
        // that renderDetail later gives to the adapter.
        List<FromBody> formData = clockInfoReimDetailNew.getFormData();
        List<Template> templateData = clockInfoReimDetailNew.getTemplateData();
        //风控信息
        if (clockInfoReimDetailNew.getDtClockRiskTaskMsgList() != null && !clockInfoReimDetailNew.getDtClockRiskTaskMsgList().isEmpty()) {
            FromBody risk = new FromBody();
            risk.setValue(JsonUtils.toJson3(clockInfoReimDetailNew.getDtClockRiskTaskMsgList()));
            formData.add(risk);
            Template templateRisk = new Template();
            // Style 104 marks the row that holds the whole risk message list serialized into one
            // value.
            templateRisk.setStyle(104);
            templateRisk.setFromBody(risk);
            templateData.add(templateRisk);
        }

        if (hisListBeans != null && !hisListBeans.isEmpty()) {
            //流程节点
            FromBody body = new FromBody();
            // Only the first history node gets the flow user info and the read info. After that
            // the whole node list is serialized into a single row with style 103.
            hisListBeans.get(0).setFlowUserInfo(flowUserInfo);
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(hisListBeans.get(0), dataBean);
            body.setValue(JsonUtils.toJson3(hisListBeans));
            formData.add(body);
            Template template = new Template();
            template.setStyle(103);
            template.setFromBody(body);
            templateData.add(template);
        }
    }


    @Override
    protected void renderDetail(ApproveDetailBean bean) {
        // Each render puts a new store on the singleton manager, which replaces any delegate set
        // earlier.
        DefaultTemplateStore delegate = new DefaultTemplateStore();
        TemplateManager templateManger = TemplateManager.getInstance();
        templateManger.setDelegate(delegate);
        approveType = FlowType.PATROL_REIMBURSEMENT.getCode();
        //标题
        TextView title = (TextView) findViewById(R.id.title_bar);
        title.setText("生产性报销单");
        //初始化adapter
        BaseAdapter<Template> adapter = new ProductReimbursementDeatilsAdapter(this);
        CreateReimbData clockInfoReimDetailNew = bean.getData().getDtModel().getClockInfoReimDetailNew();
        // Without clock-in reimbursement data the method returns before any adapter is attached,
        // so only the title is shown.
        if (clockInfoReimDetailNew == null) {
            return;
        }
        // The adapter receives the order number from the "trip_order_num" intent extra and the
        // show-history flag.
        Bundle bundle = adapter.getArguments();
        bundle.putString("order_no", getIntent().getStringExtra("trip_order_num"));
        bundle.putBoolean("show_history", bean.getData().isShowHistory());
        adapter.setArguments(bundle);

        // 模版初始化
        templateManger.initData(clockInfoReimDetailNew.getTemplateData(), clockInfoReimDetailNew.getFormData(), "" + hashCode(), 100);

        // This runs after the template init, so the risk and flow rows come after the rows
        // initData was given.
        appendRiskAndFlowData(clockInfoReimDetailNew, bean.getData().getDtModel().getFlowNodeHisVoList(), bean.getData().getDtModel().getFlowUserInfo      (), bean.getData());

        adapter.setList(clockInfoReimDetailNew.getTemplateData());
        recyclerView.setAdapter(adapter);
        // Only the value 1 makes the list read-only. Any other value leaves taps working.
        if (clockInfoReimDetailNew.getWhetherReadOnly() == 1) {
            RecyclerTapInterceptor.create(this, recyclerView);
        }
    }

}
