/*
 * Sends the travel reimbursement form requests to the dt/reim/travel endpoints: linking and
 * unlinking related documents, subsidy lookup and check, the move-to-change-form search and move,
 * form detail and detail save. Every method follows one path. It builds a JSONObject body from its
 * arguments, posts it through a plain client with a fixed request id and the shared request
 * headers, and returns at once. The outcome arrives later on the ResultListener given to the
 * constructor. The only state the calls share is that listener, so callers tell results apart by
 * the id handed to onSuccess2 or onFailure2.
 */
package reim.travel.net

import android.app.Activity
import app.config.ServerConfig
import app.callback.ResultListener
import app.callback.SimpleCallback
import client.ClientFactory
import com.google.gson.reflect.TypeToken
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.TripDetailsResponseBean
import com.daltaza.fkb.saas.android.bean.TripMoveBean
import app.request.gson
import app.json.addToArray
import app.json.parseObject
import app.json.putInt
import app.json.putLong
import app.json.putObject
import app.user.ApplyCommonCache
import app.config2.UserManager
import org.json.JSONArray
import org.json.JSONObject
import flight.order.BasePresenter
import app.captcha.HeaderConfig

/**
 * callBack is passed to BasePresenter and is also captured by every request's callback, so all
 * results from one instance reach the same listener.
 */
class TripFormApiManager(callBack: ResultListener) : BasePresenter(callBack) {
    /**
     * 手动关联
     *
     * @param tripOrderNo      出差单 编号
     * @param reimTravelId     出差单 虚拟id
     * @param relationGroupIds 被关联单据编号
     */
    fun addBizCostInfo(tripOrderNo: String?, relationType: String?, reimTravelId: String?, relationGroupIds: List<String>) {
        val json = JSONObject()
        json.putObject("tripOrderNo", tripOrderNo)
        json.putObject("orderNo", relationType)
        json.putObject("reimTravelId", reimTravelId)
        // Each related id becomes one string element. An empty list still sends an empty
        // relationGroupIds array.
        val array = JSONArray()
        relationGroupIds.forEach {
            array.addToArray(it)
        }
        json.putObject("relationGroupIds", array)
        // Id 102 travels back with the response so that a listener serving several requests can
        // tell this one apart. The other methods use ids 100 to 108 in the same way.
        ClientFactory.getInstance().createPlainClient()
                .setId(102)
                .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/addBizCostInfo")
                .setHeaders(HeaderConfig.getInstance().requestHeader)
                .setContent(json.toString())
                .setResponseClass(String::class.java)
                .build()
                .execute(object : SimpleCallback<String?>() {
                    override fun onSuccess(response: String?, id: Int) {
                        // A reply that arrives but that hasError rejects is reported just
                        // like a transport error, through onFailure2 with only the id, so the
                        // listener never sees its content.
                        if (this@TripFormApiManager.hasError(response)) {
                            callBack.onFailure2(id)
                        } else {
                            callBack.onSuccess2(response, id)
                        }
                    }

                    // The exception and errorInfo are dropped here. The listener learns only which
                    // request id failed.
                    override fun onError(e: Exception, id: Int, errorInfo: String) {
                        callBack.onFailure2(id)
                    }
                })
    }

    /**
     * 获取出差补贴
     *
     * @param reimTravelId 出差单编号
     */
    fun getSubsidyFee(reimTravelId: String?, manualModify: String?, tripOrderNo: String?, orderNo: String?) {
        val json = JSONObject()
        json.putObject("reimTravelId", reimTravelId)
        json.putObject("travelDays", manualModify)
        json.putObject("tripOrderNo", tripOrderNo)
        // A blank orderNo is left out of the body entirely. For example, null or "" sends only
        // reimTravelId, travelDays and tripOrderNo.
        if (orderNo != null && orderNo.isNotEmpty()) {
            json.putObject("orderNo", orderNo)
        }
        ClientFactory.getInstance().createPlainClient()
                .setId(107)
                .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/getSubsidyFee")
                .setHeaders(HeaderConfig.getInstance().requestHeader)
                .setContent(json.toString())
                .setResponseClass(String::class.java)
                .build()
                .execute(object : SimpleCallback<String?>() {
                    override fun onSuccess(response: String?, id: Int) {
                        if (this@TripFormApiManager.hasError(response)) {
                            callBack.onFailure2(id)
                        } else {
                            callBack.onSuccess2(response, id)
                        }
                    }

                    override fun onError(e: Exception, id: Int, errorInfo: String) {
                        callBack.onFailure2(id)
                    }
                })
    }

