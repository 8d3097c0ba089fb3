/*
 * Opens a cost type selector scoped to the profit centre in template 100002. On a choice, it
 * writes the choice into the triggering field and merges related attributes into the JSON strings
 * held by template 100004. action refuses with a toast when no profit centre value exists, then
 * gives a CostTypeLogic the profit centre code, the expense assignment type and the current
 * selection, and starts loading. The listener parses the chosen entry, stores its code and
 * description, calls fillCostType and then sendCancelMessage. When the entry has a cost centre
 * name, fillCostType also resets the fields of template 100012 through clearSafetyExpenses.
 */
package app.form;

import android.os.Message;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;
import com.daltaza.fkb.saas.android.dt.logic.CostTypeLogic;

import toast.ToastUtils2;

import app.config.CostAssignmentType;

import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.JsonUtils;

import app.recycler.BasePresenter;

import app.template.TemplateManager;

import listener.CostTypeListener;

/**
 * 功能：成本类型(费用类型)选择器
 */

public class CostTypeSelectHandler extends BasePresenter<Template> {

    /**
     * Resets the safety-expense fields of component 100012 whenever a cost type is bound. value
     * gets display text ("否") and valueData gets the code ("0"). An empty string starts as a new
     * JSON object; any other content must be a JSON object, or JSONException is thrown.
     */
    private void clearSafetyExpenses() throws JSONException {
        //清除安全生产费用
        Template temp = TemplateManager.getInstance().getTemplate(100012, getContext().hashCode() + "");
        // A missing template 100012 is skipped without any change.
        if (temp != null) {
            FromBody fromBody = temp.getFromBody();
            JSONObject valueJson = TextUtils.isEmpty(fromBody.getValue()) ? new JSONObject() : new JSONObject(fromBody.getValue());
            JSONObject valueDataJson = TextUtils.isEmpty(fromBody.getValueData()) ? new JSONObject() : new JSONObject(fromBody.getValueData());
            valueJson.put("isBind", false);
            valueDataJson.put("isBind", false);
            valueJson.put("safetyExpensesFlag", "否");
            valueDataJson.put("safetyExpensesFlag", "0");
            valueJson.put("safetyExpensesCode", "");
            valueDataJson.put("safetyExpensesCode", "");
            valueJson.put("safetyExpensesName", "");
            valueDataJson.put("safetyExpensesName", "");
            // Both strings are rebuilt from the parsed JSON, so any keys already present besides
            // the four reset ones are kept.
            fromBody.setValueData(valueDataJson.toString());
            fromBody.setValue(valueJson.toString());
        }
    }

