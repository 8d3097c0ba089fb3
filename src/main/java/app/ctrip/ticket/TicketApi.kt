/*
 * Wraps a set of backend calls, each of which builds a session client from ClientFactory with a
 * numeric id, a URL, the shared request header from HeaderConfig, a JSON body and the class the
 * response is parsed into, then sends it. Most URLs are built from ServerConfig.apiBaseUrl, while
 * getToken uses ApiUrls.buildUrl. Every response is sent to the DataCallback given to
 * ResponseHandler. It goes to onData with the parsed result and code when checkResult returns
 * false, and to onError3 with only the code when checkResult returns true or the request fails.
 * loginByTicketType is the one call that can also deliver a flagged result through onData.
 */
package app.ctrip.ticket

import adapter.ClientFactory
import callback.DataCallback
import callback.SimpleResponseCallback
import app.captcha.HeaderConfig
import app.config.ServerConfig
import app.ext.putInt
import app.ext.putObject
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import com.daltaza.fkb.saas.android.bean.PopupInfoBean
import com.daltaza.fkb.saas.android.bean.SingleLoginBean
import com.daltaza.fkb.saas.android.bean.TourProduceBean
import com.daltaza.fkb.saas.android.bean.VisitingVerificationBean
import hotel.ApiUrls
import org.json.JSONObject
import response.ResponseHandler
import toast.ToastUtils2

class TicketApi(httpResultCallBack: DataCallback) : ResponseHandler(httpResultCallBack) {

    /**
     * 获取海南Url链接
     */
    fun generateUrlLink() {
        // Sends an empty JSON object and expects the reply as a raw String.
        ClientFactory.getInstance().createSessionClient().setId(1048584).setUrl(ServerConfig.apiBaseUrl + "businessctrip/cdfhnms/generateUrlLink").setHeader(
                HeaderConfig.getInstance().requestHeader)
                .setContent("{}")
                .setClazz(String::class.java)
                .asBuilder()
                .request(object : SimpleResponseCallback<String?>() {
                    override fun onSuccess(result: String?, code: Int) {
                        // A true result from checkResult is treated as failure, so the caller
                        // receives only the code and no payload.
                        if (checkResult(result))
                            callBack.onError3(code)
                        else
                            callBack.onData(result, code)
                    }

                    override fun onError(e: Exception?, code: Int, msg: String?) {
                        // A transport error is reported the same way as a rejected result, so the
                        // caller cannot tell the two apart from the callback alone.
                        callBack.onError3(code)
                    }
                })
    }

    /**
     *   查询弹窗信息
     */
    fun getPopUpInfo() {
        // Sends an empty body and parses the reply into PopupInfoBean.
        ClientFactory.getInstance().createSessionClient().setId(1048578).setUrl(ServerConfig.apiBaseUrl + "ctrip/popupinfo/getPopUpInfo").setHeader(
                HeaderConfig.getInstance().requestHeader)
                .setContent("{}")
                .setClazz(PopupInfoBean::class.java)
                .asBuilder()
                .request(object : SimpleResponseCallback<PopupInfoBean?>() {
                    override fun onSuccess(result: PopupInfoBean?, code: Int) {
                        // Passes false as the second argument to checkResult, as getPopUpInfo,
                        // loginByTicketType, updatePopUpInfo and visitingVerification do, unlike
                        // the single-argument calls elsewhere.
                        if (checkResult(result, false))
                            callBack.onError3(code)
                        else
                            callBack.onData(result, code)
                    }

                    override fun onError(e: Exception?, code: Int, msg: String?) {
                        callBack.onError3(code)
                    }
                })
    }