    /**
     * 出差补贴校验
     *
     * @param reimTravelId       出差单编号
     * @param travelSubsidyValue 出差补贴数据
     */
    fun submitTravelCheck(
        reimTravelId: String?, tripOrderNo: String?, orderNo: String?, manualModify: String?, travelSubsidyValue: String
    ) {
        // The subsidy data becomes the base object of the request, so every field it already holds
        // is sent together with the four keys written below.
        val json: JSONObject = travelSubsidyValue.parseObject()
        json.putObject("reimTravelId", reimTravelId)
        json.putObject("tripOrderNo", tripOrderNo)
        json.putObject("orderNo", orderNo)
        json.putObject("travelDays", manualModify)
        ClientFactory.getInstance().createPlainClient()
                .setId(108)
                .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/travelCheckInfo")
                .setHeaders(HeaderConfig.getInstance().requestHeader)
                .setContent(json.toString())
                .setResponseClass(String::class.java)
                .build()
                .execute(object : SimpleCallback<String?>() {
                    override fun onSuccess(response: String?, id: Int) {
                        if (this@TripFormApiManager.hasError(response)) {
                            callBack.onFailure2(id)
                        } else {
                            callBack.onSuccess2(response, id)
                        }
                    }

                    override fun onError(e: Exception, id: Int, errorInfo: String) {
                        callBack.onFailure2(id)
                    }
                })
    }

    /**
     * 取消关联
     *
     * @param relationGroupId 被关联单据费控编号
     */
    fun removeBizCostInfo(tripOrderNo: String?, relationType: String?, reimTravelId: String?, relationGroupId: String?) {
        // Unlike addBizCostInfo, this sends a single relationGroupId string rather than an array
        // of ids.
        val json = JSONObject()
        json.putObject("tripOrderNo", tripOrderNo)
        json.putObject("orderNo", relationType)
        json.putObject("reimTravelId", reimTravelId)
        json.putObject("relationGroupId", relationGroupId)
        ClientFactory.getInstance().createPlainClient()
                .setId(103)
                .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/removeBizCostInfo")
                .setHeaders(HeaderConfig.getInstance().requestHeader)
                .setContent(json.toString())
                .setResponseClass(String::class.java)
                .build()
                .execute(object : SimpleCallback<String?>() {
                    override fun onSuccess(response: String?, id: Int) {
                        if (this@TripFormApiManager.hasError(response)) {
                            callBack.onFailure2(id)
                        } else {
                            callBack.onSuccess2(response, id)
                        }
                    }

                    override fun onError(e: Exception, id: Int, errorInfo: String) {
                        callBack.onFailure2(id)
                    }
                })
    }

    /**
     * 获取可转入变更搜索列表
     */
    fun searchFormList(tripOrderNo: String?, reimTravelId: String?, subModuleType: Int) {
        val json = JSONObject()
        json.putObject("tripOrderNo", tripOrderNo)
        json.putObject("orderNo", reimTravelId)
        // subModuleType is written as an int under moveUserId, while reimTravelId goes under
        // orderNo.
        json.putInt("moveUserId", subModuleType)
        // This is the only call here whose reply is parsed into TripMoveBean rather than passed on
        // as a raw string, so onSuccess2 receives that bean.
        ClientFactory.getInstance().createPlainClient()
                .setId(106)
                .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/formSearchList")
                .setHeaders(HeaderConfig.getInstance().requestHeader)
                .setContent(json.toString())
                .setResponseClass(TripMoveBean::class.java)
                .build()
                .execute(object : SimpleCallback<TripMoveBean?>() {
                    override fun onSuccess(response: TripMoveBean?, id: Int) {
                        if (this@TripFormApiManager.hasError(response)) {
                            callBack.onFailure2(id)
                        } else {
                            callBack.onSuccess2(response, id)
                        }
                    }

                    override fun onError(e: Exception, id: Int, errorInfo: String) {
                        callBack.onFailure2(id)
                    }
                })
    }