    /**
     * 成本类型填充
     */
    private void fillCostType(ApplyCommonBean.DataBean.ListBean listBean) {
        //成本类型填充

        Template temp = TemplateManager.getInstance().getTemplate(100004, getContext().hashCode() + "");
        // Nothing happens when template 100004 is absent.
        if (temp != null) {
            FromBody fromBody = temp.getFromBody();
            String valueStr = fromBody.getValue();
            String valueDataStr = fromBody.getValueData();
            String costCentreName = listBean.getCostCentreName();
            String costCentreCode = listBean.getCostCentreCode();
            // A non-empty cost centre name takes the bound branch, which writes costType name and
            // code, sets isBind true, blanks costTypeAddInfo, copies the WBS type and resets
            // safety expenses. An empty name only sets isBind false and copies the entrust and
            // project fields, leaving costType and earlier safety expense data untouched.
            if (!TextUtils.isEmpty(costCentreName)) {
                try {
                    JSONObject valueJson;
                    JSONObject valueDataJson;
                    // Whether to parse the existing JSON depends on value alone, and valueData is
                    // parsed in the same step, so both strings are expected to hold JSON objects
                    // together.
                    if(!TextUtils.isEmpty(valueStr)){
                        valueJson = new JSONObject(valueStr);
                        valueDataJson = new JSONObject(valueDataStr);
                    }else{
                        valueJson = new JSONObject();
                        valueDataJson = new JSONObject();
                    }

                    // value keeps display text and valueData the matching code; for example, a
                    // cost centre named N with code C gives costType N in value and C in
                    // valueData.
                    valueJson.put("costType", costCentreName);
                    valueDataJson.put("costType", costCentreCode);
                    valueJson.put("isBind", true);
                    valueDataJson.put("isBind", true);

                    valueJson.put("costTypeAddInfo", "");
                    valueDataJson.put("costTypeAddInfo", "");
                    // Most fields are stored as strings through concatenation, so a null object
                    // from a getter becomes the text null; projectType in valueData is put as
                    // returned, without conversion.
                    valueJson.put("isEntrustConstruction", listBean.isEntrustConstruction()+"");
                    valueDataJson.put("isEntrustConstruction", listBean.isEntrustConstruction()+"");
                    valueJson.put("projectType", listBean.getProjectType()+"");
                    valueDataJson.put("projectType", listBean.getProjectType());
                    valueJson.put("projectTypeName", listBean.getProjectTypeName()+"");
                    valueDataJson.put("projectTypeName", listBean.getProjectTypeName()+"");
                    valueJson.put("wbsIdentificationType", listBean.getWbsIdentificationType()+"");
                    valueDataJson.put("wbsIdentificationType", listBean.getWbsIdentificationType()+"");
                    fromBody.setValue(valueJson.toString());
                    fromBody.setValueData(valueDataJson.toString());
                    temp.setFromBody(fromBody);
                    // Runs after 100004 has been updated, so an exception here leaves the cost
                    // type data written but the safety expenses unchanged.
                    clearSafetyExpenses();
                } catch (JSONException e) {
                    // In the bound branch a JSON failure is rethrown unchecked, while the unbound
                    // branch below only logs it and leaves the field as it was.
                    throw new RuntimeException(e);
                }
            } else {
                try {
                    JSONObject valueJson;
                    JSONObject valueDataJson;
                    if(!TextUtils.isEmpty(valueStr)){
                        valueJson = new JSONObject(valueStr);
                        valueDataJson = new JSONObject(valueDataStr);
                    }else{
                        valueJson = new JSONObject();
                        valueDataJson = new JSONObject();
                    }
                    valueJson.put("isBind", false);
                    valueDataJson.put("isBind", false);
                    valueJson.put("isEntrustConstruction", listBean.isEntrustConstruction()+"");
                    valueDataJson.put("isEntrustConstruction", listBean.isEntrustConstruction()+"");
                    valueJson.put("projectType", listBean.getProjectType()+"");
                    valueDataJson.put("projectType", listBean.getProjectType());
                    valueJson.put("projectTypeName", listBean.getProjectTypeName()+"");
                    valueDataJson.put("projectTypeName", listBean.getProjectTypeName()+"");
                    fromBody.setValue(valueJson.toString());
                    fromBody.setValueData(valueDataJson.toString());
                    temp.setFromBody(fromBody);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
        }
    }

    @Override
    public void action(Message msg) {
        Template sourceTemplate = (Template) msg.obj;
        // A cost type list can only be scoped once a profit centre is chosen; an empty display
        // value counts as not chosen even if valueData is set.
        Template fromBodyTemplate = TemplateManager.getInstance().getTemplate(100002, getContext().hashCode() + "");
        if (fromBodyTemplate == null || fromBodyTemplate.getFromBody() == null || TextUtils.isEmpty(fromBodyTemplate.getFromBody().getValue())) {
            ToastUtils2.show("请选择利润中心");
            return;
        }

        CostTypeLogic costTypeLogic = new CostTypeLogic(getContext());
        String profitCenterCode = fromBodyTemplate.getFromBody().getValueData();
        // The profit centre's valueData is the code used as the scope.
        costTypeLogic.setSelection(profitCenterCode, CostAssignmentType.EXPENSE_TYPE.getCode());
        // Passes the field's current code so the selector can mark it.
        costTypeLogic.setSelectedCode(sourceTemplate.getFromBody().getValueData());
        costTypeLogic.setListener(new CostTypeListener() {
            @Override
            public void onSelected(String result) {
                // When parsing yields null the choice is ignored: the field stays as it was and no
                // cancel message is sent.
                ApplyCommonBean.DataBean.ListBean listBean = JsonUtils.fromJson3(result, ApplyCommonBean.DataBean.ListBean.class);
                if (listBean != null) {
                    FromBody fromBody = sourceTemplate.getFromBody();
                    // As in the other form handlers, the code goes to valueData and the
                    // description goes to value.
                    fromBody.setValueData(listBean.getCostTypeCode());
                    fromBody.setValue(listBean.getCostTypeDesc());
                    sourceTemplate.setFromBody(fromBody);
                    fillCostType(listBean);
                    // Sent only after fillCostType finishes, so the linked templates are already
                    // updated.
                    sendCancelMessage();
                }
            }
        });
        costTypeLogic.loadCostTypes();

    }

}
