/*
 * Handles early-departure (离店提前) work orders. submitOrderProcessForm and
 * submitOperationProcessForm each build a JSONObject and post it to an earlyleaveapi endpoint with
 * the hotel headers; the companion request ids tell the two calls apart. The nested callbacks each
 * hold the model and report to its ResultListener by task id.
 */
package com.android.sgcc.hotel.model

import adapter.ClientFactory
import android.content.Context
import app.callback.ResultListener
import app.hotel.HotelSearchStore
import app.json.JsonObjects
import callback.SimpleResponseCallback as SimpleCallback
import com.android.sgcc.hotel.bean.HotelEditEarlyDepartureDetailsBean
import com.android.sgcc.hotel.bean.HotelEarlyDepartureRoomBean
import com.android.sgcc.hotel.bean.HotelRefundChangeDescBean
import com.google.gson.Gson
import hotel.common.EnvironmentConfig
import app.headers.RequestHeaders
import org.json.JSONArray
import org.json.JSONObject

/**
 * 申请（离店）提前
 */
class HotelEarlyDepartureModel(context: Context, httpResultCallBack: ResultListener) :
        HotelBaseModel(context, httpResultCallBack) {

    /** A screen that is its own listener. */
    constructor(listener: ResultListener) : this(listener as Context, listener)

    companion object {
        /**
         * These are the request ids given to newRequest: 1002 tags a first submission and 1005 a
         * resubmission.
         */
        private const val SUBMIT_ORDER_PROCESS_FORM= 1002// 提交（离店）工单 流程
        private const val SUBMIT_OPERATION_PROCESS_FORM= 1005// 重新提交（离店）工作单据
        /** The rooms that may leave early, as the create screen reads them. */
        const val ROOM_LIST = 10001
        /** A submission the server took (10002 a new form, 10007 a resubmitted one). */
        const val SUBMITTED = 10002
        /** A submission the server refused: its message, and the rooms load again. */
        const val REFUSED = 10003
        const val RESUBMITTED = 10007
        /** The refund and change reasons a cancel asks for. */
        const val REASON_LIST = 3
    }

    private fun <T> post(id: Int, path: String, body: String, clazz: Class<T>, callback: SimpleCallback<T>) {
        ClientFactory.getInstance().createStandardClientB()
            .setHeader(RequestHeaders.getInstance().headers).setClazz(clazz).setId(id)
            .setUrl(EnvironmentConfig.hotelUrl(path))
            .setContent(body)
            .asBuilder().request(callback)
    }

    /** A String answer: 200 reports its message as done, any other status as refused. */
    private fun deliver(result: String, done: Int) {
        val json = runCatching { JSONObject(result) }.getOrNull()
        val msg = json?.optString("msg").orEmpty()
        if (json?.optInt("statusCode") == 200) {
            resultListener?.onSuccess2(msg, done)
        } else {
            resultListener?.onSuccess2(msg, REFUSED)
        }
    }

    //可提前房间列表
    fun loadRoomList() {
        requestRoomList()
    }

    //退改原因列表
    fun requestReasonList() {
        post(REASON_LIST, "api/order/queryRefundChangeDesc", Gson().toJson(mapOf("orderNum" to HotelSearchStore.getOrderNum())),
            HotelRefundChangeDescBean::class.java, EarlyDepartureRefundCallback(this))
    }

    /**
     * Builds a body such as
     * {"orderNum":"A1","content":"text","operationType":"1","operationOrderRoomInfoList":[...]}.
     * operationType here is always the string "1", which matches the default of m.
     */
    fun submitOrderProcessForm(orderNum:String, content:String, jsonArray:JSONArray) {
        val json = JSONObject()
        JsonObjects.putObject(json, "orderNum", orderNum)
        JsonObjects.putObject(json, "content", content)
        JsonObjects.putObject(json, "operationType", "1")
        JsonObjects.putObject(json, "operationOrderRoomInfoList", jsonArray)
        // The builder steps run in order: url, headers, body, responseType, build, execute. The
        // body goes out as the serialized JSON string and the reply is kept as a String.
        post(SUBMIT_ORDER_PROCESS_FORM, "api/earlyleaveapi/addUserProcessForm", json.toString(), String::class.java,
            object : SimpleCallback<String>() {
                override fun onError(e: Exception?, code: Int, msg: String?) {
                    resultListener?.onFailure2(code)
                }

                override fun onSuccess(result: String, code: Int) {
                    deliver(result, SUBMITTED)
                }
            })
    }

    /**
     * A resubmission sends operationOrderNum and orderNum with the room list, but no content or
     * operationType field.
     */
    fun submitOperationProcessForm(operationOrderNum:String, orderNum:String, jsonArray:JSONArray) {
        val json = JSONObject()
        JsonObjects.putObject(json, "operationOrderNum", operationOrderNum)
        JsonObjects.putObject(json, "orderNum", orderNum)
        JsonObjects.putObject(json, "operationOrderRoomInfoList", jsonArray)
        post(SUBMIT_OPERATION_PROCESS_FORM, "api/earlyleaveapi/submitUserProcessForm", json.toString(), String::class.java,
            object : SimpleCallback<String>() {
                override fun onError(e: Exception?, code: Int, msg: String?) {
                    resultListener?.onFailure2(code)
                }

                override fun onSuccess(result: String, code: Int) {
                    deliver(result, RESUBMITTED)
                }
            })
    }

    /**
     * Takes both an order number and an operationOrderNum, the same pair that
     * submitOperationProcessForm sends.
     */
    external fun h(orderNum:String?, operationOrderNum:String?)

    external fun i()

    //可提前房间列表
    fun requestRoomList(operationType:Int=1001) {
        post(ROOM_LIST, "api/earlyleaveapi/queryOrderRoomList",
            Gson().toJson(mapOf("orderNum" to HotelSearchStore.getOrderNum(), "operationType" to operationType.toString())),
            HotelEarlyDepartureRoomBean::class.java, EarlyDepartureRoomCallback(this))
    }

    external fun l()

    //查询退订情况
    external fun m(orderNum:String?,operationType:String="1")

    //（修改）离店提前详情
    class EditEarlyDepartureDetailsCallback(private val model: HotelEarlyDepartureModel) : SimpleCallback<HotelEditEarlyDepartureDetailsBean>() {
        external override fun onSuccess(result: HotelEditEarlyDepartureDetailsBean, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)
    }

    //退订了解
    class EarlyDepartureRefundCallback(private val model: HotelEarlyDepartureModel) : SimpleCallback<HotelRefundChangeDescBean>() {
        /**
         * Receives the same HotelRefundChangeDescBean type as the RefundChangeDescCallback in
         * HotelApplyForCancelModel.
         */
        override fun onSuccess(result: HotelRefundChangeDescBean, code: Int) {
            if (result.statusCode == 200) {
                model.resultListener?.onSuccess2(result.data?.list.orEmpty(), code)
            } else {
                model.resultListener?.onFailure2(code)
            }
        }

        override fun onError(e: Exception?, code: Int, msg: String?) {
            model.resultListener?.onFailure2(code)
        }
    }

    //可提前房间列表
    class EarlyDepartureRoomCallback(private val model: HotelEarlyDepartureModel) : SimpleCallback<HotelEarlyDepartureRoomBean>() {
        override fun onSuccess(result: HotelEarlyDepartureRoomBean, code: Int) {
            if (result.statusCode == 200) {
                model.resultListener?.onSuccess2(result.data?.operationOrderRoomInfoList.orEmpty(), code)
            } else {
                model.resultListener?.onFailure2(code)
            }
        }

        override fun onError(e: Exception?, code: Int, msg: String?) {
            model.resultListener?.onFailure2(code)
        }
    }

    /**
     * Serves requests whose response is kept as a raw String rather than a parsed bean.
     */
    class EarlyDepartureStringCallback(private val model: HotelEarlyDepartureModel) : SimpleCallback<String>() {
        external override fun onSuccess(result: String, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)

    }
}
