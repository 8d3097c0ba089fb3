/*
 * Sends the login, user-config and WeChat-binding requests used around sign-in, and reports the
 * outcome of each server call to the ResultListener given to the constructor. Most methods build a
 * JSON body with JsonObjects and send it through a plain client from ClientFactory, using the
 * shared request headers and a fixed request id. When hasError finds nothing in the parsed reply,
 * the result goes to onSuccess2; otherwise, and on transport errors, it goes to onFailure2. The
 * two WeChat open-platform calls instead make GETs through ApiClient and pass the reply straight
 * to a callback supplied by the caller. The user-config calls take the user id from a
 * LoginInfoBean when one is given, otherwise from the value stored by setUserId, and they notify
 * the optional LoginStateListener.
 */
package app.account2

import app.callback.NoOpCallback
import app.callback.ResultListener
import app.callback.SimpleCallback
import flight.order.BasePresenter
import app.config.ApiConfig
import app.config.AppConfig
import app.http.HttpApi
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import app.json.JsonObjects
import app.login.LoginViewModel
import app.login.auth.LoginModeType
import environment.EnvironmentKey
import app.captcha.HeaderConfig
import app.common.ApiClient
import app.common.UserInfoTracker
import client.ClientFactory
import com.daltaza.fkb.saas.android.bean.AccessTokenBean
import com.daltaza.fkb.saas.android.bean.CheckWechatBindingBean
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.bean.WechatAndAppleBindStatusBean
import com.daltaza.fkb.saas.android.bean.WxUserInfo
import org.json.JSONObject

/**
 * Presenter whose callBack, held by BasePresenter, receives the results of the server calls. The
 * id sent with each result tells the caller which request it answers: for example, 80 for the
 * binding check and 90 for the binding itself.
 */
