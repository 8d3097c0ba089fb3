package com.android.sgcc.hotel.model

import adapter.ClientFactory
import android.content.Context
import app.headers.RequestHeaders
import callback.DataCallback
import callback.SimpleResponseCallback
import com.google.gson.Gson
import com.google.gson.JsonParser
import hotel.common.EnvironmentConfig
import java.math.BigDecimal

class HotelOrderModel(context: Context, callBack: DataCallback)
    : HotelBaseModel(context, callBack) {

    external fun h(type: Int)

    /**
     * The linked application's amount limit for the stay in the city (type 0 a stay, 1 one day);
     * content may be null. Leaving it out passes an empty string, not null. Answers as 8 (the home
     * screen answers its regions as 2).
     */
    fun checkAmount(type: Int, content: String? = "") {
        val params = mapOf("applicationNum" to userSession.orderNumber, "cityCode" to content,
            "checkInDate" to userSession.startTime, "checkOutDate" to if (type == 1) userSession.startTime else userSession.endTime,
            "productType" to type.toString())
        ClientFactory.getInstance().createStandardClientB().setId(8)
            .setUrl(EnvironmentConfig.hotelUrl("api/reserve/queryAmountControl"))
            .setHeader(RequestHeaders.getInstance().headers)
            .setContent(Gson().toJson(params))
            .setClazz(String::class.java)
            .asBuilder().request(HotelOrderStringCallback(this))
    }

    class HotelOrderStringCallback internal constructor(private val model: HotelOrderModel)
        : SimpleResponseCallback<String>() {

        /** Keeps the limit (data.maxPrice) as the search's highest price, then tells the screen. */
        override fun onSuccess(data: String, code: Int) {
            val reply = JsonParser.parseString(data).asJsonObject
            val limit = reply.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.get("maxPrice")
            if (limit != null && !limit.isJsonNull) {
                model.userSession.setMaxPrice2(BigDecimal(limit.asString))
            }
            model.requestParams.onData(data, code)
        }

        override fun onError(exception: Exception?, code: Int, desc: String?) {
            model.requestParams.onError3(code)
        }
    }

    companion object
}
