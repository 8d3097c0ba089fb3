/*
 * Sends ticket-related HTTP requests and passes every outcome to the shared listener through
 * onSuccess2 or onFailure2. Each method builds a JSON body or sends "{}", then configures a plain
 * client from ClientFactory with a request id, a URL, the shared request headers and a response
 * class. It then executes the client asynchronously with a SimpleCallback. All methods report
 * through the same two listener calls, so the id set on each client is what tells their requests
 * apart. No fields are declared here beyond the companion constant, so the methods can be called
 * in any order.
 */
package ticket

import app.quanotec.net.basemoudel.remote.bean.BaseBean
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.config.server.ServerConfig
import app.http.HttpApi
import app.json.JsonObjects
import app.captcha.HeaderConfig
import client.ClientFactory
import com.daltaza.fkb.saas.android.bean.PopupInfoBean
import com.daltaza.fkb.saas.android.bean.SingleLoginBean
import com.daltaza.fkb.saas.android.bean.TourProduceBean
import com.daltaza.fkb.saas.android.bean.VisitingVerificationBean
import flight.order.BasePresenter
import toast.ToastUtils2
import org.json.JSONObject

/**
 * The object handed to onSuccess2 is whatever the chosen response class parses to: a bean for some
 * methods and the raw String body for others, so its type depends on which method made the
 * request.
 */
class TicketRequest2(httpResultCallBack: ResultListener) : BasePresenter(httpResultCallBack) {

