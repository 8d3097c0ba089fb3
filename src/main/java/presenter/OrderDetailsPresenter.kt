/*
 * Requests of the private-flight order detail page: the details (id 100), the item popup shown from
 * the banner (101), the change check (102), the payment info (103), cancelling the order (104),
 * the refund check (105) and a ticket's refund status (106). Each reports to the ResultListener:
 * a transport error or a reply that checkBean flags goes to onFailure2, any other reply to
 * onSuccess2. The refund and change checks send the selection the page saved in
 * CityRouteStore.ticketParameter; cancel and pay use the main order number of the last query.
 */
package presenter

import app.base.BaseModel
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.json.JsonObjects
import app.passenger2.RequestHeaders
import client.ClientFactory
import com.evtevia.tmc.flight.bean.OrderDetailsItemBean
import com.evtevia.tmc.flight.bean.PrivateFlightCancelOrderBean
import com.evtevia.tmc.flight.bean.PrivateFlightNormalBean
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsPayInfoBean
import flight.manager.CityRouteStore
import org.json.JSONObject

class OrderDetailsPresenter(callBack: ResultListener) : BaseModel(callBack) {

    /** The main order number of the last details query. */
    var mainOrderNum: String? = null
        private set

    /**
     * 查询订单详情
     */
    fun queryOrderDetails(mainOrderNum: String?) {
        this.mainOrderNum = mainOrderNum
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        post(100, "planeOrder/queryOrderDetail", json, PrivateOrderDetailsBean::class.java)
    }

    /**
     * 刷新订单详情（支付倒计时结束后）
     */
    fun refreshOrderDetails(mainOrderNum: String?) {
        queryOrderDetails(mainOrderNum)
    }

    /**
     * 广告详情
     */
    fun queryBanner() {
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        post(101, "planeOrder/queryBannerDetail", json, OrderDetailsItemBean::class.java)
    }

    /**
     * 改签校验
     */
    fun requestChange() {
        post(102, "planeOrder/checkChange", selection(), PrivateFlightNormalBean::class.java)
    }

    /**
     * 查询支付信息
     */
    fun queryPayInfo(mainOrderNum: String?, channel: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        JsonObjects.putObject(json, "channel", channel)
        post(103, "planeOrder/queryPayInfo", json, PrivateOrderDetailsPayInfoBean::class.java)
    }

    /**
     * 取消订单
     */
    fun cancelOrder() {
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        post(104, "planeOrder/cancelOrder", json, PrivateFlightCancelOrderBean::class.java)
    }

    /**
     * 退票校验：答复中带退票原因和错购材料
     */
    fun requestRefund() {
        post(105, "planeOrder/queryRefundCause", selection(), String::class.java)
    }

    /**
     * 查询退票状态
     */
    fun queryRefundStatus(orderNum: String?, refundOrderNum: String?) {
        val json = JSONObject()
        JsonObjects.putObject(json, "orderNum", orderNum)
        JsonObjects.putObject(json, "refundOrderNum", refundOrderNum)
        post(106, "planeOrder/queryRefundStatus", json, String::class.java)
    }

    /** The flight and passengers the page saved, with the main order number. */
    private fun selection(): JSONObject {
        val json = JSONObject(CityRouteStore.getInstance().ticketParameter ?: "{}")
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        return json
    }

    private fun <T> post(id: Int, path: String, json: JSONObject, type: Class<T>) {
        ClientFactory.getInstance().createPaymentClient()
            .setId(id)
            .setUrl(ApiConfig.apiUrl + path)
            .setResponseClass(type)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(json.toString())
            .build().execute(object : SimpleCallback<T>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(bean: T, id: Int) {
                    // The refund status answer is read by its statusCode on the page itself.
                    if (id != 106 && checkBean(bean, true)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(bean, id)
                    }
                }
            })
    }
}
