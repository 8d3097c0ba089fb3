/*
 * Loads the approval-process forms for an order and delivers them to the screen as a
 * HotelProcessingListBean. loadList posts the order number as JSON. ProcessingCallback first
 * closes the loading dialog, on success and on error alike, and then passes either the list or the
 * error code to the model's requestParams listener. The secondary constructor lets a screen serve
 * as both the Context and the DataCallback.
 */
package com.android.sgcc.hotel.model

import adapter.ClientFactory
import android.content.Context
import app.loading.LoadingDialogHelper
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.hotel.bean.HotelProcessingBean
import com.android.sgcc.hotel.bean.HotelProcessingListBean
import com.google.gson.Gson
import hotel.common.EnvironmentConfig
import app.headers.RequestHeaders

/**
 * Description: 查询审批流程状态Model类
 */
class HotelProcessingModel(context: Context?, callback: DataCallback)
    : HotelBaseModel(context, callback) {

    /** A screen that is its own callback. */
    constructor(callback: DataCallback) : this(callback as? Context, callback)

    /**
     * The handling forms of orderNum; callback gets a HotelProcessingListBean with code 0, or
     * onError3.
     */
    fun loadList(orderNum: String?) {
        // The reply type is the raw HotelProcessingBean; only the success path turns it into the
        // list bean.
        ClientFactory.getInstance().createStandardClientB()
            .setHeader(RequestHeaders.getInstance().headers).setClazz(HotelProcessingBean::class.java).setId(0)
            .setUrl(EnvironmentConfig.hotelUrl("api/earlyleaveapi/queryUserProcessFormList"))
            .setContent(Gson().toJson(mapOf("orderNum" to orderNum)))
            .asBuilder().request(ProcessingCallback(this))
    }

    class ProcessingCallback internal constructor(private val model: HotelProcessingModel)
        : SimpleResponseCallback<HotelProcessingBean>() {

        override fun onSuccess(data: HotelProcessingBean, code: Int) {
            // Dismissing before relaying on both paths means any reply ends the loading state.
            LoadingDialogHelper.dismissAfter(0L)
            // A missing data or list becomes an empty list, and the code is always 0, whatever the
            // server code was. For example, a reply with no data yields an empty
            // HotelProcessingListBean with code 0.
            model.requestParams.onData(HotelProcessingListBean(data.data?.list.orEmpty()), 0)
        }

        override fun onError(exception: Exception?, code: Int, desc: String?) {
            LoadingDialogHelper.dismissAfter(0L)
            // Only the code reaches the screen; the exception and desc are dropped.
            model.requestParams.onError3(code)
        }
    }

    companion object
}
