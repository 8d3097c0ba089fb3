/*
 * Checks approval form components before submission and shows a toast for the first problem. Both
 * methods walk the component list in order and stop at the first failing component. They return
 * true for a failure and false for a pass, so callers must treat true as "do not submit".
 * validateBody adds a rule for component 11002 on top of the required-field check that
 * validateComponents applies alone.
 */
package approval2

import android.text.TextUtils
import app.ext.getStringOrEmpty
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean
import org.json.JSONException
import org.json.JSONObject
import toast.ToastUtils2

class ApplyFormValidator {

    /**
     * 校验表单内容
     * @param createBean 模板数据
     * @return false 校验通过, 其余情况返回 true
     */
    fun validateBody(createBean: DiDiTemplateBean.DataBean?): Boolean {
        // A missing template counts as a failure, and no toast is shown.
        return if (createBean == null) {
            true
        } else {
            val dtComponentListBeans = createBean.getBody().getDtComponentList()
            val size = dtComponentListBeans?.size ?: 0

            // A null or empty component list also fails, so a template needs at least one
            // component to pass.
            if (size > 0) {

                // The return inside this inline forEach leaves validateBody itself, so no later
                // component is checked after a failure.
                dtComponentListBeans?.forEach { bean ->
                    if (bean.getComponentId() == 11002 && bean.getData() != null && !bean.getValue().isNullOrEmpty()) {
                        // For component 11002 the value must hold a JSON object with a "value"
                        // field; an empty value is left to the required check below. A value that
                        // cannot be parsed shows the placeholder prompt and fails validation.
                        val json = try {
                            JSONObject(bean.getValue())
                        } catch (e: JSONException) {
                            ToastUtils2.showToast(bean.getPlaceholder())
                            return true
                        }
                        val value = json.getString("value")
                        // Only the values "1" and "6" pass the value test. For example, "3" with
                        // no costTypeAddInfo fails, while "1", or any non-empty costTypeAddInfo,
                        // moves on to the required check.
                        val valueValidate = "1" != value && "6" != value
                        val extraInfoExists = json.has("costTypeAddInfo") && json.getStringOrEmpty("costTypeAddInfo").isNotEmpty()
                        val extraInfoValidate = !extraInfoExists

                        if (valueValidate && extraInfoValidate) {
                            // Shows a prompt naming each option whose value matches, or no toast
                            // if none matches, and fails either way.
                            bean.getOptionsJsonObject().orEmpty().forEach { option ->
                                if (value == option.getValue()) {
                                    ToastUtils2.showToast("请选择${option.getLabel()}")
                                }
                            }
                            return true
                        }
                    }

                    if (bean.getRequired() && bean.getValue().isNullOrEmpty()) {
                        ToastUtils2.showToast(bean.getPlaceholder())
                        return true
                    }
                }
                false
            } else {
                true
            }
        }
    }

    /**
     * 校验必填项
     * @param list 组件列表
     * @return true 存在未填写的必填项, false 全部已填写
     */
    fun validateComponents(list: List<ApplyDetailBean.DataBean.DtComponentListBean>?): Boolean {
        // A null list passes here, unlike in validateBody.
        if (list == null) return false
        list.forEach {
            if (it.getRequired()) {
                if (TextUtils.isEmpty(it.value)) {
                    ToastUtils2.showToast(it.placeholder)
                    return true
                }
            }
        }
        return false
    }
}
