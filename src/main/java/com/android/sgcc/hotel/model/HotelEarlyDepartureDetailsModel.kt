/*
 * Fetches the early-departure form details for one order. requestDetails posts the order number as
 * a JSON body and hands the reply to EarlyDepartureDetailsCallback, which passes it on to the
 * model's requestParams listener.
 */
package com.android.sgcc.hotel.model

import adapter.ClientFactory
import android.content.Context
import app.headers.RequestHeaders
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.hotel.bean.HotelEarlyDepartureDetailsBean
import com.google.gson.Gson
import hotel.common.EnvironmentConfig

/**
 * Description: 提前离店详情的业务逻辑类
 */
class HotelEarlyDepartureDetailsModel(context: Context, httpResultCallBack: DataCallback)
    : HotelBaseModel(context, httpResultCallBack) {

    /** The early departure form of orderNum; the callback gets the HotelEarlyDepartureDetailsBean with code 0, or onError3. */
    fun requestDetails(orderNum: String) {
        // A new client is built on each call, and the body is a one-key object such as
        // {"orderNum":"A1"}.
        ClientFactory.getInstance().createStandardClientB()
            .setHeader(RequestHeaders.getInstance().headers).setClazz(HotelEarlyDepartureDetailsBean::class.java).setId(0)
            .setUrl(EnvironmentConfig.hotelUrl("api/earlyleaveapi/queryUserProcessFormDetail"))
            .setContent(Gson().toJson(mapOf("orderNum" to orderNum)))
            .asBuilder().request(EarlyDepartureDetailsCallback(this))
    }

    /**
     * Keeps the model so that both outcomes reach its requestParams listener.
     */
    class EarlyDepartureDetailsCallback internal constructor(
        private val model: HotelEarlyDepartureDetailsModel
    ) : SimpleResponseCallback<HotelEarlyDepartureDetailsBean>() {
        override fun onSuccess(data: HotelEarlyDepartureDetailsBean, code: Int) {
            // The bean and the code are passed through unchanged.
            model.requestParams.onData(data, code)
        }

        override fun onError(exception: Exception?, code: Int, desc: String?) {
            // Only the code is forwarded; the exception and desc are not passed on.
            model.requestParams.onError3(code)
        }
    }

    companion object
}