    /**
     *   查询旅游登录地址
     */
    fun getTravelUrl(tag: Int = 1048581) {
        // The id defaults to 1048581 but can be overridden through tag, so a caller can send the
        // same request under another id.
        ClientFactory.getInstance().createSessionClient().setId(tag).setUrl(ServerConfig.apiBaseUrl + "businessctrip/travel/getUrl").setHeader(
                HeaderConfig.getInstance().requestHeader)
                .setContent("{}")
                .setClazz(TourProduceBean::class.java)
                .asBuilder()
                .request(object : SimpleResponseCallback<TourProduceBean?>() {
                    override fun onSuccess(result: TourProduceBean?, code: Int) {
                        if (checkResult(result))
                            callBack.onError3(code)
                        else
                            callBack.onData(result, code)
                    }

                    override fun onError(e: Exception?, code: Int, msg: String?) {
                        callBack.onError3(code)
                    }
                })
    }

    /**
     *    刷新用户token
     */
    fun refreshToken(token: String?) {
        // Puts the given token into the body under the key token.
        val jsonObject = JSONObject()
        jsonObject.putObject("token", token)
        // Goes to the private token refresh path under apiBaseUrl; the reply is kept as a raw
        // String.
        ClientFactory.getInstance().createSessionClient().setId(1048577).setUrl(ServerConfig.apiBaseUrl + "private/token/refresh/token").setHeader(
                HeaderConfig.getInstance().requestHeader)
                .setContent(jsonObject.toString())
                .setClazz(String::class.java)
                .asBuilder()
                .request(object : SimpleResponseCallback<String?>() {
                    override fun onSuccess(result: String?, code: Int) {
                        if (checkResult(result))
                            callBack.onError3(code)
                        else
                            callBack.onData(result, code)
                    }

                    override fun onError(e: Exception?, code: Int, msg: String?) {
                        callBack.onError3(code)
                    }
                })
    }

    /**
     *    获取token
     */
    fun getToken(token: String?) {
        val jsonObject = JSONObject()
        jsonObject.putObject("token", token)
        // Unlike the other calls, the URL comes from ApiUrls.buildUrl rather than
        // ServerConfig.apiBaseUrl.
        ClientFactory.getInstance().createSessionClient().setId(1048592).setUrl(ApiUrls.buildUrl("api/token/getToken")).setHeader(
                HeaderConfig.getInstance().requestHeader)
                .setContent(jsonObject.toString())
                .setClazz(String::class.java)
                .asBuilder()
                .request(object : SimpleResponseCallback<String?>() {
                    override fun onSuccess(result: String?, code: Int) {
                        if (checkResult(result))
                            callBack.onError3(code)
                        else
                            callBack.onData(result, code)
                    }

                    override fun onError(e: Exception?, code: Int, msg: String?) {
                        callBack.onError3(code)
                    }
                })
    }

    /**
     * 根据不同的机票类型登录
     */
    fun loginByTicketType(ticketType: TicketType, type: Int = 3, travelInfoNo: String? = null) {
        // Builds the body from the enum's numeric value, the type (3 unless given) and
        // travelInfoNo, which is null unless given.
        val jsonObject = JSONObject()
        jsonObject.putInt("ticketType", ticketType.value)
        jsonObject.putInt("type", type)
        jsonObject.putObject("travelInfoNo", travelInfoNo)
        ClientFactory.getInstance().createSessionClient().setId(1048576).setUrl(ServerConfig.apiBaseUrl + "ctrip/jalbeviaChannelLogin/loginByTicketType").setHeader(
                HeaderConfig.getInstance().requestHeader)
                .setContent(jsonObject.toString())
                .setClazz(SingleLoginBean::class.java)
                .asBuilder()
                .request(object : SimpleResponseCallback<SingleLoginBean?>() {
                    override fun onSuccess(result: SingleLoginBean?, code: Int) {
                        // When checkResult flags the result, two status codes are still passed on
                        // as data so the caller can act on them.
                        if (checkResult(result, false))
                            // For example, a flagged result with statusCode 70004 or 80001 reaches
                            // onData with the full bean.
                            if (null != result && result.statusCode == 70004) {
                                callBack.onData(result, code)
                            } else if (null != result && result.statusCode == 80001) {
                                callBack.onData(result, code)
                            } else {
                                // Any other flagged result, including a null bean, shows its
                                // message as a toast and then reports only the code through
                                // onError3.
                                ToastUtils2.show(result?.msg)
                                callBack.onError3(code)
                            }
                        else
                            callBack.onData(result, code)
                    }

                    override fun onError(e: Exception?, code: Int, msg: String?) {
                        callBack.onError3(code)
                    }
                })
    }

