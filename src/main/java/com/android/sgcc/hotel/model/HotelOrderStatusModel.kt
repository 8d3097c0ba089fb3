/*
 * Queries hotel order status through refresh and queryOrderStatus, which are both keyed by an Int type.
 * OrderStatusCallback holds the model and receives the String result.
 */
package com.android.sgcc.hotel.model

import adapter.ClientFactory
import android.content.Context
import app.hotel.HotelSearchStore
import callback.DataCallback
import callback.SimpleResponseCallback
import com.google.gson.Gson
import hotel.common.EnvironmentConfig
import network.HeaderProvider

/**
 * 酒店 查询订单状态
 */
class HotelOrderStatusModel(context: Context, callBack: DataCallback) :
        HotelBaseModel(context, callBack) {

    /** Queries the status of the current order (HotelSearchStore). */
    fun refresh(type:Int) {
        queryOrderStatus(type, HotelSearchStore.getOrderNum())
    }

    /**
     * orderNum defaults to an empty string, not null, when callers leave it out.
     */
    fun queryOrderStatus(type:Int, orderNum:String?="") {
        // The answer reaches the callback with type as its code.
        ClientFactory.getInstance().createStandardClientB()
            .setHeader(HeaderProvider.getInstance().headers).setClazz(String::class.java).setId(type)
            .setUrl(EnvironmentConfig.hotelUrl("api/order/queryOrderStatus"))
            .setContent(Gson().toJson(mapOf("orderNum" to orderNum, "type" to type)))
            .asBuilder().request(OrderStatusCallback(this))
    }

    //查询状态
    class OrderStatusCallback(private val model: HotelOrderStatusModel) : SimpleResponseCallback<String>() {
        override fun onSuccess(result: String, code:Int) {
            model.requestParams.onData(result, code)
        }

        override fun onError(e: Exception?, code:Int, msg: String?) {
            model.requestParams.onError3(code)
        }
    }

    companion object
}