class WechatBindPresenter(callBack: ResultListener) :
    BasePresenter(callBack) {

    companion object

    /**
     * Optional observer of login progress. Every use goes through a safe call, so while it is null
     * the token and config notifications are silently dropped.
     */
    private var stateListener: LoginStateListener? = null

    /**
     * Fallback user id for the config requests when no LoginInfoBean is passed. It stays 0 until
     * setUserId is called, so on that path setUserId must run first or userId 0 is sent.
     */
    private var userId = 0

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    /**
     * Hooks fired by fetchUserConfig and fetchUserConfigV3. onLoginToken fires before the request
     * is sent, and only when a LoginInfoBean supplies the token. onUserConfigLoaded fires after a
     * reply that passes hasError.
     */
    interface LoginStateListener {
        fun onLoginToken(token: String?)
        /**
         * Receives the LoginInfoBean given to the request, which may be null, together with the
         * parsed settings reply.
         */
        fun onUserConfigLoaded(
            loginInfo: LoginInfoBean?,
            data: UserSettingBean?
        )
    }

    fun getListener(): LoginStateListener? {
        return stateListener
    }

    fun setListener(listener: LoginStateListener?) {
        this.stateListener = listener
    }


    /**
     * 验证微信id是否绑定过
     *
     * @param wechatId 微信ID
     */
    fun checkWechatBinding(wechatId: String?) {
        val json = JSONObject()
        JsonObjects.putObject(json, "wechatId", wechatId)

        // Request id 80 returns with the result. A reply flagged by hasError and a transport error
        // both end in onFailure2 with only the id, so the caller cannot tell the two apart.
        ClientFactory.getInstance().createPlainClient()
            .setId(80)
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setUrl(ApiConfig.apiUrl + "user/checkWechatBinding")
            .setContent(json.toString())
            .setResponseClass(CheckWechatBindingBean::class.java)
            .build().execute(object : SimpleCallback<CheckWechatBindingBean?>() {
                override fun onSuccess(
                    data: CheckWechatBindingBean?,
                    id: Int
                ) {
                    if (hasError(data)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(data, id)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }

    /**
     * 通过临时授权码获取微信 access_token
     *
     * @param code 临时授权码
     */
    fun fetchAccessToken(code: String, resultCallback: ApiClient.ResponseCallback<AccessTokenBean?>) {
        // Builds the WeChat OAuth token URL from the app id, the app credential, the one-time code
        // from the authorization step and grant_type=authorization_code.
        val url = StringBuffer()
            .append(AppConfig.wxApiUrl() + "sns/oauth2/access_token")
            .append("?appid=")
            .append("YOUR_WECHAT_APP_ID")
            .append("&secret=")
            .append("YOUR_WECHAT_APP_SECRET")
            .append("&code=")
            .append(code)
            .append("&grant_type=authorization_code")
            .toString()

        // Unlike the server calls, the reply goes straight to resultCallback. No hasError check
        // runs and callBack is never notified.
        ApiClient.get(url, resultCallback)
    }

    /**
     * 获取用户配置
     *
     * @param loginInfo          登录信息，为空时使用已设置的 userId
     * @param constId            常量ID
     * @param captchaToken       验证码 token
     * @param isTrySmsLoginModel isTrySmsLoginModel
     */
    fun fetchUserConfig(
        loginInfo: LoginInfoBean?,
        constId: String,
        captchaToken: String,
        isTrySmsLoginModel: Boolean,
    ) {
        // With a LoginInfoBean, the listener first receives its token and the id comes from that
        // bean. With null, the stored userId is used (0 unless setUserId was called) and no token
        // is reported.
        val userId = loginInfo?.let {
            stateListener?.onLoginToken(it.data.token)
            it.data.userId
        } ?: this@WechatBindPresenter.userId

        // constId and captchaToken are sent only when isTrySmsLoginModel is true, while riskFlag
        // is always Y. userId goes in as a number here, whereas fetchUserConfigV3 sends it as a
        // string, e.g. 42 versus "42".
        val json = JSONObject().also {
            JsonObjects.putInt(it, "userId", userId)
            if (isTrySmsLoginModel) {
                JsonObjects.putObject(it, "constId", constId)
                JsonObjects.putObject(it, "captchaToken", captchaToken)
            }
            JsonObjects.putObject(it, "riskFlag", "Y")
        }

        // Request id 60.
        ClientFactory.getInstance().createPlainClient()
            .setId(60)
            .setUrl(ApiConfig.apiUrl + "user/config/v3")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent(json.toString())
            .setResponseClass(UserSettingBean::class.java)
            .build().execute(object : SimpleCallback<UserSettingBean?>() {
                override fun onSuccess(
                    data: UserSettingBean?,
                    requestId: Int
                ) {
                    if (hasError(data)) {
                        callBack.onFailure2(requestId)
                    } else {
                        // onUserConfigLoaded fires only when the nested code is the string "0".
                        // Any other code still counts as success for callBack, so a reply with
                        // code "1" reaches onSuccess2 without the listener hearing of it.
                        if ("0" == data?.data?.code) {
                            getListener()?.onUserConfigLoaded(loginInfo, data)
                        }
                        callBack.onSuccess2(data, requestId)
                        // Only replies that pass hasError are handed to UserInfoTracker, and only
                        // after callBack has run.
                        UserInfoTracker.logLoginUserInfo(data)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }

    /**
     * 获取用户配置，风控返回 90001 时切换为账号登录
     *
     * @param loginInfo          登录信息，为空时使用已设置的 userId
     * @param requestId          requestId
     * @param constId            常量ID
     * @param captchaToken       captchaToken
     * @param isTrySmsLoginModel isTrySmsLoginModel
     * @param viewModel          登录方式的接收方
     */
    fun fetchUserConfigV3(
        loginInfo: LoginInfoBean?,
        requestId: Int,
        constId: String?,
        captchaToken: String?,
        isTrySmsLoginModel: Boolean,
        viewModel: LoginViewModel?
    ) {
        // Same id choice as fetchUserConfig: the bean's token is reported and its userId used,
        // otherwise the stored userId is used.
        val userid = loginInfo?.let {
            stateListener?.onLoginToken(it.data.token)
            it.data.userId
        } ?: this@WechatBindPresenter.userId
        val json = JSONObject().also {
            // The id is sent as a string, and constId or captchaToken may be null here, unlike in
            // fetchUserConfig.
            JsonObjects.putObject(it, "userId", userid.toString())
            if (isTrySmsLoginModel) {
                JsonObjects.putObject(it, "constId", constId)
                JsonObjects.putObject(it, "captchaToken", captchaToken)
            }
            JsonObjects.putObject(it, "riskFlag", "Y")
        }

        // Goes through HttpApi instead of the plain client. The base url is wrapped in an
        // EnvironmentKey, the path is relative and the request id is the one the caller passed.
        HttpApi(EnvironmentKey(ApiConfig.apiUrl))
            .setId(requestId)
            .setUrl("user/config/v3")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent(json.toString())
            .setResponseClass(UserSettingBean::class.java)
            .build().executeTyped(object : NoOpCallback<UserSettingBean>() {
                override fun onResponse(
                    data: UserSettingBean?,
                    requestId: Int
                ) {

                    if (hasError(data)) {
                        // A statusCode of 90001 switches the view model's login mode and mode name
                        // to the ACCOUNT label instead of reporting failure. callBack then gets
                        // neither onSuccess2 nor onFailure2, and with a null viewModel nothing
                        // happens at all.
                        if (data?.statusCode == 90001) {
                            viewModel?.setLoginMode(LoginModeType.ACCOUNT.label)
                            viewModel?.setLoginModeName(LoginModeType.ACCOUNT.label)
                        } else {
                            callBack.onFailure2(requestId)
                        }
                    } else {
                        // Unlike fetchUserConfig, the listener is told about every reply that
                        // passes hasError, without checking the nested code.
                        getListener()?.onUserConfigLoaded(loginInfo, data)
                        callBack.onSuccess2(data, requestId)
                        UserInfoTracker.logLoginUserInfo(data)
                    }
                }

                override fun onFailure(
                    t: Throwable?,
                    i: Int
                ) {
                    // i is the request id, passed through unchanged.
                    callBack.onFailure2(i)
                }
            })
    }

    /**
     * 根据 userId 获取用户配置
     */
    fun fetchUserSettings(userId: String) {
        // Only userId goes into the body; there is no riskFlag, constId or captchaToken.
        val json = JSONObject().also {
            JsonObjects.putObject(it, "userId", userId)
        }

        // Request id 70.
        ClientFactory.getInstance().createPlainClient()
            .setId(70)
            .setUrl(ApiConfig.apiUrl + "user/config/v3")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent(json.toString())
            .setResponseClass(UserSettingBean::class.java)
            .build().execute(object : SimpleCallback<UserSettingBean?>() {
                // The statusCode -1 check runs before hasError, and its early return also skips
                // UserInfoTracker, so only other statuses are logged.
                override fun onSuccess(
                    data: UserSettingBean?,
                    id: Int
                ) {
                    //处理userId异常code:-1仍然回调成功
                    if (data!=null&&data?.statusCode==-1){
                        callBack.onSuccess2(data, id)
                        return
                    }
                    if (hasError(data)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(data, id)
                        UserInfoTracker.logLoginUserInfo(data)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }

    /** 以默认登录类型获取用户配置 */
    fun fetchUserConfigDefault(userId: String?) {
        // Delegates with appLoginType Y, the default of fetchUserConfigByLoginType.
        fetchUserConfigByLoginType(userId)
    }

    /** 按登录类型获取用户配置 */
    fun fetchUserConfigByLoginType(userId: String?, appLoginType: String = "Y") {
        // The body always carries userId, appLoginType and riskFlag Y. json is typed nullable but
        // always holds the new object, so the later toString call never sees null.
        val json: JSONObject? =
            JSONObject()
                .also { JsonObjects.putObject(it, "userId", userId) }
                .also { JsonObjects.putObject(it, "appLoginType", appLoginType) }
                .also { JsonObjects.putObject(it, "riskFlag", "Y") }

        // Request id 22.
        ClientFactory.getInstance().createPlainClient()
            .setId(22)
            .setUrl(ApiConfig.apiUrl + "user/config/v3")
            .setHeaders(HeaderConfig.getInstance().requestHeader).setContent(json.toString())
            .setResponseClass(UserSettingBean::class.java)
            .build().execute(object : SimpleCallback<UserSettingBean?>() {
                // As in fetchUserSettings, a -1 status is reported as success before hasError and
                // without logging to UserInfoTracker.
                override fun onSuccess(
                    data: UserSettingBean?,
                    id: Int
                ) {
                    //处理userId异常code:-1仍然回调成功
                    if (data!=null&&data?.statusCode==-1){
                        callBack.onSuccess2(data, id)
                        return
                    }
                    if (hasError(data)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(data, id)
                        UserInfoTracker.logLoginUserInfo(data)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }

    /**
     * 使用运营商 token 进行手机号登录
     */
    fun loginByMobile(
        constId: String?,
        captchaToken: String?,
        operatorToken: String?,
    ) {
        // The mobile-login body holds the operator token, the captcha pair, riskFlag Y and
        // system_type 1.
        val json =
            JSONObject()
                .also { JsonObjects.putObject(it, "constId", constId) }
                .also { JsonObjects.putObject(it, "captchaToken", captchaToken) }
                .also { JsonObjects.putObject(it, "riskFlag", "Y") }
                .also { JsonObjects.putObject(it, "operatorToken", operatorToken) }
                .also { JsonObjects.putObject(it, "system_type", "1") }

        // Request id 50. The LoginInfoBean reply is only handed to callBack; this presenter does
        // not feed it into a config request itself.
        ClientFactory.getInstance().createPlainClient()
            .setId(50)
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setUrl(ApiConfig.apiUrl + "token/mobile")
            .setContent(json.toString())
            .setResponseClass(LoginInfoBean::class.java)
            .build().execute(object : SimpleCallback<LoginInfoBean?>() {
                override fun onSuccess(
                    data: LoginInfoBean?,
                    id: Int
                ) {
                    if (hasError(data)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(data, id)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }

    /**
     * 获取微信用户信息
     */
    fun fetchWechatUserInfo(access: String, openId: String, resultCallback: ApiClient.ResponseCallback<WxUserInfo?>) {
        // Both values are placed into the query exactly as given. As with fetchAccessToken, the
        // result bypasses hasError and callBack.
        val url = "${AppConfig.wxApiUrl()}sns/userinfo?access_token=$access&openid=$openId"
        ApiClient.get(url, resultCallback)
    }

    /**
     * 获取微信和苹果的绑定状态
     */
    fun fetchWechatAndAppleBindStatus() {
        // Request id 110. The body is the empty object {}, so only the shared headers accompany
        // the request.
        ClientFactory.getInstance().createPlainClient()
            .setId(110)
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setUrl(ApiConfig.apiUrl + "user/getWechatAndAppleBindStatus")
            .setContent("{}")
            .setResponseClass(WechatAndAppleBindStatusBean::class.java)
            .build()
            .execute(object : SimpleCallback<WechatAndAppleBindStatusBean?>() {
                override fun onSuccess(
                    data: WechatAndAppleBindStatusBean?,
                    id: Int
                ) {
                    if (hasError(data)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(data, id)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }

    /**
     * 微信绑定时发送验证码
     *
     * @param mobile 手机号
     */
    fun sendWechatBindingSms(mobile: String?) {
        // A null mobile is passed to putObject unchanged.
        val json =
            JSONObject().also { JsonObjects.putObject(it, "mobile", mobile) }

        // Request id 100. The reply is parsed as a plain BaseBean, so callers get only the generic
        // status.
        ClientFactory.getInstance().createPlainClient()
            .setId(100)
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setUrl(ApiConfig.apiUrl + "user/sendWechatBindingSms")
            .setContent(json.toString())
            .setResponseClass(BaseBean::class.java)
            .build().execute(object : SimpleCallback<BaseBean?>() {
                override fun onSuccess(
                    data: BaseBean?,
                    id: Int
                ) {
                    if (hasError(data)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(data, id)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }

    /**
     * 同意协议后提交后台标记
     */
    fun updateProtocolAgreement() {
        // agreeProtocol is sent as the number 1, not as a string.
        val json1 = JSONObject().also { JsonObjects.putInt(it, "agreeProtocol", 1) }

        // Request id 22; the reply is parsed as a BaseBean.
        ClientFactory.getInstance().createPlainClient()
            .setId(22)
            .setUrl(ApiConfig.apiUrl + "user/updateProtocolState")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(json1.toString())
            .setResponseClass(BaseBean::class.java)
            .build().execute(object : SimpleCallback<BaseBean?>() {
                override fun onSuccess(
                    data: BaseBean?,
                    id: Int
                ) {
                    if (hasError(data)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(data, id)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }

    /**
     * 微信绑定接口
     *
     * @param wechatId 微信ID
     * @param wechatName 微信名称
     * @param wechatUnionId 微信Union Id
     * @param bindingType 绑定类型
     * @param mobile 手机号
     * @param password 密码
     * @param loginStatus loginStatus
     * @param checkCode 验证码
     */
    fun bindWechat(
        wechatId: String,
        wechatName: String,
        wechatUnionId: String,
        bindingType: String,
        mobile: String,
        password: String,
        loginStatus: String,
        checkCode: String,
    ) {
        // All eight fields are always written, because every parameter is a non-null String; empty
        // values are sent as empty strings.
        val json =
            JSONObject()
                .also { JsonObjects.putObject(it, "wechatId", wechatId) }
                .also { JsonObjects.putObject(it, "wechatName", wechatName) }
                .also { JsonObjects.putObject(it, "wechatUnionId", wechatUnionId) }
                .also { JsonObjects.putObject(it, "bindingType", bindingType) }
                .also { JsonObjects.putObject(it, "loginStatus", loginStatus) }
                .also { JsonObjects.putObject(it, "mobile", mobile) }
                .also { JsonObjects.putObject(it, "password", password) }
                .also { JsonObjects.putObject(it, "checkCode", checkCode) }

        // Request id 90. The reply is parsed as CheckWechatBindingBean, the same type
        // checkWechatBinding uses.
        ClientFactory.getInstance().createPlainClient()
            .setId(90)
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setUrl(ApiConfig.apiUrl + "user/wechatBinding")
            .setContent(json.toString())
            .setResponseClass(CheckWechatBindingBean::class.java)
            .build().execute(object : SimpleCallback<CheckWechatBindingBean?>() {
                override fun onSuccess(
                    data: CheckWechatBindingBean?,
                    id: Int
                ) {
                    if (hasError(data)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(data, id)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }

    /**
     * 解除微信绑定接口
     *
     * @param wechatId 微信ID
     */
    fun unbindWechat(wechatId: String) {
        // Only wechatId goes into the body.
        val json = JSONObject()
            .also { JsonObjects.putObject(it, "wechatId", wechatId) }

        // Request id 120. As with the other calls, failure from hasError and from transport both
        // end in onFailure2.
        ClientFactory.getInstance().createPlainClient()
            .setId(120)
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setUrl(ApiConfig.apiUrl + "user/wechatUnbind")
            .setContent(json.toString())
            .setResponseClass(BaseBean::class.java)
            .build().execute(object : SimpleCallback<BaseBean?>() {
                override fun onSuccess(
                    data: BaseBean?,
                    id: Int
                ) {
                    if (hasError(data)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(data, id)
                    }
                }

                override fun onError(
                    exception: Exception,
                    requestId: Int,
                    errMsg: String
                ) {
                    callBack.onFailure2(requestId)
                }
            })
    }


}
