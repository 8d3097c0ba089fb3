package com.android.sgcc.hotel.model

import android.content.Context
import callback.DataCallback
import callback.SimpleResponseCallback

class HotelOrderModel(context: Context, callBack: DataCallback)
    : HotelBaseModel(context, callBack) {

    external fun h(type: Int)

    /**
     * content may be null. Leaving it out passes an empty string, not null.
     */
    external fun checkAmount(type: Int, content: String? = "")

    class HotelOrderStringCallback internal constructor(private val model: HotelOrderModel)
        : SimpleResponseCallback<String>() {

        override external fun onSuccess(data: String, code: Int)

        override external fun onError(exception: Exception?, code: Int, desc: String?)
    }

    companion object
}
