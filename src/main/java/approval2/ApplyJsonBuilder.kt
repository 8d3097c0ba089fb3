/*
 * Serializes approval data into JSON request strings. buildAuditJson nests the template's
 * component list and template id under dtContentDetail, beside auditState and orderNo.
 * buildDidiDetailJson puts the given template id and component data under dtContentDetailDidi,
 * beside orderNo. Each call builds a fresh object and returns its text.
 */
package approval2

import app.ext.putInt
import app.ext.putLong
import app.ext.putObject
import app.util2.JsonUtils
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean
import org.json.JSONObject

class ApplyJsonBuilder {

    fun buildAuditJson(type: Int, bean: DiDiTemplateBean.DataBean): String {
        val obj = JSONObject()
        obj.putInt("auditState", type)

        val detailJson = JSONObject()
        detailJson.putObject("dtContent", JsonUtils.toJson3(bean.getBody().getDtComponentList()))
        detailJson.putLong("templateId", bean.getBody().getTemplateId())
        obj.putObject("dtContentDetail", detailJson)
        obj.putObject("orderNo", bean.orderNo)

        return obj.toString()
    }

    /**
     * The order number and template id come from the caller rather than from a template bean.
     */
    fun buildDidiDetailJson(orderNo: String?, templateId: Long, dtComponentListBeans: ApplyDetailBean.DataBean?): String {
        val obj = JSONObject()
        obj.putObject("orderNo", orderNo)

        val detailJson = JSONObject()
        detailJson.putLong("templateId", templateId)
        detailJson.putObject("dtContent", JsonUtils.toJson3(dtComponentListBeans))
        obj.putObject("dtContentDetailDidi", detailJson)

        return obj.toString()
    }
}
