/*
 * Fails a required list field, after a toast, when its valueData is empty or parses to no strings;
 * optional fields always pass.
 */
package app.template.validate;

import android.text.TextUtils;

import app.template.CheckRule;
import app.template.TemplateProvider;
import app.util2.JsonUtils;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import java.util.List;

import toast.ToastUtils2;

public class ListValueRule implements CheckRule {
    @Override
    public boolean check(int position, Template item, TemplateProvider templateProvider, String value) {
        FromBody fromBody = item.getFromBody();
        boolean isRequired = item.isRequired();
        if (isRequired) {
            String valueData = fromBody.getValueData();
            if (TextUtils.isEmpty(valueData)) {
                ToastUtils2.show(item.getLabel() + "不能空");
                return true;
            } else {
                // A value such as [] parses to an empty list and fails like an empty string; a
                // null result from parsing fails the same way.
                List<String> list = JsonUtils.fromJsonList(valueData, String.class);
                if (list == null || list.size() == 0) {
                    ToastUtils2.show(item.getLabel() + "不能空");
                    return true;
                }
            }
        }
        return false;
    }
}
