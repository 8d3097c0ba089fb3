package component

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.ext.notifyViewTypeChanged
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean
import org.json.JSONObject
import toast.ToastUtils2

/**
 * Links the cost allocation component (4) of a fee form with its safety-fee component (15): the
 * safety-fee value is a JSON object {"value": "Y"/"N", "secureFeeCode", "secureFeeName",
 * "isBind"} and its label the matching {"value": "是"/"否"}. [componentId] is the row refreshed
 * when a linked value changes.
 */
class ComponentLinkHelper(private val activity: Activity, private val componentId: Int) {
    private var adapter: RecyclerView.Adapter<*>? = null
    private var costAllocation: DtComponentListBean? = null
    private val linkageComponents = mutableListOf<DtComponentListBean>()

    fun attachAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    fun bindCostAllocation(component: DtComponentListBean) {
        costAllocation = component
    }

    /** Binds a safety-fee component; one without a value starts as "N". */
    fun bindLinkageComponent(component: DtComponentListBean) {
        if (!linkageComponents.contains(component)) {
            linkageComponents.add(component)
        }
        if (component.value.isNullOrEmpty()) {
            setLinkageValue(component, "N", "否", "", "", false)
            adapter?.notifyViewTypeChanged(componentId)
        }
    }

    /** A picked safety-fee option ("Y"/"N" and its label) goes into each bound component, with no fee type. */
    fun onOptionSelected(value: String?, label: String?) {
        linkageComponents.forEach { setLinkageValue(it, value.orEmpty(), label.orEmpty(), "", "", false) }
        adapter?.notifyViewTypeChanged(componentId)
    }

    companion object {
        /**
         * A required safety-fee component needs a choice, and "Y" needs its fee type; the first
         * fault is shown as a toast.
         */
        @JvmStatic
        fun isInvalid(component: DtComponentListBean): Boolean {
            val valueJson = runCatching { JSONObject(component.value ?: "") }.getOrNull()
            val value = valueJson?.optString("value").orEmpty()
            if (value.isEmpty()) {
                if (component.required) {
                    ToastUtils2.show(component.label + "不可为空")
                    return true
                }
                return false
            }
            if (value == "Y" && valueJson?.optString("secureFeeCode").isNullOrEmpty()) {
                ToastUtils2.show("请选择安全费用类型")
                return true
            }
            return false
        }

        @JvmStatic
        fun setLinkageValue(
            component: DtComponentListBean,
            value: String,
            label: String,
            secureFeeCode: String,
            secureFeeName: String,
            isBind: Boolean,
        ) {
            val valueJson = JSONObject()
            valueJson.put("value", value)
            valueJson.put("secureFeeCode", secureFeeCode)
            valueJson.put("secureFeeName", secureFeeName)
            valueJson.put("isBind", isBind)
            component.value = valueJson.toString()
            component.data = JSONObject().put("value", label).toString()
        }
    }
}
