/*
 * Project row with two tappable areas, the project type and the project code. The form stores the
 * choice as two JSON-encoded ProjectBean objects. valueData holds a type-code bean, ("1", "") for
 * WBS or ("9", "") for CC, and value holds the bean the views show, such as ("WBS", ""). bindData
 * decodes them into currentProject and selectedProject, or writes WBS defaults when either field
 * is empty. A type tap uses currentProject to show the option dialog or dispatch to action 100009
 * or 100012; a code tap always goes to 200000.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.OptionsBean;
import com.jalbevia.trip.reimbursement.bean.ProjectBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.SelectMenuDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.RequestJsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.LogUtils2;

import app.util2.JsonUtils;

import listener.OptionSelectListener;

public class SelectViewProjectHolder extends BaseViewHolder<Template> implements View.OnClickListener {

    /**
     * WBS类型
     */
    private TextView wbsTypeView;

    /**
     * 项目类型
     */
    private TextView projectTypeView;

    /**
     * 项目编码
     */
    private TextView projectCodeView;

    /**
     * 必填标识
     */
    private TextView requiredView;

    /**
     * Decoded from valueData by bindData and null while the form is empty. Its type "1" selects
     * the WBS display and the option dialog.
     */
    private ProjectBean currentProject;

    /**
     * Decoded from value; supplies the type text and the code shown in the row.
     */
    private ProjectBean selectedProject;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_layout_select_project;
    }

    @Override
    protected void initView() {

        //项目
        wbsTypeView = findViewById(R.id.tvWbsType);

        //数量
        projectTypeView = findViewById(R.id.tvProjectType);

        projectCodeView = findViewById(R.id.tvProjectCode);

        requiredView = findViewById(R.id.tvStar);

        findViewById(R.id.llLayoutSelectProject).setOnClickListener(SelectViewProjectHolder.this);

        findViewById(R.id.llLayoutSelectProjectType).setOnClickListener(SelectViewProjectHolder.this);

    }

    @Override
    protected void bindData(Template item, int position) {

        FromBody fromBody = item.getFromBody();

        setVisibility(requiredView, item.getRequired());

        // With no form body, only the required star is updated, and the other views keep the text
        // of the row this holder showed before.
        if (fromBody == null) {

            return;
        }

        String valueBean = fromBody.getValueData();

        String valueDataBean = fromBody.getValue();

        // Either field empty counts as empty. For example, a filled value with an empty valueData
        // still resets both beans to null.
        boolean isEmpty = (valueDataBean == null || valueDataBean.length() <= 0 || valueBean == null || valueBean.length() <= 0);

        if (isEmpty) {

            currentProject = null;
            selectedProject = null;

            // Without options nothing is written and the three views are not reset.
            if (item.getOptionsJsonObject() != null) {

                projectTypeView.setText("WBS");
                wbsTypeView.setText("WBS");
                projectCodeView.setHint("请选择WBS编码");
                projectCodeView.setText("");

                ProjectBean projectBean = new ProjectBean("WBS", "");
                ProjectBean typeBean = new ProjectBean("1", "");

                // Writing the default beans means the next bind takes the decode branch with type
                // "1", so WBS becomes the starting choice.
                fromBody.setValue(JsonUtils.toJson3(projectBean));
                fromBody.setValueData(JsonUtils.toJson3(typeBean));

            }

        } else {


            // The decoded beans are used without a null check, so non-empty fields must decode to
            // non-null beans.
            currentProject = RequestJsonBuilder.create().getProjectBean(valueBean);
            selectedProject = RequestJsonBuilder.create().getProjectBean(valueDataBean);

            String type = currentProject.getType();

            // Example: a valueData bean of type "1" shows the hint "please select WBS code"; type
            // "9", as the dialog writes for CC, shows "please select internal order number".
            if (type != null && type.equals("1")) {
                projectTypeView.setText( selectedProject.getType());
                wbsTypeView.setText(selectedProject.getType());
                projectCodeView.setHint("请选择WBS编码");
                projectCodeView.setText("" + selectedProject.getValue());

            } else {
                projectCodeView.setHint("请选择内部订单编号");
                wbsTypeView.setText(selectedProject.getType());
                projectTypeView.setText(selectedProject.getType());
                projectCodeView.setText("" + selectedProject.getValue());
            }

            LogUtils2.logError("valueDataBean==" + valueBean);
            LogUtils2.logError("valueBean==" + valueDataBean);

        }

    }

    /**
     * Returns true only when the first option's value is "1" and it has sub options, after showing
     * a dialog of them. onClick uses a true result to skip dispatching an action.
     */
    public boolean showOptionDialog(Template item, String currentValue) {

        if (item == null) {
            return false;
        }

        List<ComponentOptions> options = item.getOptionsJsonObject();

        List<OptionsBean> subOptions;

        if (options != null && options.size() > 0) {

            Iterator<ComponentOptions> iterator = options.iterator();

            // only the first option is checked
            if (iterator.hasNext()) {

                ComponentOptions option = iterator.next();

                subOptions = option.getOptions();

                // The first option's value must be non-null, or equals throws.
                if (option.getValue().equals("1") && (option.getOptions() != null && option.getOptions().size() > 0)) {

                    List<ComponentOptions> items = new ArrayList<>();

                    // Each sub option is copied into a ComponentOptions because the dialog takes
                    // only that type.
                    for (OptionsBean optionsBean : subOptions) {

                        ComponentOptions newOption = new ComponentOptions();

                        newOption.setLabel(optionsBean.getLabel());

                        newOption.setValue(optionsBean.getValue());

                        items.add(newOption);

                    }

                    SelectMenuDialog dialog = new SelectMenuDialog();

                    dialog.setOptions(items);

                    dialog.setOptionListener(new OptionSelectListener() {
                        @Override
                        public void onOptionSelected(ComponentOptions item) {
                            if (item == null) {
                                return;
                            }

                            FromBody fromBody = getData().getFromBody();

                            // Example: a pick with value "1" writes the WBS pair with type code
                            // "1"; any other value writes the CC pair with type code "9". In both
                            // cases the code is empty.
                            if (item.getValue().equals("1")) {

                                ProjectBean projectBean = new ProjectBean("WBS", "");
                                fromBody.setValue(JsonUtils.toJson3(projectBean));
                                fromBody.setValueData(JsonUtils.toJson3(new ProjectBean("1", "")));

                            } else {

                                ProjectBean projectBean = new ProjectBean("CC", "");
                                fromBody.setValue(JsonUtils.toJson3(projectBean));
                                fromBody.setValueData(JsonUtils.toJson3(new ProjectBean("9", "")));

                            }

                            // Both fields now hold non-empty JSON, so the rebind decodes them and
                            // shows the new type with an empty code.
                            bindData(getData(), 0);

                        }

                    });

                    // The context is cast to FragmentActivity, so this row must be shown in one.
                    dialog.show2((FragmentActivity) getContext());

                    return true;

                }

            }

        }

        return false;

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        Template item = getData();

        FromBody fromBody = item.getFromBody();

        if (v.getId() == R.id.llLayoutSelectProject) {

            Message message = Message.obtain();

            message.obj = item;

            message.what = item.getComponentId();

            // The project-code row always goes to action 200000 and carries no position in arg1.
            // A missing action is ignored.
            IAction action = getAction(200000);

            if (action != null) {
                action.action(message);
            }

        } else if (v.getId() == R.id.llLayoutSelectProjectType) {

            // 1 means the option dialog has handled the click
            int actionId = 100009;

            // With no project yet, the option dialog is tried first and 100009 is the fallback. A
            // type other than "1" always goes to 100012. Type "1" tries the dialog and falls back
            // to 100009.
            if (currentProject == null) {

                if (showOptionDialog(item, "")) {
                    actionId = 1;
                }

            } else if (!currentProject.getType().equals("1")) {

                actionId = 100012;

            } else {

                String selectValue = "";
                if (!TextUtils.isEmpty(selectedProject.getValue())) {
                    selectValue = selectedProject.getValue();
                }
                if (showOptionDialog(item, selectValue)) {
                    actionId = 1;
                }

            }

            // Like the code row, this message carries no position in arg1, and a missing action is
            // ignored.
            if (actionId != 1) {

                Message message = Message.obtain();

                message.obj = item;

                message.what = item.getComponentId();

                IAction action = getAction(actionId);

                if (action != null) {
                    action.action(message);
                }

            }

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

}
