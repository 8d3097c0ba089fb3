/*
 * Renders a read-only project selection row of a cost-details form and opens a detail dialog when
 * the project area is tapped. bindData parses the FromBody's valueData and value strings into two
 * ProjectBeans through RequestJsonBuilder. The one built from valueData only decides the type, and
 * the one built from value supplies the code, description and subject texts that are shown. For
 * type "1" the row uses the WBS labels and may show a second subject block when the template's
 * otherprop JSON enables showSubject; any other type uses the order labels and keeps that block
 * hidden. The showSubject field carries this decision from bindData to openSelectDialog, so a tap
 * sees whatever the most recent full bind set.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.OtherSelectViewProjectBean;
import com.jalbevia.trip.reimbursement.bean.ProjectBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.ProjectHintMessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.RequestJsonBuilder;

import app.util2.JsonUtils;

public class SelectViewProjectShowHolder extends BaseViewHolder<Template> implements View.OnClickListener {
    private TextView contentText; //wbs提示
    private LinearLayout projectLayout, innerOrderLayout; //wbs显示内容布局 和 内部订单显示内容布局
    private TextView projectNum, projectDetails; //wbs显示内容项目编号 和 项目描述
    private TextView innerOrderName; //内部订单显示内容名称
    private TextView titleName, titleDetails; //title wbs编号 wbs描述
    private TextView titleName1, titleDetails1; //title 项目编码 项目描述
    private TextView projectNum1, projectDetails1; //wbs显示内容项目编号 和 项目描述
    private LinearLayout layout;
    /**
     * Reset to false on each bind that has both strings, then set from otherprop; openSelectDialog
     * reads it to decide whether the subject fields go into the dialog arguments.
     */
    private boolean showSubject = false;

    @Override
    protected void initView() {
        contentText = findViewById(R.id.tvContent);
        projectLayout = findViewById(R.id.llProjectLayout);
        innerOrderLayout = findViewById(R.id.llInnerOrderLayout);

        projectNum = findViewById(R.id.tvProjectNum);
        projectDetails = findViewById(R.id.tvProjectDetails);
        innerOrderName = findViewById(R.id.tvInnerOderName);

        titleName = findViewById(R.id.tvTitleName);
        titleDetails = findViewById(R.id.tvTitleDetails);

        titleName1 = findViewById(R.id.tvTitleName1);
        titleDetails1 = findViewById(R.id.tvTitleDetails1);
        projectNum1 = findViewById(R.id.tvProjectNum1);
        projectDetails1 = findViewById(R.id.tvProjectDetails1);
        layout = findViewById(R.id.llLayout);
    }

    //otherprop.showSubject==true 显示项目
    @Override
    protected void bindData(Template data, int position) {
        final FromBody fromBody = data.getFromBody();
        if (fromBody == null) {
            return;
        }
        final String value = fromBody.getValue();
        final String valueData = fromBody.getValueData();
        String otherprop = data.getOtherprop();
        // Both strings must be non-empty; otherwise nothing here changes, so the views and the
        // click listener keep the state of the previous bind on this holder.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(valueData)) {
            //选择数据
            ProjectBean s = RequestJsonBuilder.create().getProjectBean(valueData);
            final ProjectBean projectBean = RequestJsonBuilder.create().getProjectBean(value);


            // Starts from a hidden subject block, so a holder reused after a bind that showed it
            // does not keep it visible.
            showSubject = false;
            layout.setVisibility(View.GONE);
            //类型 1:wbs 其他:内部订单
            final String type = s.getType();
            // type is compared as a string, and a null type falls through to the else branch like
            // any other code.
            if (type != null && type.equals("1")) {
                contentText.setText("WBS");
                projectLayout.setVisibility(View.VISIBLE);
                innerOrderLayout.setVisibility(View.GONE);

                // Appending "" turns a null getter result into the text "null" instead of passing
                // null to setText.
                projectNum.setText(projectBean.getValue() + "");
                projectDetails.setText(projectBean.getLabel() + "");

                titleName.setText("WBS编码：");
                titleDetails.setText("WBS描述：");

                if (!TextUtils.isEmpty(otherprop)) {
                    // A null parse result leaves showSubject false and the subject block hidden.
                    OtherSelectViewProjectBean bean = JsonUtils.fromJson3(otherprop, OtherSelectViewProjectBean.class);
                    if (bean != null) {
                        showSubject = bean.getShowSubject();
                        if (showSubject) {
                            layout.setVisibility(View.VISIBLE);

                            projectNum1.setText(projectBean.getSubjectCode() + "");
                            projectDetails1.setText(projectBean.getSubjectName() + "");

                            titleName1.setText("项目编码：");
                            titleDetails1.setText("项目描述：");
                        }
                    }
                }

            } else {
                contentText.setText("内部订单");
                projectLayout.setVisibility(View.VISIBLE);
                innerOrderLayout.setVisibility(View.GONE);
                projectNum.setText(projectBean.getValue() + "");
                projectDetails.setText(projectBean.getLabel() + "");
                titleName.setText("订单编号：");
                titleDetails.setText("订单描述：");
            }
            // The lambda captures this bind's projectBean and type, while showSubject is read from
            // the field at the moment of the tap.
            projectLayout.setOnClickListener((view) -> openSelectDialog(projectBean,type, view));
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Does nothing except pass the view to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void openSelectDialog(ProjectBean val, String type,View view) {
        // When both code and label are empty, no dialog opens, but the click is still tracked
        // before returning.
        if (TextUtils.isEmpty(val.getValue()) && TextUtils.isEmpty(val.getLabel())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        BaseDialogFragment dialog = ProjectHintMessageDialog.newInstance();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("code", val.getValue());
        args.putString("details", val.getLabel());

        // The subject strings are added only when showSubject is true, so the dialog receives them
        // only when the last bind enabled the subject block.
        args.putBoolean("showSubject", showSubject);
        if(showSubject){
            args.putString("subjectCode", val.getSubjectCode());
            args.putString("subjectName", val.getSubjectName());
        }

        // The cast requires getContext() to be a FragmentActivity, otherwise it throws
        // ClassCastException; "1" is passed to showDialog as its third argument.
        dialog.showDialog((FragmentActivity) getContext(), args, "1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_select_view_window_show_style;
    }

}
