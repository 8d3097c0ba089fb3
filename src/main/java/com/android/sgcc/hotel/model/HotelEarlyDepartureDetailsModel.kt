package com.android.sgcc.hotel.model

import android.content.Context
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.hotel.bean.HotelEarlyDepartureDetailsBean

/**
 * Description: 提前离店详情的业务逻辑类
 */
class HotelEarlyDepartureDetailsModel(context: Context, httpResultCallBack: DataCallback)
    : HotelBaseModel(context, httpResultCallBack) {

    /**
     * h is external and its body is native, so the library must be loaded before the first call,
     * or UnsatisfiedLinkError is thrown.
     */
    external fun h(orderNum: String)

    class EarlyDepartureDetailsCallback internal constructor(
        private val model: HotelEarlyDepartureDetailsModel
    ) : SimpleResponseCallback<HotelEarlyDepartureDetailsBean>() {
        override external fun b(data: HotelEarlyDepartureDetailsBean?, code: Int)

        override external fun a(exception: Exception?, code: Int, desc: String?)
    }

    companion object
}