    /**
     * Delegates with travelInfoNo left null.
     */
    fun loginByTicketAndType(ticketType: TicketType, type:Int) = loginByTicketType(ticketType,type)

    /**
     * Delegates with type 3 and travelInfoNo null.
     */
    fun loginByTicket(ticketType: TicketType) = loginByTicketType(ticketType)



    /**
     *    修改弹窗信息
     */
    fun updatePopUpInfo() {
        // Like getPopUpInfo, this sends an empty body and parses into PopupInfoBean, but it
        // targets the update path with id 1048579.
        ClientFactory.getInstance().createSessionClient().setId(1048579).setUrl(ServerConfig.apiBaseUrl + "ctrip/popupinfo/updatePopUpInfo").setHeader(
                HeaderConfig.getInstance().requestHeader)
                .setContent("{}")
                .setClazz(PopupInfoBean::class.java)
                .asBuilder()
                .request(object : SimpleResponseCallback<PopupInfoBean?>() {
                    override fun onSuccess(result: PopupInfoBean?, code: Int) {
                        if (checkResult(result, false))
                            callBack.onError3(code)
                        else
                            callBack.onData(result, code)
                    }

                    override fun onError(e: Exception?, code: Int, msg: String?) {
                        callBack.onError3(code)
                    }
                })
    }

    /**
     *    初始化弹窗信息
     */
    fun addPopUpInfo() {
        val jsonObject = JSONObject()
        // proType is fixed at 3 for this request, so callers cannot choose it.
        jsonObject.putInt("proType", 3)
        // Parses the reply only as BaseBean, since no payload beyond the base fields is read.
        ClientFactory.getInstance().createSessionClient().setId(1048583).setUrl(ServerConfig.apiBaseUrl + "ctrip/popupinfo/addPopUpInfo").setHeader(
                HeaderConfig.getInstance().requestHeader)
                .setContent(jsonObject.toString())
                .setClazz(BaseBean::class.java)
                .asBuilder()
                .request(object : SimpleResponseCallback<BaseBean?>() {
                    override fun onSuccess(result: BaseBean?, code: Int) {
                        if (checkResult(result))
                            callBack.onError3(code)
                        else
                            callBack.onData(result, code)
                    }

                    override fun onError(e: Exception?, code: Int, msg: String?) {
                        callBack.onError3(code)
                    }
                })
    }
    /**
     * 到访信息验证
     */
    fun visitingVerification(ticketType:TicketType,travelInfoNo:String) {
        // travelInfoNo is non-null here, unlike its optional use in loginByTicketType.
        val jsonObject = JSONObject()
        // The numeric ticketType value is sent, not the constant name.
        jsonObject.putInt("ticketType", ticketType.value)
        jsonObject.putObject("travelInfoNo", travelInfoNo)
        ClientFactory.getInstance().createSessionClient().setId(1048580).setUrl(ServerConfig.apiBaseUrl + "ctrip/ticketInfo/visitingVerification").setHeader(
                HeaderConfig.getInstance().requestHeader)
                .setContent(jsonObject.toString())
                .setClazz(VisitingVerificationBean::class.java)
                .asBuilder()
                .request(object : SimpleResponseCallback<VisitingVerificationBean?>() {
                    override fun onSuccess(result: VisitingVerificationBean?, code: Int) {
                        if (checkResult(result, false))
                            callBack.onError3(code)
                        else
                            callBack.onData(result, code)
                    }

                    override fun onError(e: Exception?, code: Int, msg: String?) {
                        callBack.onError3(code)
                    }
                })
    }

    companion object

}
