/*
 * Loads early-departure details for one order. Native h takes the order number.
 * EarlyDepartureDetailsCallback holds the model and receives either the parsed
 * HotelEarlyDepartureDetailsBean or an error with a code and message.
 */
package com.android.sgcc.hotel.model

import android.content.Context
import app.callback.ResultListener
import app.callback.SimpleCallback
import com.android.sgcc.hotel.bean.HotelEarlyDepartureDetailsBean

/**
 * 住添详情
 */
class EarlyDepartureDetailsModel(context: Context, httpResultCallBack: ResultListener) :
        HotelBaseModel(context, httpResultCallBack) {
    companion object

    /**
     * orderNum may be null.
     */
    external fun h(orderNum:String?)

    //可提前详情
    class EarlyDepartureDetailsCallback(private val model: EarlyDepartureDetailsModel) : SimpleCallback<HotelEarlyDepartureDetailsBean>() {
        external override fun onSuccess(result: HotelEarlyDepartureDetailsBean, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)
    }
}
