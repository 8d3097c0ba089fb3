/*
 * Queries hotel order status through native methods h and i, which are both keyed by an Int type.
 * OrderStatusCallback holds the model and receives the String result.
 */
package com.android.sgcc.hotel.model

import android.content.Context
import callback.DataCallback
import callback.SimpleResponseCallback

/**
 * 酒店 查询订单状态
 */
class HotelOrderStatusModel(context: Context, callBack: DataCallback) :
        HotelBaseModel(context, callBack) {

    external fun h(type:Int)

    /**
     * orderNum defaults to an empty string, not null, when callers leave it out.
     */
    external fun i(type:Int, orderNum:String?="")

    //查询状态
    class OrderStatusCallback(private val ihotCheckOut: HotelOrderStatusModel) : SimpleResponseCallback<String>() {
        external override fun onSuccess(result: String, code:Int)

        external override fun onError(e: Exception?, code:Int, msg: String?)
    }

    companion object
}
