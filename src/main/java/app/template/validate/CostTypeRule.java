/*
 * Validates a cost-type template field whose value and valueData are JSON objects, returning true
 * when the field fails after a toast has named what is missing. With no value, only a required
 * field fails. Otherwise the field passes when add-info is set, or when the valueData cost type is
 * "1", or when both add-info and cost-type name are empty and the field is optional.
 */
package app.template.validate;

import android.text.TextUtils;

import app.template.CheckRule;
import app.template.TemplateProvider;
import app.util.LogUtils2;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils2;

public class CostTypeRule implements CheckRule {
    @Override
    public boolean check(int position, Template item, TemplateProvider templateProvider, String value) {
        FromBody fromBody = item.getFromBody();
        boolean isRequired = item.isRequired();
        try {
            if (!TextUtils.isEmpty(fromBody.getValue())) {
                JSONObject costTypeValue = new JSONObject(fromBody.getValue());
                // valueData is parsed here as well, so malformed valueData lands in the catch and
                // fails the field even when it is optional.
                JSONObject costTypeValueData = new JSONObject(fromBody.getValueData());

                String costTypeName = "";
                String costType = "";
                // Both costType strings are read only when valueData has the key. If value lacks
                // it, getString throws and the check fails.
                if (costTypeValueData.has("costType")) {
                    costType = costTypeValue.getString("costType");
                    costTypeName = costTypeValueData.getString("costType");
                }

                String costTypeAddInfo = "";
                if (costTypeValue.has("costTypeAddInfo")) {
                    costTypeAddInfo = costTypeValue.getString("costTypeAddInfo");
                }

                // Example: value {"costType":"Taxi"} with valueData {"costType":"2"} and no
                // costTypeAddInfo fails with a toast naming Taxi. The same field with valueData
                // cost type "1" passes.
                if (TextUtils.isEmpty(costTypeAddInfo) && TextUtils.isEmpty(costTypeName)) {
                    if (isRequired) {
                        ToastUtils2.show(item.getLabel() + "不能空");
                        return true;
                    }
                } else if (TextUtils.isEmpty(costTypeAddInfo) && !costTypeName.equals("1")) {
                    ToastUtils2.show(costType + "不能空");
                    return true;
                }

            } else {
                if (isRequired) {
                    ToastUtils2.show(item.getLabel() + "不能空");
                    return true;
                }
            }
        } catch (JSONException e1) {
            // Any JSON error fails the check with the label's message, whether or not the field is
            // required.
            LogUtils2.logStackTrace(e1);
            ToastUtils2.show(item.getLabel() + "不能空");
            return true;
        }
        return false;
    }
}
