/*
 * Sends the travel reimbursement requests: binding and removing cost groups, subsidy and overall
 * standard checks, form search, detail loading, plate moves and detail saving. Each method builds
 * a JSON body, posts it through a session client to a path under the base URL with its own request
 * id, and reports to the DataCallback held by ResponseHandler. All methods share that one
 * callback, so the id (from 100 to 108) is how a reply is told apart. No method returns a value;
 * results arrive only through onData or onError3.
 */
package reim.travel

import android.app.Activity
import adapter.ClientFactory
import app.captcha.HeaderConfig
import app.config.ServerConfig
import app.ext.parseJsonObjectOrDefault
import app.ext.putInt
import app.ext.putLong
import app.ext.putObject
import app.ext.putValue
import app.request.gson
import app.user.ApplyCommonCache
import app.user.UserManager
import callback.DataCallback
import callback.SimpleResponseCallback
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.TripDetailsResponseBean
import com.daltaza.fkb.saas.android.bean.TripMoveBean
import org.json.JSONArray
import org.json.JSONObject
import response.ResponseHandler

/**
 * 差旅报销单请求处理
 */
class TravelCostApi(callBack: DataCallback) : ResponseHandler(callBack) {
    /**
     * 费用绑定计划
     */
    fun addBizCostInfo(tripOrderNo: String?, orderNo: String?, reimTravelId: String?, relationGroupIds: List<String>) {
        // The three ids may be null; they go through putObject as given, with no check in this
        // method.
        val jsonObject = JSONObject().apply {
            putObject("tripOrderNo", tripOrderNo)
            putObject("orderNo", orderNo)
            putObject("reimTravelId", reimTravelId)
        }
        // The ids are copied in list order into an org.json array; an empty list gives an empty
        // array, which is still sent.
        val array = JSONArray()
        for (relationGroupId in relationGroupIds) {
            array.putValue(relationGroupId)
        }
        // 提交的数组为上面逐项构建的 array
        jsonObject.putObject("relationGroupIds", array)
        // Id 102 marks this reply in the shared callback, so it has to stay distinct from the
        // other request ids in this class.
        ClientFactory.getInstance().createSessionClient()
            .setId(102)
            .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/addBizCostInfo")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString()).setClazz(String::class.java)
            .asBuilder().request(object : SimpleResponseCallback<String?>() {
                override fun onSuccess(result: String?, id: Int) {
                    // A response that checkResult flags is reported as a failure with only the id,
                    // not passed on as data.
                    if (checkResult(result)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(result, id)
                    }
                }

                // Transport failures drop both the exception and the message, so the callback sees
                // the same onError3(id) as for a flagged response.
                override fun onError(exception: Exception?, id: Int, e: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * Requests the subsidy fee for a reimbursement and trip; the reply comes back under id 107.
     */
    fun getSubsidyFee(reimTravelId: String?, travelDays: String?, tripOrderNo: String?, orderNo: String?) {
        val jsonObject = JSONObject().apply {
            putObject("reimTravelId", reimTravelId)
            putObject("travelDays", travelDays)
            putObject("tripOrderNo", tripOrderNo)
        }
        // Unlike the other fields, orderNo is left out entirely when it is null or empty, so ""
        // adds no key.
        if (!orderNo.isNullOrEmpty()) {
            jsonObject.putObject("orderNo", orderNo)
        }
        ClientFactory.getInstance().createSessionClient()
            .setId(107)
            .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/getSubsidyFee")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString()).setClazz(String::class.java)
            .asBuilder().request(object : SimpleResponseCallback<String?>() {
                override fun onSuccess(result: String?, id: Int) {
                    if (checkResult(result)) {
                        callBack.onError3(id)
                    } else
                        callBack.onData(result, id)
                }

                override fun onError(exception: Exception?, id: Int, e: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * 差旅整体超标检查
     *
     * @param travelSubsidyValue 补助标准
     * @param reimTravelId       差旅报销id
     * @param orderNo            订单编号
     */
    fun checkTravelInfo(reimTravelId: String?, tripOrderNo: String?, orderNo: String?, travelDays: String?, travelSubsidyValue: String) {
        // The subsidy standard string is parsed as the base object, with a new empty JSONObject
        // passed as the default, and the four identifiers are then put into it, so the body
        // carries the subsidy fields together with these ids.
        val jsonObject = travelSubsidyValue.parseJsonObjectOrDefault(JSONObject()).apply {
            putObject("reimTravelId", reimTravelId)
            putObject("tripOrderNo", tripOrderNo)
            putObject("orderNo", orderNo)
            putObject("travelDays", travelDays)
        }
        // Id 108; note that the path is travelCheckInfo, not the method's own name.
        ClientFactory.getInstance().createSessionClient()
            .setId(108)
            .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/travelCheckInfo")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString()).setClazz(String::class.java)
            .asBuilder().request(object : SimpleResponseCallback<String?>() {
                override fun onSuccess(result: String?, id: Int) {
                    if (checkResult(result)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(result, id)
                    }
                }

                override fun onError(exception: Exception?, id: Int, e: String?) {
                    callBack.onError3(id)
                }
            })
    }


    /**
     * 移除费用绑定信息
     */
    fun removeBizCostInfo(tripOrderNo: String?, orderNo: String?, reimTravelId: String?, relationGroupId: String?) {
        // Only one relationGroupId is sent here, as a plain value, whereas addBizCostInfo sends a
        // list under relationGroupIds.
        val jsonObject = JSONObject().apply {
            putObject("tripOrderNo", tripOrderNo)
            putObject("orderNo", orderNo)
            putObject("reimTravelId", reimTravelId)
            putObject("relationGroupId", relationGroupId)
        }
        // Id 103 identifies the removal reply in the shared callback.
        ClientFactory.getInstance().createSessionClient()
            .setId(103)
            .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/removeBizCostInfo")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString()).setClazz(String::class.java)
            .asBuilder().request(object : SimpleResponseCallback<String?>() {
                override fun onSuccess(result: String?, id: Int) {
                    if (checkResult(result)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(result, id)
                    }
                }

                override fun onError(exception: Exception?, id: Int, e: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * 在出差申请中搜索单据
     */
    fun searchFormList(tripOrderNo: String?, orderNo: String?, moveUserId: Int) {
        // moveUserId is written as an int through putInt, while the two order numbers go through
        // putObject.
        val jsonObject = JSONObject().apply {
            putObject("tripOrderNo", tripOrderNo)
            putObject("orderNo", orderNo)
            putInt("moveUserId", moveUserId)
        }
        // Here the reply is parsed into TripMoveBean, so checkResult and onData receive the bean,
        // which may be null, rather than a raw string.
        ClientFactory.getInstance().createSessionClient()
            .setId(106)
            .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/formSearchList")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString()).setClazz(TripMoveBean::class.java)
            .asBuilder().request(object : SimpleResponseCallback<TripMoveBean?>() {
                override fun onSuccess(result: TripMoveBean?, id: Int) {
                    if (checkResult(result)) {
                        callBack.onError3(id)
                    } else
                        callBack.onData(result, id)
                }

                override fun onError(exception: Exception?, id: Int, e: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * 获取详情
     */
    fun getFormDetail(tripOrderNo: String?, orderNo: String?, reimTravelId: String?, templateId: Long) {
        // templateId is a Long and is sent through putLong; the three identifiers may be null.
        val jsonObject = JSONObject().apply {
            putObject("tripOrderNo", tripOrderNo)
            putObject("orderNo", orderNo)
            putObject("reimTravelId", reimTravelId)
            putLong("templateId", templateId)
        }
        // Id 100; the reply is parsed into TripDetailsResponseBean before checkResult sees it.
        ClientFactory.getInstance().createSessionClient()
            .setId(100)
            .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/formDetail")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString()).setClazz(TripDetailsResponseBean::class.java)
            .asBuilder().request(object : SimpleResponseCallback<TripDetailsResponseBean?>() {
                override fun onSuccess(result: TripDetailsResponseBean?, id: Int) {
                    if (checkResult(result)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(result, id)
                    }
                }

                override fun onError(exception: Exception?, id: Int, e: String?) {
                    callBack.onError3(id)
                }
            })
    }


    /**
     * 移动板块
     */
    fun movePlate(tripOrderNo: String?, orderNo: String?, reimTravelId: String?, relationGroupId: String?) {
        // The body has the same four keys as removeBizCostInfo; only the path and id 104 differ.
        val jsonObject = JSONObject().apply {
            putObject("tripOrderNo", tripOrderNo)
            putObject("orderNo", orderNo)
            putObject("reimTravelId", reimTravelId)
            putObject("relationGroupId", relationGroupId)
        }
        ClientFactory.getInstance().createSessionClient()
            .setId(104)
            .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/movePlate")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString()).setClazz(String::class.java)
            .asBuilder().request(object : SimpleResponseCallback<String?>() {
                override fun onSuccess(result: String?, id: Int) {
                    if (checkResult(result)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(result, id)
                    }
                }

                override fun onError(exception: Exception?, id: Int, e: String?) {
                    callBack.onError3(id)
                }
            })
    }


    /**
     * 保存差旅报销单详情
     */
    fun saveDetail(activity: Activity, tripOrderNo: String?, orderNo: String?, reimTravelId: String?,
                   userId: Int, manualModification: Int,
                   componentList: List<ApplyDetailBean.DataBean.DtComponentListBean>,
                   hasSchedule: String?) {
        // Besides the arguments, the body reads two values from shared state at call time:
        // profitCode from ApplyCommonCache and orgId from UserManager for the given activity.
        val jsonObject = JSONObject().apply {
            putObject("tripOrderNo", tripOrderNo)
            putObject("orderNo", orderNo)
            putObject("reimTravelId", reimTravelId)
            putInt("userId", userId)
            putInt("manualModification", manualModification)
            // hasSchedule is parsed with toInt, so "1" is sent as 1 and null as null, while a
            // non-numeric string such as "yes" throws NumberFormatException before any request is
            // made.
            putObject("hasSchedule", if (hasSchedule != null) hasSchedule.toInt() else null)
            putObject("profitCode", ApplyCommonCache.getInstance().applyId)
            putInt("orgId", UserManager.getInstance(activity).orgId2)
        }
        // The TypeToken subclass keeps the list's element type, so Gson serializes each
        // DtComponentListBean by its declared type.
        val type = ComponentListTypeToken().type
        // A list serializes to a JSON array, so asJsonArray holds here.
        val asJsonArray = gson.toJsonTree(componentList, type).asJsonArray
        // The Gson tree is turned into a string and parsed again because the body is built as an
        // org.json JSONObject.
        jsonObject.putObject("componentList", JSONArray(asJsonArray.toString()))
        // Id 101; the whole body goes out as one JSON string, with the component list nested under
        // componentList.
        ClientFactory.getInstance().createSessionClient()
            .setId(101)
            .setUrl(ServerConfig.BASE_URL + "dt/reim/travel/detailSave")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString()).setClazz(String::class.java)
            .asBuilder().request(object : SimpleResponseCallback<String?>() {
                // A flagged reply ends in onError3(101); otherwise onData gets the raw string.
                override fun onSuccess(result: String?, id: Int) {
                    if (checkResult(result)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(result, id)
                    }
                }

                override fun onError(exception: Exception?, id: Int, e: String?) {
                    callBack.onError3(id)
                }
            })
    }

    companion object

}
