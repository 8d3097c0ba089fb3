/*
 * Loads pending-processing (待处理) order data. Native h takes an order id. ProcessingCallback is
 * bound to the model and receives either a HotelProcessingBean or an exception with a code and
 * message.
 */
package com.android.sgcc.hotel.model

import android.content.Context
import app.callback.ResultListener
import app.callback.SimpleCallback
import com.android.sgcc.hotel.bean.HotelProcessingBean

/**
 * 订单中心 待处理
 */
class ProcessingModel(context: Context, callback: ResultListener) :
        HotelBaseModel(context, callback) {
    companion object

    external fun h(orderId:String?)

    class ProcessingCallback(private val model: ProcessingModel) : SimpleCallback<HotelProcessingBean>() {
        external override fun onSuccess(result:HotelProcessingBean, code:Int)

        external override fun onError(e:Exception?, code:Int, msg:String?)
    }
}