    /**
     * type defaults to 3 and travelInfoNo to null, and loginByTicketType and
     * loginByTicketTypeAndType are shortcuts that fix those defaults.
     */
    fun loginTicketType(
        ticketType: TicketType, type: Int = 3, travelInfoNo: String? = null
    ) {
        val jsonObject = JSONObject().apply {
            // The enum's numeric code is sent, not its name; for example, CTRIP_FLIGHT puts 2
            // under ticketType.
            JsonObjects.putInt(this, "ticketType", ticketType.value)
            JsonObjects.putInt(this, "type", type)
            // travelInfoNo may be null here, and JsonObjects.putObject decides whether the key
            // then appears in the body.
            JsonObjects.putObject(this, "travelInfoNo", travelInfoNo)
        }

        // LOGIN_TICKET_TYPE is the request id, and the response is parsed into SingleLoginBean.
        ClientFactory.getInstance().createPlainClient().setId(LOGIN_TICKET_TYPE)
            .setUrl(ApiConfig.apiUrl + "ctrip/jalbeviaChannelLogin/loginByTicketType")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent(jsonObject.toString())
            .setResponseClass(SingleLoginBean::class.java).build()
            .execute(object : SimpleCallback<SingleLoginBean?>() {
                override fun onSuccess(bean: SingleLoginBean?, code: Int) {
                    // When hasError returns true, the status code picks the branch: for
                    // example, statusCode 50000 toasts bean.msg and calls onFailure2. When it
                    // returns false, the bean goes straight to onSuccess2, the opposite polarity
                    // to the other methods.
                    if (hasError(bean, false)) {
                        // 状态码 70004 和 80001 仍按成功回调
                        if (bean?.statusCode == 70004) {
                            callBack.onSuccess2(bean, code)
                        } else if (bean?.statusCode == 80001) {
                            callBack.onSuccess2(bean, code)
                        } else {
                            ToastUtils2.show(bean?.msg)
                            callBack.onFailure2(code)
                        }
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                // Only the code reaches the listener; the exception and message are dropped.
                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * 获取海南登录的url
     */
    fun requestUrlLink() {
        // The response class is String, so on success the listener receives the unparsed body
        // text.
        ClientFactory.getInstance().createPlainClient().setId(0x100008)
            .setUrl(ApiConfig.apiUrl + "businessctrip/cdfhnms/generateUrlLink")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent("{}")
            .setResponseClass(String::class.java).build()
            .execute(object : SimpleCallback<String?>() {
                override fun onSuccess(result: String?, code: Int) {
                    // A true result from hasError on the raw text counts as failure;
                    // otherwise the text itself is passed on.
                    if (hasError(result)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(result, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }


    /**
     *获取弹框信息
     */
    fun requestPopupInfo() {
        // hasError is called here with false as its second argument, as in loginTicketType,
        // updatePopupInfo and checkVisitingVerification. requestTourUrl and addPopupInfo use the
        // one-argument form instead.
        ClientFactory.getInstance().createPlainClient().setId(0x100002)
            .setUrl(ApiConfig.apiUrl + "ctrip/popupinfo/getPopUpInfo")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent("{}")
            .setResponseClass(PopupInfoBean::class.java).build()
            .execute(object : SimpleCallback<PopupInfoBean?>() {
                override fun onSuccess(bean: PopupInfoBean?, code: Int) {
                    if (hasError(bean, false)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * 获取旅游产品链接
     *
     * @param id 请求id
     */
    fun requestTourUrl(id: Int = 0x100005) {
        ClientFactory.getInstance().createPlainClient().setId(id)
            .setUrl(ApiConfig.apiUrl + "businessctrip/travel/getUrl")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent("{}")
            .setResponseClass(TourProduceBean::class.java).build()
            .execute(object : SimpleCallback<TourProduceBean?>() {
                override fun onSuccess(bean: TourProduceBean?, code: Int) {
                    // The single-argument hasError is used, and a true result is reported as
                    // failure with no bean.
                    if (hasError(bean)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * 刷新token
     * @param token token
     */
    fun refreshToken(token: String) {
        val jsonObject = JSONObject().apply {
            JsonObjects.putObject(this, "token", token)
        }
        // The URL is built from the app's API base rather than ApiConfig.apiUrl, so this request goes
        // to the server of the environment setting.
        ClientFactory.getInstance().createPlainClient().setId(0x100001)
            .setUrl(app.config.ServerConfig.apiBaseUrl + "private/token/refresh/token")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent(jsonObject.toString())
            .setResponseClass(String::class.java).build()
            .execute(object : SimpleCallback<String?>() {
                // The raw String body is forwarded on success, so the listener must read any new
                // token out of it itself.
                override fun onSuccess(result: String?, code: Int) {
                    if (hasError(result)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(result, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * 获取token
     *@param token token
     */
    fun requestToken(token: String) {
        val jsonObject = JSONObject().apply {
            JsonObjects.putObject(this, "token", token)
        }
        // The URL comes from ServerConfig.buildApiUrl instead of string concatenation. Like
        // refreshToken, the body carries only the token and the response stays a raw String.
        ClientFactory.getInstance().createPlainClient().setId(0x100010)
            .setUrl(ServerConfig.buildApiUrl("api/token/getToken"))
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent(jsonObject.toString())
            .setResponseClass(String::class.java).build()
            .execute(object : SimpleCallback<String?>() {
                override fun onSuccess(result: String?, code: Int) {
                    if (hasError(result)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(result, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * 更新弹框信息
     */
    fun updatePopupInfo() {
        // This method sends an empty body and parses a PopupInfoBean, using the same success and
        // failure split as requestPopupInfo.
        ClientFactory.getInstance().createPlainClient().setId(0x100003)
            .setUrl(ApiConfig.apiUrl + "ctrip/popupinfo/updatePopUpInfo")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent("{}")
            .setResponseClass(PopupInfoBean::class.java).build()
            .execute(object : SimpleCallback<PopupInfoBean?>() {
                override fun onSuccess(bean: PopupInfoBean?, code: Int) {
                    if (hasError(bean, false)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * 添加弹框信息
     */
    fun addPopupInfo() {
        val jsonObject = JSONObject().apply {
            // proType is always 3; no parameter changes it.
            JsonObjects.putInt(this, "proType", 3)
        }
        // The response is parsed only as BaseBean, so onSuccess2 receives no popup fields back.
        ClientFactory.getInstance().createPlainClient().setId(0x100007)
            .setUrl(ApiConfig.apiUrl + "ctrip/popupinfo/addPopUpInfo")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent(jsonObject.toString())
            .setResponseClass(BaseBean::class.java).build()
            .execute(object : SimpleCallback<BaseBean?>() {
                override fun onSuccess(bean: BaseBean?, code: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * 获取验真地址及参数
     *
     * @param ticketType    票据类型
     * @param travelInfoNo  行程单号
     */
    fun checkVisitingVerification(ticketType: TicketType, travelInfoNo: String) {
        // Unlike loginTicketType, travelInfoNo is non-null here, so the key always carries a
        // string value.
        val jsonObject = JSONObject().apply {
            JsonObjects.putInt(this, "ticketType", ticketType.value)
            JsonObjects.putObject(this, "travelInfoNo", travelInfoNo)
        }
        ClientFactory.getInstance().createPlainClient().setId(0x100004)
            .setUrl(ApiConfig.apiUrl + "ctrip/ticketInfo/visitingVerification")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent(jsonObject.toString())
            .setResponseClass(VisitingVerificationBean::class.java).build()
            .execute(object : SimpleCallback<VisitingVerificationBean?>() {
                // A true result from hasError(bean, false) becomes onFailure2; otherwise the
                // VisitingVerificationBean is passed on as is.
                override fun onSuccess(bean: VisitingVerificationBean?, code: Int) {
                    if (hasError(bean, false)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * Uses both defaults, so the request sends type 3 and a null travelInfoNo.
     */
    fun loginByTicketType(ticketType: TicketType) {
        loginTicketType(ticketType)
    }

    /**
     * Passes the given type through, while travelInfoNo stays null.
     */
    fun loginByTicketTypeAndType(ticketType: TicketType, type: Int) {
        loginTicketType(ticketType, type)
    }

    companion object {
        /**
         * This is the request id for loginTicketType; every other method passes its id as a
         * literal.
         */
        private const val LOGIN_TICKET_TYPE = 0x100000
    }
}
