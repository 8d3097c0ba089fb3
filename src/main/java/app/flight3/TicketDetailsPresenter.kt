/*
 * Queries a booking order's itinerary and costs by order numbers and passes the TicketDetailsBean,
 * or an error code, to the DataCallback.
 */
package app.flight3

import adapter.ClientFactory
import app.config.ServerConfig
import app.flightlist.RequestHeaderProvider
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.flightlib.bean.TicketDetailsBean
import org.json.JSONException
import org.json.JSONObject

/**
 * 预订单详情查询
 */
class TicketDetailsPresenter(callBack: DataCallback) : BaseModel2(callBack) {

    /**
     * 根据预订单号查询行程及费用
     */
    @Throws(JSONException::class)
    fun queryOrderVoyageAndCost(
        type: String?,
        orderNums: String?,
        users: Int,
        likeFlag: String?,
    ) {
        // Any JSONException from these puts propagates to the caller, as the @Throws declares, and
        // in that case no request is sent.
        val content = JSONObject()
        content.put("type", type)
        content.put("orderNums", orderNums)
        // users is written as a JSON number, not a string.
        content.put("users", users)
        content.put("likeFlag", likeFlag)
        ClientFactory.getInstance().createInterceptedClient()
            .setId(555)
            .setUrl(ServerConfig.BASE_URL + "reserve/queryOrderVoyageAndCost")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setClazz(TicketDetailsBean::class.java)
            .setContent(content.toString())
            .asBuilder()
            .request(object : SimpleResponseCallback<TicketDetailsBean?>() {
                // Transport errors go through handleError before onError3; replies flagged by
                // hasError skip handleError.
                public override fun onError(e: Exception?, code: Int, msg: String?) {
                    handleError(e, msg)
                    callBack.onError3(code)
                }

                 override fun onSuccess(data: TicketDetailsBean?, code: Int) {
                     if (hasError(data, false)) {
                         callBack.onError3(code)
                     } else {
                         callBack.onData(data, code)
                     }
                 }
            })
    }

    companion object  {

    }
}
