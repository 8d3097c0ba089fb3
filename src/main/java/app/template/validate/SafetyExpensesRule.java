/*
 * Validates a safety-expenses field from its JSON value and valueData, returning true after a
 * toast when it fails. With no value, only a required field fails. With a value, the field fails
 * only when valueData's flag is "1" and value's safetyExpensesName is empty, whether or not it is
 * required.
 */
package app.template.validate;

import android.text.TextUtils;

import app.ext.JsonObjectExtensionsKt;
import app.template.CheckRule;
import app.template.TemplateProvider;
import app.util.LogUtils2;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils2;

public class SafetyExpensesRule implements CheckRule {

    @Override
    public boolean check(int position, Template item, TemplateProvider templateProvider, String value) {
        FromBody fromBody = item.getFromBody();
        boolean isRequired = item.isRequired();
        try {
            if (!TextUtils.isEmpty(fromBody.getValue())) {
                JSONObject value1 = new JSONObject(fromBody.getValue());
                JSONObject valueData = new JSONObject(fromBody.getValueData());
                String safetyExpensesName = JsonObjectExtensionsKt.getStringOrDefault(value1, "safetyExpensesName", "");
                // Missing keys read as empty strings, so an absent flag lets the field pass.
                String safetyExpensesFlag = JsonObjectExtensionsKt.getStringOrDefault(valueData, "safetyExpensesFlag", "");
                if (!TextUtils.isEmpty(safetyExpensesFlag)) {
                    if (safetyExpensesFlag.equals("1")) {
                        if (TextUtils.isEmpty(safetyExpensesName)) {
                            ToastUtils2.show(item.getLabel() + "不能空");
                            return true;
                        }
                    }
                }
            } else {
                if (isRequired) {
                    ToastUtils2.show(item.getLabel() + "不能空");
                    return true;
                }
            }
        } catch (JSONException e1) {
            // A JSON error is only logged and the field passes, whereas CostTypeRule fails on one.
            LogUtils2.logStackTrace(e1);
        }
        return false;
    }
}