    /*
     * 获取表单详情
     * */
    fun getFormDetail(tripIdParam: String?, orderNo: String?, tripOrderNo: String?, travelNumber: Long) {
        val json = JSONObject()
        json.putObject("tripOrderNo", tripIdParam)
        json.putObject("orderNo", orderNo)
        json.putObject("reimTravelId", tripOrderNo)
        // travelNumber is sent as a long under templateId. The reply is parsed into
        // TripDetailsResponseBean before it reaches the listener.
        json.putLong("templateId", travelNumber)
        ClientFactory.getInstance().createPlainClient()
                .setId(100)
                .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/formDetail")
                .setHeaders(HeaderConfig.getInstance().requestHeader)
                .setContent(json.toString())
                .setResponseClass(TripDetailsResponseBean::class.java)
                .build()
                .execute(object : SimpleCallback<TripDetailsResponseBean?>() {
                    override fun onSuccess(response: TripDetailsResponseBean?, id: Int) {
                        if (this@TripFormApiManager.hasError(response)) {
                            callBack.onFailure2(id)
                        } else {
                            callBack.onSuccess2(response, id)
                        }
                    }

                    override fun onError(e: Exception, id: Int, errorInfo: String) {
                        callBack.onFailure2(id)
                    }
                })
    }

    /*
     * 转入到变更单
     * */
    fun movePlate(tripIdParam: String?, orderNo: String?, tripOrderNo: String?, subTripId: String?) {
        val json = JSONObject()
        json.putObject("tripOrderNo", tripIdParam)
        json.putObject("orderNo", orderNo)
        json.putObject("reimTravelId", tripOrderNo)
        // subTripId is sent in the same relationGroupId field that removeBizCostInfo uses for the
        // document it unlinks.
        json.putObject("relationGroupId", subTripId)
        ClientFactory.getInstance().createPlainClient()
                .setId(104)
                .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/movePlate")
                .setHeaders(HeaderConfig.getInstance().requestHeader)
                .setContent(json.toString())
                .setResponseClass(String::class.java)
                .build()
                .execute(object : SimpleCallback<String?>() {
                    override fun onSuccess(response: String?, id: Int) {
                        if (this@TripFormApiManager.hasError(response)) {
                            callBack.onFailure2(id)
                        } else {
                            callBack.onSuccess2(response, id)
                        }
                    }

                    override fun onError(e: Exception, id: Int, errorInfo: String) {
                        callBack.onFailure2(id)
                    }
                })
    }

    /**
     * 保存行程明细
     */
    fun saveTripDetail(
        activity: Activity,
        currentModel: String?,
        startDate: String?,
        endDate: String?,
        travelNumber: Int,
        manual: Int,
        componentList: List<ApplyDetailBean.DataBean.DtComponentListBean?>,
        reimTravelId: String?
    ) {
        val json = JSONObject()
        json.putObject("tripOrderNo", currentModel)
        json.putObject("orderNo", startDate)
        json.putObject("reimTravelId", endDate)
        json.putInt("userId", travelNumber)
        json.putInt("manualModification", manual)
        // hasSchedule carries the integer value of reimTravelId, or null when reimTravelId is
        // null. A non-numeric string makes toInt throw NumberFormatException here, before any
        // request is sent and without any callback.
        json.putObject("hasSchedule", reimTravelId?.toInt())
        // profitCode and orgId are read from shared managers at call time. The orgId lookup needs
        // activity to reach UserManager.
        json.putObject("profitCode", ApplyCommonCache.getInstance().applyId)
        json.putInt("orgId", UserManager.getInstance(activity).orgId2)

        // The TypeToken keeps the generic element type, so Gson serialises each
        // DtComponentListBean by its declared fields and writes null entries as JSON null.
        val type = object : TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean?>?>() {}.type
        val array = gson.toJsonTree(componentList, type).asJsonArray
        // A Gson JsonArray cannot be nested in an org.json object directly, so it is turned into
        // text and parsed back into a JSONArray.
        json.putObject("componentList", JSONArray(array.toString()))

        // Id 101 marks this save for the listener, and the raw string reply is passed on unparsed.
        ClientFactory.getInstance().createPlainClient()
                .setId(101)
                .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/detailSave")
                .setHeaders(HeaderConfig.getInstance().requestHeader)
                .setContent(json.toString())
                .setResponseClass(String::class.java)
                .build()
                .execute(object : SimpleCallback<String?>() {
                    override fun onSuccess(response: String?, id: Int) {
                        if (this@TripFormApiManager.hasError(response)) {
                            callBack.onFailure2(id)
                        } else {
                            callBack.onSuccess2(response, id)
                        }
                    }

                    override fun onError(e: Exception, id: Int, errorInfo: String) {
                        callBack.onFailure2(id)
                    }
                })
    }

    companion object

}
