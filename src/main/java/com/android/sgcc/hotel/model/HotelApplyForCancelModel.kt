/*
 * Models the hotel cancellation (退订) flow. It extends HotelBaseModel with a Context and a
 * DataCallback, and exposes native entry points h through m that take order, room and id
 * strings. Six nested SimpleResponseCallback subclasses cover the response shapes, one per shape. Each one
 * keeps the model instance it was built with, so a callback has to be created from a live model.
 * Their onSuccess and onError bodies are native too.
 */
package com.android.sgcc.hotel.model

import adapter.ClientFactory
import android.content.Context
import app.hotel.HotelSearchStore
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsBean
import com.android.sgcc.hotel.bean.HotelApplyForCancelListBean
import com.android.sgcc.hotel.bean.HotelRefundChangeDescBean
import com.android.sgcc.hotel.activity.OrderSDispositionResultData
import com.android.sgcc.hotel.activity.orderDisposition_ResultData
import com.google.gson.Gson
import hotel.ApiUrls
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.HeaderProvider

/**
 * 酒店 申请退订
 */
class HotelApplyForCancelModel(context: Context?, callBack: DataCallback?) :
        HotelBaseModel(context, callBack) {

    constructor() : this(null, null)

    /**
     * The refund and change applications of the current order (HotelSearchStore), sent on
     * dispatcher with request id repost; the answer lands in orderDisposition_ResultData.
     */
    suspend fun queryDispositionList(repost: Int, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        ClientFactory.getInstance().createStandardClientB()
            .setHeader(HeaderProvider.getInstance().headers).setClazz(HotelApplyForCancelListBean::class.java).setId(repost)
            .setUrl(ApiUrls.buildUrl("api/order/queryOrderDispositionList"))
            .setContent(Gson().toJson(mapOf("orderNum" to HotelSearchStore.getOrderNum())))
            .asBuilder().request(ApplyForCancelListCallback(this@HotelApplyForCancelModel))
    }

    /**
     * Declared external, so the JNI library that provides it must be loaded before the call; all
     * three arguments may be null.
     */
    external fun h(orderNum: String?, ifRefund: String?, content: String?)

    /**
     * Has the same nullable order, room and id signature as j.
     */
    external fun i(orderNum: String?, roomNum: String?, id: String?)

    external fun j(orderNum: String?, roomNum: String?, id: String?)

    //申请退订详情
    external fun k(orderNum: String?)

    external fun l()

    external fun m()

    //申请退订详情
    class ApplyForCancelDetailsCallback(private val mModel: HotelApplyForCancelModel) :
            SimpleResponseCallback<HotelApplyForCancelDetailsBean>() {
        // Receives the response already parsed into a HotelApplyForCancelDetailsBean, unlike the
        // three String callbacks below.
        external override fun onSuccess(result: HotelApplyForCancelDetailsBean, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)

    }

    //可退订列表
    class ApplyForCancelListCallback(private val mModel: HotelApplyForCancelModel) :
            SimpleResponseCallback<HotelApplyForCancelListBean>() {
        override fun onSuccess(result: HotelApplyForCancelListBean, code: Int) {
            orderDisposition_ResultData.postValue(OrderSDispositionResultData(result.data?.list))
        }

        override fun onError(e: Exception?, code: Int, msg: String?) {
            orderDisposition_ResultData.postValue(null)
        }

    }


    //退订了解
    class RefundChangeDescCallback(private val model: HotelApplyForCancelModel) : SimpleResponseCallback<HotelRefundChangeDescBean>() {
        external override fun onSuccess(result: HotelRefundChangeDescBean, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)

    }

    //提交退订
    class CancelSubmitCallback(private val model: HotelApplyForCancelModel) : SimpleResponseCallback<String>() {
        /**
         * This callback and the two after it get the response as an unparsed String rather than a
         * bean.
         */
        external override fun onSuccess(result: String, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)
    }

    //查询退订情况
    class CancelStatusCallback(private val model: HotelApplyForCancelModel) : SimpleResponseCallback<String>() {
        external override fun onSuccess(result: String, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)
    }

    //撤销退订
    class CancelRevokeCallback(private val model: HotelApplyForCancelModel) : SimpleResponseCallback<String>() {
        external override fun onSuccess(result: String, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)
    }

    companion object
}
