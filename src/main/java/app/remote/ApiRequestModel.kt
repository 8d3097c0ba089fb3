/*
 * Sends four backend requests and reports each outcome through the shared ResultListener. Every
 * request carries a fixed id from 1000 to 1003 that comes back in onSuccess2 or onFailure2, so one
 * listener can tell the replies apart. Three calls use the plain client from ClientFactory and one
 * uses HttpApi, and all of them attach the current RequestHeaders. Transport errors, error bodies
 * and input that cannot be built all end in onFailure2 with the request's id.
 */
package app.remote

import android.content.Context
import app.callback.ResponseListener
import app.callback.ResultListener
import app.callback.SimpleCallback
import client.ClientFactory
import app.config.ApiConfig
import environment.EnvironmentKey
import app.http.HttpApi
import app.captcha.HeaderConfig
import app.util.Logger
import flight.order.BasePresenter
import com.daltaza.fkb.saas.android.bean.FindUrgeBean
import com.daltaza.fkb.saas.android.bean.QueryRestDayBean
import com.daltaza.fkb.saas.android.bean.UpdateBean
import org.json.JSONException
import org.json.JSONObject

class ApiRequestModel(context: Context, callBack: ResultListener) :
    BasePresenter(callBack) {



    /**
     * 获取催办详情
     */
    fun findUrge() {

        // Posts an empty JSON object, and the reply is parsed into FindUrgeBean.
        ClientFactory.getInstance().createPlainClient()
            .setId(1002)
            .setUrl(ApiConfig.apiUrl + "ctrip/urge/findUrge")
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setContent("{}")
            .setResponseClass(FindUrgeBean::class.java)
            .build()
            .execute(object : SimpleCallback<FindUrgeBean?>() {
                override fun onSuccess(response: FindUrgeBean?, id: Int) {
                    // Bodies that hasError flags are reported as failures even though the
                    // transport call succeeded.
                    if (hasError(response, false)) {
                        callBack.onFailure2(id)
                        return
                    }
                    callBack.onSuccess2(response, id)
                }

                override fun onError(e: Exception, id: Int, response: String) {
                    callBack.onFailure2(id)
                }
            })
    }

    /**
     * 获取app最新版本号
     */
    fun checkAppVersion(local: String) {
        // The body holds devicetype 1 and the caller's current version string. The path is given
        // as relative, and the base URL is passed in through EnvironmentKey.
        val requestBody = JSONObject()
        requestBody.put("devicetype", 1)
        requestBody.put("currentVersion", local)
        HttpApi(EnvironmentKey(ApiConfig.apiUrl))
            .setId(1000)
            .setUrl("example/appVersion")
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setContent(requestBody.toString())
            .setResponseClass(UpdateBean::class.java)
            .build()
            .executeTyped(object : ResponseListener<UpdateBean?> {
                override fun onResponse(response: UpdateBean?, id: Int) {
                    // Unlike the other calls, success here is judged by statusCode alone: a null
                    // reply or any code other than 200, for example 500, goes to onFailure2.
                    if (response == null || response.statusCode != 200) {
                        callBack.onFailure2(id)
                        return
                    }
                    callBack.onSuccess2(response, id)
                }

                override fun onFailure(e: Throwable?, id: Int) {
                    callBack.onFailure2(id)
                }

            })
    }

    /**
     * 加载休息日、非休息日信息
     */
    fun queryRestDays() {

        // Follows the same flow as findUrge, with id 1003 and a QueryRestDayBean reply.
        ClientFactory.getInstance().createPlainClient()
            .setId(1003)
            .setUrl(ApiConfig.apiUrl + "user/dict/queryRestDayList")
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setContent("{}")
            .setResponseClass(QueryRestDayBean::class.java)
            .build()
            .execute(object : SimpleCallback<QueryRestDayBean?>() {
                override fun onSuccess(response: QueryRestDayBean?, id: Int) {
                    if (hasError(response, false)) {
                        callBack.onFailure2(id)
                        return
                    }
                    callBack.onSuccess2(response, id)
                }

                override fun onError(e: Exception, id: Int, response: String) {
                    callBack.onFailure2(id)
                }
            })
    }

    /**
     * 向广播池中添加频道
     * @param channelId 广播池ID
     * @param userId 用户ID
     * @param userName 用户名
     */
    fun addChannelMessage(channelId: String, userId: Int, userName: String) {
        // Builds the body inside try so that a JSONException becomes a false flag rather than a
        // crash. The Pair carries that flag together with the object.
        val jsonParam: Pair<Boolean, JSONObject> = try {
            val jsonParam = JSONObject()
            jsonParam.put("userId", userId)
            jsonParam.put("userName", userName)
            jsonParam.put("channelId", channelId)
            jsonParam.put("channelType", 1)
            Pair(true, jsonParam)
        } catch (e: JSONException) {
            Logger.logException(e)
            Pair(false, JSONObject())
        }
        // If the build fails, onFailure2 is sent with id 1001, the same id the request would use,
        // and nothing goes over the network.
        if (!jsonParam.first) {
            callBack.onFailure2(1001)
            return
        }
        ClientFactory.getInstance().createPlainClient()
            .setId(1001)
            .setUrl(ApiConfig.apiUrl + "message/channel/add")
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setContent(jsonParam.second.toString())
            .setResponseClass(String::class.java)
            .build()
            .execute(object : SimpleCallback<String?>() {
                override fun onSuccess(response: String?, id: Int) {
                    // A null body becomes an empty string, so the listener never gets null on
                    // success.
                    callBack.onSuccess2(response ?: "", id)
                }

                override fun onError(e: Exception, id: Int, response: String) {
                    callBack.onFailure2(id)
                }
            })
    }

    companion object
}
