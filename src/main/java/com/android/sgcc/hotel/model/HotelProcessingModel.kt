package com.android.sgcc.hotel.model

import android.content.Context
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.hotel.bean.HotelProcessingBean

/**
 * Description: 查询审批流程状态Model类
 */
class HotelProcessingModel(context: Context, callback: DataCallback)
    : HotelBaseModel(context, callback) {

    external fun h(orderNum: String)

    /**
     * This callback is typed on HotelProcessingBean and keeps a strong reference to its model. The
     * internal constructor limits creation to this module.
     */
    class ProcessingCallback internal constructor(private val model: HotelProcessingModel)
        : SimpleResponseCallback<HotelProcessingBean>() {

        override external fun onSuccess(data: HotelProcessingBean, code: Int)

        override external fun onError(exception: Exception?, code: Int, desc: String?)
    }

    companion object
}
