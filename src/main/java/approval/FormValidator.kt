/*
 * Checks form components before submission and shows the first problem to the user as a toast.
 * Both methods return true when the form fails and false when it passes.
 */
package approval

import android.text.TextUtils
import app.json.JsonObjects
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean
import toast.ToastUtils2
import org.json.JSONObject

/**
 * 表单校验工具：支持滴滴和填单两种场景
 */
class FormValidator {

    /**
     * 验证滴滴单据表单
     * @param createBean DataBean?
     * @return Boolean true表示验证未通过
     */
    fun validateDiDiForm(createBean: DiDiTemplateBean.DataBean?): Boolean {
        if (createBean == null) return true

        val beans: MutableList<ApplyDetailBean.DataBean.DtComponentListBean>? =
            createBean.body.dtComponentList
        // Starts as failed, so a null or empty component list is rejected; only a non-empty list
        // can pass.
        var isReturn = true
        if (beans != null && beans.size > 0) {
            isReturn = false
            for (detail in beans) {
                if (detail.componentId == 11002 && detail.data != null && !TextUtils.isEmpty(detail.value)) {
                    // The component's value must be a JSON object with a string "value" field.
                    // Otherwise JSONException is thrown and leaves this method.
                    val jsonObject = JSONObject(detail.value)
                    val type = jsonObject.getString("value")

                    // 类型不为 1、6，且 costTypeAddInfo 不存在或为空时，校验不通过
                    val nameNoChecked = !("1" == type || "6" == type)
                    // True when costTypeAddInfo is present and non-empty. For example, type "3"
                    // without costTypeAddInfo fails, while type "1" or "6" never fails this check.
                    val noTaxPayerNo = (jsonObject.has("costTypeAddInfo")
                            && !TextUtils.isEmpty(JsonObjects.getStringWithDefault(jsonObject,
                        "costTypeAddInfo")))
                    if (nameNoChecked && !noTaxPayerNo) {
                        val optionBeans: List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> =
                            detail.optionsJsonObject ?: emptyList()
                        if (!optionBeans.isEmpty()) {
                            for (bean in optionBeans) {
                                // Toasts the label of each option whose value equals the selected
                                // type; when none matches, the form still fails without a message.
                                if (type == bean.value) {
                                    ToastUtils2.show("请选择" + bean.label)
                                }
                            }
                        }
                        isReturn = true
                        break
                    }
                }
                // This runs after the 11002 check, so that component is also checked for a
                // required value when it passed.
                if (detail.required) {
                    if (detail.value == null || detail.value.length == 0) {
                        ToastUtils2.show(detail.placeholder)
                        isReturn = true
                        break
                    }
                }
            }
        }
        return isReturn
    }

    /**
     * 验证必填字段（填单场景）
     * @param components 组件列表
     * @return Boolean true表示验证未通过
     */
    fun validateRequiredFields(components: List<ApplyDetailBean.DataBean.DtComponentListBean>?): Boolean {
        // A null list counts as passing, unlike validateDiDiForm, where missing components fail.
        if (components == null) return false

        for (item in components) {
            if (item.required) {
                if (TextUtils.isEmpty(item.value)) {
                    ToastUtils2.show(item.placeholder)
                    return true
                }
            }
        }
        return false
    }
}
