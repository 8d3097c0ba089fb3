/*
 * Runs a person-picker form component and writes the chosen people back into the activity's
 * ApplyViewModel. When the component is selected at step 32 and any advance row of component 577
 * already holds cost or WBS data, a confirm dialog comes first; confirming clears that data before
 * the picker opens. The picker is preloaded from the borrowers list, which is seeded from the
 * component's stored data only while it is empty and is replaced with each pick. The constructor
 * and showPersonPicker both ask the activity's ViewModelProvider for ApplyViewModel, so they work
 * on the same instance.
 */
package apply.type;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BorrowerListBean;
import com.daltaza.fkb.saas.android.dt.logic.BaseLogic;
import com.daltaza.fkb.saas.android.view.PersonPopView;

import app.util2.JsonUtils;
import applyform.ApplyViewModel;

import java.util.ArrayList;
import java.util.List;

public class BorrowerSelectLogic extends BaseLogic {
    /**
     * Current selection, kept between picker openings so a reopened picker shows the last pick
     * instead of reparsing the component's stored data.
     */
    List<BorrowerListBean.DataBean.ListBean> borrowers = new ArrayList<>();
    /**
     * Set by onComponentSelected and reused by onSelectionChanged to reopen the picker for the
     * same component.
     */
    ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    private final ApplyViewModel formViewModel;
    /**
     * Used as the picker's multiple-choice flag; when false the picker also caps selections at 1.
     */
    private final boolean required;

    public BorrowerSelectLogic(Context context, boolean required) {
        super(context);
        this.required = required;
        // The context must be a BaseActivity; any other context makes these casts throw
        // ClassCastException.
        formViewModel = new ViewModelProvider(((BaseActivity) context))
                .get(ApplyViewModel.class);
        // Every saving-state emission, whatever its value, reopens the picker for the last
        // selected component.
        formViewModel.getSavingState().observe((BaseActivity) context, this::onSelectionChanged);
    }

    /**
     * Replaces the selection with the picker result. The 523 and 537 branches read only the first
     * picked person; other components store the whole list.
     */
    private void applyBorrowers(ApplyDetailBean.DataBean.DtComponentListBean component, ApplyViewModel formViewModel, List<BorrowerListBean.DataBean.ListBean> multiple) {
        borrowers.clear();
        borrowers.addAll(multiple);
        if (component.getComponentId() == 523) {
            // The second argument is the display text and the third the stored value, so the name
            // is shown and the user id is stored; numeric ids go through String.valueOf.
            formViewModel.setComponentValue(component.getComponentId(), borrowers.get(0).getUserName(), borrowers.get(0).getUserId());
            formViewModel.setComponentValue(520, borrowers.get(0).getPositionName(), String.valueOf(borrowers.get(0).getPositionId()));
            formViewModel.setComponentValue(529, borrowers.get(0).getProfitCenterName(), String.valueOf(borrowers.get(0).getProfitCenter()));
            formViewModel.setComponentValue(531, borrowers.get(0).getUserName(), borrowers.get(0).getUserId());

        } else if (component.getComponentId() == 537) {
            // For 537, department, mobile (into both 540 and 573) and name are filled from the
            // first person, then the person is published as the borrower and the submitting state
            // is set to true.
            formViewModel.setComponentValue(502, borrowers.get(0).getDeptName(), String.valueOf(borrowers.get(0).getDeptId()));
            formViewModel.setComponentValue(540, borrowers.get(0).getMobile(), String.valueOf(borrowers.get(0).getMobile()));
            formViewModel.setComponentValue(573, borrowers.get(0).getMobile(), String.valueOf(borrowers.get(0).getMobile()));
            formViewModel.setComponentValue(537, borrowers.get(0).getUserName(), borrowers.get(0).getUserId());
            formViewModel.getBorrower().setValue(borrowers.get(0));
            formViewModel.getSubmittingState().setValue(true);
        } else {
            // Names are comma-joined for display, e.g. picks A and B give "A,B", while the value
            // is the list as JSON, which showPersonPicker later reads back with fromJsonList.
            StringBuilder nameBuilder = new StringBuilder();
            for (BorrowerListBean.DataBean.ListBean listBean : borrowers) {
                if (nameBuilder.length() == 0) {
                    nameBuilder.append(listBean.getUserName());
                } else {
                    nameBuilder.append(",");
                    nameBuilder.append(listBean.getUserName());
                }
            }
            formViewModel.setComponentValue(component.getComponentId(), nameBuilder.toString(), JsonUtils.toJson3(borrowers));
        }
    }

