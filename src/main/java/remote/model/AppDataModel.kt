/*
 * Network requests whose outcomes all go to the DataCallback given at construction, either onData
 * with the parsed body or onError3 with a code. Three of them use a session client from
 * ClientFactory with a full URL and the request call. checkAppVersion instead builds an ApiClient
 * keyed by the base URL, gives a relative path and uses requestJson. Each request sets the shared
 * request header and its own numeric id.
 */
package remote.model

import adapter.ClientFactory
import android.content.Context
import app.captcha.HeaderConfig
import app.config.ServerConfig
import app.request.ApiClient
import app.util.LogUtils2
import callback.DataCallback
import callback.ResponseHandler
import callback.SimpleResponseCallback
import environment.EnvironmentKey
import com.daltaza.fkb.saas.android.base.model.BaseModel
import com.daltaza.fkb.saas.android.bean.FindUrgeBean
import com.daltaza.fkb.saas.android.bean.QueryRestDayBean
import com.daltaza.fkb.saas.android.bean.UpdateBean
import org.json.JSONException
import org.json.JSONObject

class AppDataModel(context: Context, private val callBack: DataCallback) : BaseModel(context, callBack) {
    fun queryFindUrge() {
        ClientFactory.getInstance().createSessionClient()
            .setId(1002)
            .setUrl(ServerConfig.BASE_URL + "ctrip/urge/findUrge")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent("{}")
            .setClazz(FindUrgeBean::class.java)
            .asBuilder().request(object :
                SimpleResponseCallback<FindUrgeBean?>() {
                // Transport errors pass only the code on, and the exception and message are
                // dropped.
                override fun onError(e: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }

                override fun onSuccess(data: FindUrgeBean?, code: Int) {
                    // A true result from checkResponseWithToast is routed to onError3, so the body
                    // reaches onData only when that check returns false.
                    if (checkResponseWithToast(data,false))
                        callBack.onError3(code)
                    else
                        callBack.onData(data, code)
                }
            })
    }
    fun checkAppVersion(currentVersion: String) {
        val jsonObject = JSONObject()
        jsonObject.put("devicetype", 1)
        jsonObject.put("currentVersion",currentVersion)
        ApiClient(EnvironmentKey(ServerConfig.BASE_URL))
            .setId(1000)
            .setUrl("example/appVersion")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(UpdateBean::class.java)
            .asBuilder().requestJson(object :
                ResponseHandler<UpdateBean?> {
                override fun onResponse(data: UpdateBean?, code: Int) {
                    // Success needs both a non-null body and a status code of 200 read from it;
                    // anything else, including a null body, goes to onError3 with the callback's
                    // code.
                    if (data!=null && data.getStatusCode() == 200)
                        callBack.onData(data, code)
                    else
                        callBack.onError3(code)
                }

                override fun onFailure(e: Throwable?, code: Int) {
                    callBack.onError3(code)
                }
            })
    }

    fun queryRestDays(){
        ClientFactory.getInstance().createSessionClient()
            .setId(1003)
            .setUrl(ServerConfig.BASE_URL + "user/dict/queryRestDayList")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent("{}")
            .setClazz(QueryRestDayBean::class.java)
            .asBuilder().request(object :
                SimpleResponseCallback<QueryRestDayBean?>() {
                override fun onError(e: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }

                override fun onSuccess(data: QueryRestDayBean?, code: Int) {
                    // As in queryFindUrge, a true result from checkResponseWithToast means the
                    // rest-day body is reported as an error.
                    if (checkResponseWithToast(data,false))
                        callBack.onError3(code)
                    else
                        callBack.onData(data, code)
                }
            })
    }


    fun addChannelMessage(channelId:String,userId:Int,userName:String) {
        // Building the JSON is wrapped so that a JSONException turns into a false flag with an
        // empty object instead of escaping the method.
        val request: Pair<Boolean, JSONObject> = try {
            val json= JSONObject().apply {
                put("userId",userId)
                put("userName",userName)
                put("channelId",channelId)
                put("channelType",1)
            }
            Pair(true, json)

        } catch (e: JSONException) {
            LogUtils2.logStackTrace(e)
            Pair(false, JSONObject())
        }

        if (!request.first) {
            // 1001 is the same id this request would carry, and no request is sent on this path.
            callBack.onError3(1001)
            return
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(1001)
            .setUrl(ServerConfig.BASE_URL + "message/channel/add")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(request.second.toString())
            .setClazz(String::class.java)
            .asBuilder().request(object :
                SimpleResponseCallback<String?>() {
                override fun onError(e: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }

                override fun onSuccess(data: String?, code: Int) {
                    // A null body is reported as an empty string, so onData never gets null from
                    // this request.
                    callBack.onData(data ?: "", code)
                }
            })
    }

    //----------- companion object ----------//
    companion object
}
