/*
 * Turns DiDi form data into JSON request strings. One submits an audit result for an existing
 * order, and the other places an order from a template's components.
 */
package approval

import app.json.JsonObjects
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean
import app.util2.JsonUtils
import org.json.JSONObject

/**
 * 滴滴请求构建器
 */
class DiDiRequestBuilder {

    /**
     * 构建审核详情请求：针对滴滴单据
     * @param type Int
     * @param bean DataBean
     * @return String
     */
    fun buildAuditRequest(type: Int, bean: DiDiTemplateBean.DataBean): String {
        val jObj = JSONObject()
        JsonObjects.putInt(jObj, "auditState", type)

        // The component list and template id sit one level down, giving the shape {auditState,
        // dtContentDetail:{dtContent, templateId}, orderNo}.
        val dtObj = JSONObject()
        JsonObjects.putObject(dtObj, "dtContent", JsonUtils.toJson3(bean.body.dtComponentList))
        JsonObjects.putLong(dtObj, "templateId", bean.body.templateId)
        JsonObjects.putObject(jObj, "dtContentDetail", dtObj)
        JsonObjects.putObject(jObj, "orderNo", bean.orderNo)
        return jObj.toString()
    }

    /**
     * 本地类型，滴滴下单
     * @param templateId Long
     * @param dtComponentListBeans DataBean?
     * @return String
     */
    fun buildDetailRequest(
        orderNo: String?,
        templateId: Long,
        dtComponentListBeans: ApplyDetailBean.DataBean?
    ): String {
        val jObj = JSONObject()
        JsonObjects.putObject(jObj, "orderNo", orderNo)
        val dtObj = JSONObject()
        JsonObjects.putLong(dtObj, "templateId", templateId)
        // Here the whole DataBean is serialized as dtContent, not just its component list, and it
        // is nested under dtContentDetailDidi instead of dtContentDetail.
        JsonObjects.putObject(dtObj, "dtContent", JsonUtils.toJson3(dtComponentListBeans))
        JsonObjects.putObject(jObj, "dtContentDetailDidi", dtObj)
        return jObj.toString()
    }
}
