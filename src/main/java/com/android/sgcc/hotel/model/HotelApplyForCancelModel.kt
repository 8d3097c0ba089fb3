/*
 * Models the hotel cancellation (退订) flow. It extends HotelBaseModel with a Context and a
 * DataCallback, and exposes native entry points h through m that take order, room and id
 * strings. Six nested SimpleResponseCallback subclasses cover the response shapes, one per shape. Each one
 * keeps the model instance it was built with, so a callback has to be created from a live model.
 * The reason list, apply and close requests report to the ResultListener by task id.
 */
package com.android.sgcc.hotel.model

import adapter.ClientFactory
import android.content.Context
import app.callback.ResultListener
import app.hotel.HotelSearchStore
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsBean
import com.android.sgcc.hotel.bean.HotelApplyForCancelListBean
import com.android.sgcc.hotel.bean.HotelRefundChangeDescBean
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import com.android.sgcc.hotel.activity.OrderSDispositionResultData
import com.android.sgcc.hotel.activity.orderDisposition_ResultData
import com.android.sgcc.hotel.activity.applyActivityResultQueryDetails_resultData
import com.android.sgcc.hotel.activity.repost_HotelUserReplaceDescDetailsData
import com.android.sgcc.hotel.activity.replaceDescDetailsResultData
import com.google.gson.Gson
import hotel.common.EnvironmentConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.headers.RequestHeaders
import org.json.JSONObject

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
            .setHeader(RequestHeaders.getInstance().headers).setClazz(HotelApplyForCancelListBean::class.java).setId(repost)
            .setUrl(EnvironmentConfig.hotelUrl("api/order/queryOrderDispositionList"))
            .setContent(Gson().toJson(mapOf("orderNum" to HotelSearchStore.getOrderNum())))
            .asBuilder().request(ApplyForCancelListCallback(this@HotelApplyForCancelModel))
    }

    /**
     * One refund and change application of the order orderNum, sent on dispatcher; the answer
     * lands in applyActivityResultQueryDetails_resultData.
     */
    suspend fun queryUserHotelReplaceDescDetails(orderNum: String, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        ClientFactory.getInstance().createStandardClientB()
            .setHeader(RequestHeaders.getInstance().headers).setClazz(HotelApplyForCancelDetailsBean::class.java)
            .setId(repost_HotelUserReplaceDescDetailsData)
            .setUrl(EnvironmentConfig.hotelUrl("api/order/queryOrderDispositionDetail"))
            .setContent(Gson().toJson(mapOf("orderNum" to orderNum)))
            .asBuilder().request(ApplyForCancelDetailsCallback(this@HotelApplyForCancelModel))
    }

    /** Receives onSuccess2/onFailure2 with the task ids of the companion. */
    private var listener: ResultListener? = null

    fun setListener(listener: ResultListener?) {
        this.listener = listener
    }

    //退改原因列表
    fun loadChangeItems() {
        post(GET_CHANGE_ITEMS_SUCCESS, "api/order/queryRefundChangeDesc", mapOf("orderNum" to HotelSearchStore.getOrderNum()),
            HotelRefundChangeDescBean::class.java, RefundChangeDescCallback(this))
    }

    //提交退改申请
    fun submitApply(cancellationNum: String, code: String, content: String) {
        post(APPLY_SUCCESS, "api/order/submitOrderDisposition", dispositionBody(cancellationNum, code, content),
            String::class.java, CancelSubmitCallback(this))
    }

    //关闭（修改）申请处理单
    fun submitCancel(cancellationNum: String, code: String, content: String) {
        post(CANCEL_SUCCESS, "api/order/closeOrderDisposition", dispositionBody(cancellationNum, code, content),
            String::class.java, CancelRevokeCallback(this))
    }

    private fun dispositionBody(cancellationNum: String, code: String, content: String) = mapOf(
        "orderNum" to HotelSearchStore.getOrderNum(), "cancellationNum" to cancellationNum,
        "refundAndChangeDescCode" to code, "content" to content)

    private fun <T> post(id: Int, path: String, body: Map<String, String?>, clazz: Class<T>, callback: SimpleResponseCallback<T>) {
        ClientFactory.getInstance().createStandardClientB()
            .setHeader(RequestHeaders.getInstance().headers).setClazz(clazz).setId(id)
            .setUrl(EnvironmentConfig.hotelUrl(path))
            .setContent(Gson().toJson(body))
            .asBuilder().request(callback)
    }

    /** A String answer succeeds when its statusCode is 200. */
    private fun deliver(result: String, code: Int) {
        if (runCatching { JSONObject(result).optInt("statusCode") }.getOrDefault(0) == 200) {
            listener?.onSuccess2(result, code)
        } else {
            listener?.onFailure2(code)
        }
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
        override fun onSuccess(result: HotelApplyForCancelDetailsBean, code: Int) {
            applyActivityResultQueryDetails_resultData.postValue(replaceDescDetailsResultData(result.data))
        }

        override fun onError(e: Exception?, code: Int, msg: String?) {
            applyActivityResultQueryDetails_resultData.postValue(null)
        }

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
        override fun onSuccess(result: HotelRefundChangeDescBean, code: Int) {
            if (result.statusCode == 200) {
                model.listener?.onSuccess2(result.data?.list ?: emptyList<HotelRefundChangeDescItemBean>(), code)
            } else {
                model.listener?.onFailure2(code)
            }
        }

        override fun onError(e: Exception?, code: Int, msg: String?) {
            model.listener?.onFailure2(code)
        }

    }

    //提交退订
    class CancelSubmitCallback(private val model: HotelApplyForCancelModel) : SimpleResponseCallback<String>() {
        /**
         * This callback and the two after it get the response as an unparsed String rather than a
         * bean.
         */
        override fun onSuccess(result: String, code: Int) = model.deliver(result, code)

        override fun onError(e: Exception?, code: Int, msg: String?) {
            model.listener?.onFailure2(code)
        }
    }

    //查询退订情况
    class CancelStatusCallback(private val model: HotelApplyForCancelModel) : SimpleResponseCallback<String>() {
        external override fun onSuccess(result: String, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)
    }

    //撤销退订
    class CancelRevokeCallback(private val model: HotelApplyForCancelModel) : SimpleResponseCallback<String>() {
        override fun onSuccess(result: String, code: Int) = model.deliver(result, code)

        override fun onError(e: Exception?, code: Int, msg: String?) {
            model.listener?.onFailure2(code)
        }
    }

    /**
     * Task ids; a failed request reports the same id to onFailure2 (7102 new submit, 7104 close).
     */
    companion object {
        const val GET_CHANGE_ITEMS_SUCCESS = 7101
        const val APPLY_SUCCESS = 7102
        const val CANCEL_SUCCESS = 7104
    }
}
