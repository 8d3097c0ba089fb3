package upload

import androidx.lifecycle.ViewModel
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.CostListBean
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the components of the open fee form and writes picked values into them by component id.
 */
class UploadViewModel : ViewModel() {
    private var components: List<ApplyDetailBean.DataBean.DtComponentListBean> = emptyList()

    fun setComponents(list: List<ApplyDetailBean.DataBean.DtComponentListBean>) {
        components = list
    }

    /** Sets the label (data) and value of every component with this id. */
    fun updateComponent(componentId: Int, data: String?, value: String?) {
        components.filter { it.componentId == componentId }.forEach {
            it.data = data
            it.value = value
        }
    }

    fun updateComponentValue(componentId: Int, value: String?) {
        components.filter { it.componentId == componentId }.forEach { it.value = value }
    }

    /** Adds the picked entry to the JSON list held in the component's value. */
    fun updateComponentBean(componentId: Int, bean: CostListBean.DataBean.ResultBean) {
        components.filter { it.componentId == componentId }.forEach {
            val array = runCatching { JSONArray(it.value ?: "") }.getOrElse { JSONArray() }
            array.put(JSONObject(Gson().toJson(bean)))
            it.value = array.toString()
        }
    }
}
