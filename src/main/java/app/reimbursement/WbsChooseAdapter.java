/*
 * Lists WBS entries with project details for single selection inside a form. setFromBody stores
 * the form field and parses its current value as a ProjectBean, and bindItem marks any row whose
 * code equals that value as selected. Tapping a row selects it directly, except when
 * budgetItemFlag is 1, where a confirmation dialog is shown first. selectWbsProject builds subject
 * and WBS beans from the entity and passes both as JSON, with the form field, to
 * FormValidator.openEntityPairResult.
 */
package app.reimbursement;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.ProjectBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import app.attachment.FormValidator;
import app.util2.JsonUtils;

public class WbsChooseAdapter extends BaseListAdapter<MainEntity> {

    Activity activity;

    public WbsChooseAdapter(Activity activity) {
        super(LayoutInflater.from(activity));

        this.activity = activity;
    }

    private ProjectBean selectedProject;

    private FromBody fromBody;

    public void setFromBody(FromBody fromBody) {
        this.fromBody = fromBody;

        if (fromBody != null) {
            // The field's stored JSON is read back so that the matching row can be checked when
            // bound.
            this.selectedProject = JsonUtils.fromJson3(fromBody.getValueData(), ProjectBean.class);
        }
    }

    @Override
    public void bindItem(ItemViewHolder holder, MainEntity entity, int position) {
        if (entity != null) {
            holder.setText2(R.id.tvCode, entity.getCode() + "");
            holder.setText2(R.id.tvName, "WBS描述：" + entity.getName());
            holder.setText2(R.id.tvCode1, entity.getProjectCode() + "");
            holder.setText2(R.id.tvName1, "项目描述：" + entity.getProjectDesc());
            final CheckBox view = holder.getView(R.id.cbCheckBox);

            // A matching row is marked selected here and never unmarked in this class, so the flag
            // stays true on later binds.
            if (selectedProject != null && selectedProject.getValue().equals(entity.getCode())) {
                entity.setSelected(true);
            }

            if (entity.isSelected()) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }

            // entity1 is the same object as entity; both are used inside the click handlers.
            final MainEntity entity1 = entity;
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // 判断当前是否为已决算，如果决算的话进行弹框提示，该项目已决算，预留。
                    if (entity.getBudgetItemFlag() == 1) {
                        IOSDialog dialog = new IOSDialog(activity);
                        dialog.setTitle("提示");
                        dialog.setMessageCentered("您好，该项目已决算，请确认是否为验收相关的预留预算，是否确定选择");
                        dialog.setPositiveButtonAndDismiss("确定选择", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                selectWbsProject(view, entity1);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                        dialog.setNegativeButtonWithLayout("取消选择", null);
                        dialog.show();
                    } else {
                        selectWbsProject(view, entity1);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    final void selectWbsProject(CheckBox view, MainEntity entity) {
        // The checkbox is checked right away, before the result is handed on.
        view.setChecked(true);

        // 构建默认Subject和WBS
        ProjectBean subject = new ProjectBean("1", entity.getCode(), entity.getName());
        ProjectBean wbs = new ProjectBean("WBS", entity.getCode(), entity.getName());

        // Subject 设置项目信息
        subject.setSubjectCode(entity.getProjectCode());
        subject.setSubjectName(entity.getProjectDesc());
        subject.setWbsHeader(entity.getManagerName());

        // WBS 设置项目信息
        wbs.setSubjectCode(entity.getProjectCode());
        wbs.setSubjectName(entity.getProjectDesc());
        wbs.setWbsHeader(entity.getManagerName());

        // Both beans are serialized with JsonUtils.toJson3 before being handed on.
        String wbsJson = JsonUtils.toJson3(wbs);
        String subjectJson = JsonUtils.toJson3(subject);

        // The entity is passed twice, next to the two JSON strings and the form field set through
        // setFromBody.
        FormValidator.openEntityPairResult(
                activity,
                fromBody,
                entity,
                wbsJson,
                subjectJson,
                entity
        );
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_choose_wbs;
    }
}