    /**
     * When resetProfitCostCenter is true, components 571 and 572 get empty display text with
     * prompt text as their value, and every advance row of 577 loses its cost type, detail, WBS
     * code and WBS name before the picker opens.
     */
    private void showPersonPicker(ApplyDetailBean.DataBean.DtComponentListBean component, boolean resetProfitCostCenter) {

        ApplyViewModel viewModel = new ViewModelProvider(((BaseActivity)context)).get(ApplyViewModel.class);


        if (resetProfitCostCenter) {
            viewModel.setComponentValue(571, "", "请选择申请人利润中心");
            viewModel.setComponentValue(572, "", "请选择申请人成本中心");
            ApplyDetailBean.DataBean.DtComponentListBean specialTripComponent = viewModel.getComponent(577).getValue();
            if (specialTripComponent != null) {
                List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advances = specialTripComponent.getAdvanceLowerList();
                if (advances.size() > 0) {
                    for (ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower : advances) {
                        advanceLower.setCostType("");
                        advanceLower.setCostDetailed("");
                        advanceLower.setWbsCode("");
                        advanceLower.setWbsName("");
                    }
                }
                // Stored back even when there are no rows, so 577 is re-set whenever it exists.
                viewModel.setComponent(577, specialTripComponent);
            }
        }


        PersonPopView personPopView = new PersonPopView(context);
        personPopView.setTitle(component.getLabel());
        personPopView.setMultipleChoice(required);
        // Multiple choice allows up to the component's maxlen people; single choice allows one.
        personPopView.setMaxSelections(required ? component.getMaxlen() : 1);
        // For 523 and 537 the stored data is one name with the user id as value; for other
        // components the value is a JSON list, parsed only when non-empty.
        if (borrowers.size() == 0 && !TextUtils.isEmpty(component.getData())) {
            if (component.getComponentId() == 523 || component.getComponentId() == 537) {
                BorrowerListBean.DataBean.ListBean userData = new BorrowerListBean.DataBean.ListBean();
                userData.setUserName(component.getData());
                userData.setUserId(component.getValue());
                borrowers.add(userData);
            } else {
                if (!TextUtils.isEmpty(component.getValue())) {
                    borrowers.addAll(JsonUtils.fromJsonList(component.getValue(), BorrowerListBean.DataBean.ListBean.class));
                }
            }
        }
        personPopView.loadList(borrowers);
        // The picked list is applied through the ViewModel fetched in this call.
        personPopView.setCallback(m -> applyBorrowers(component, viewModel, m));
    }


    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean component) {

        componentBean = component;
        // At step 32 the scan stops at the first advance row with any of the four fields
        // non-empty; if 577 is absent or has no rows, the picker opens directly.
        if (formViewModel.getStepIndex() == 32) {
            ApplyDetailBean.DataBean.DtComponentListBean loanDetailValue = formViewModel.getComponent(577).getValue();
            boolean modified = false;
            if (loanDetailValue != null) {
                List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> detailList = loanDetailValue.getAdvanceLowerList();
                if (detailList != null && detailList.size() > 0) {
                    for (ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advance : detailList) {
                        if (!TextUtils.isEmpty(advance.getCostType()) || !TextUtils.isEmpty(advance.getCostDetailed()) || !TextUtils.isEmpty(advance.getWbsCode()) || !TextUtils.isEmpty(advance.getWbsName())) {
                            modified = true;
                            break;
                        }
                    }
                }
            }
            if (modified) {
                IOSDialog dialog = new IOSDialog(context);
                dialog.setTitle("提示");
                dialog.setMessageCentered("是否需要修改审批人？操作将会清空已经选择的费用类型及wbs等相关的数据内容");
                dialog.setNegativeButtonWithLayout("关闭", (v, c) -> dismissDialog(dialog, v, c));
                // Closing only dismisses the dialog; confirming opens the picker with the reset
                // applied.
                dialog.setPositiveButtonAndDismiss("确定清空", (v, c) -> onClearConfirmed(component, v, c));
                dialog.show();
            } else {
                showPersonPicker(component, false);
            }
        } else if (component.getComponentId() == 537) {
            // Outside step 32, selecting 537 sets the loading state to true instead of opening the
            // picker.
            formViewModel.getLoadingState().setValue(true);
        } else {
            showPersonPicker(component, false);
        }
    }

    /**
     * The emitted value is ignored.
     */
    private void onSelectionChanged(Boolean b) {
        showPersonPicker(componentBean, false);
    }


    @SensorsDataInstrumented
    private static void dismissDialog(IOSDialog dialog, DialogInterface v, int c) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(v, c);
    }

    @SensorsDataInstrumented
    private void onClearConfirmed(ApplyDetailBean.DataBean.DtComponentListBean component, DialogInterface v, int c) {
        // Opens the picker with the reset, then reports the click.
        showPersonPicker(component, true);
        SensorsDataAutoTrackHelper.trackDialog(v, c);
    }
}
