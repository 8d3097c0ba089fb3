/*
 * Handles early-departure (离店提前) work orders. submitOrderProcessForm and
 * submitOperationProcessForm each build a JSONObject and post it through ClientFactory's client to
 * an earlyleaveapi endpoint with HeaderHelper's headers. Each hands the String response to an
 * anonymous native callback, and the companion request ids tell the two calls apart. The other
 * queries (h, i, j, l, m) are native. The nested callbacks each hold the model and receive either
 * a parsed bean or a raw String.
 */
package com.android.sgcc.hotel.model

import android.content.Context
import api.UrlUtils
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.json.JsonObjects
import client.ClientFactory
import com.android.sgcc.hotel.bean.HotelEditEarlyDepartureDetailsBean
import com.android.sgcc.hotel.bean.HotelEarlyDepartureRoomBean
import com.android.sgcc.hotel.bean.HotelRefundChangeDescBean
import app.hotel.helper.HeaderHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * 申请（离店）提前
 */
class HotelEarlyDepartureModel(context: Context, httpResultCallBack: ResultListener) :
        HotelBaseModel(context, httpResultCallBack) {

    companion object {
        /**
         * These are the request ids given to newRequest: 1002 tags a first submission and 1005 a
         * resubmission.
         */
        private const val SUBMIT_ORDER_PROCESS_FORM= 1002// 提交（离店）工单 流程
        private const val SUBMIT_OPERATION_PROCESS_FORM= 1005// 重新提交（离店）工作单据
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
        ClientFactory.getInstance().getClient().newRequest(SUBMIT_ORDER_PROCESS_FORM)
            .url(UrlUtils.getUrl("api/earlyleaveapi/addUserProcessForm"))
            .headers(HeaderHelper.getInstance().requestHeard)
            .body(json.toString())
            .responseType(String::class.java)
            .build()
            .execute(object : SimpleCallback<String>() {
                external override fun onError(e: Exception?, code: Int, msg: String?)

                external override fun onSuccess(result: String, code: Int)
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
        ClientFactory.getInstance().getClient().newRequest(SUBMIT_OPERATION_PROCESS_FORM)
            .url(UrlUtils.getUrl("api/earlyleaveapi/submitUserProcessForm"))
            .headers(HeaderHelper.getInstance().requestHeard)
            .body(json.toString())
            .responseType(String::class.java)
            .build()
            .execute(object : SimpleCallback<String>() {
                external override fun onError(e: Exception?, code: Int, msg: String?)

                external override fun onSuccess(result: String, code: Int)
            })
    }

    /**
     * Takes both an order number and an operationOrderNum, the same pair that
     * submitOperationProcessForm sends.
     */
    external fun h(orderNum:String?, operationOrderNum:String?)

    external fun i()

    //可提前房间列表
    external fun j(operationType:Int=1001)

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
        external override fun onSuccess(result: HotelRefundChangeDescBean, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)
    }

    //可提前房间列表
    class EarlyDepartureRoomCallback(private val model: HotelEarlyDepartureModel) : SimpleCallback<HotelEarlyDepartureRoomBean>() {
        external override fun onSuccess(result: HotelEarlyDepartureRoomBean, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)
    }

    /**
     * Serves requests whose response is kept as a raw String rather than a parsed bean.
     */
    class EarlyDepartureStringCallback(private val model: HotelEarlyDepartureModel) : SimpleCallback<String>() {
        external override fun onSuccess(result: String, code: Int)

        external override fun onError(e: Exception?, code: Int, msg: String?)

    }
}
