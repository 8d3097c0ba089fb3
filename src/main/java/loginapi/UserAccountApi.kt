/*
 * Wraps the account and login endpoints. Most methods build a JSON body, post it to a path under
 * ServerConfig.BASE_URL with the shared request header, and tag the call with a numeric id.
 * Results go to the DataCallback given to the constructor: onError3(id) on a transport error or
 * when checkResult flags the response, and onData(data, id) otherwise. The two WeChat OAuth
 * helpers instead issue GET requests through JsonHttpClient and answer the caller's own
 * ResponseCallback. An optional AccountCallback receives the token and loaded settings from the
 * config fetches that take a LoginInfoBean; when that argument is null they fall back to the id
 * stored by setCachedUserId.
 */
package loginapi

import adapter.ClientFactory
import app.config.ServerConfig
import app.config.AppConfig
import app.captcha.HeaderConfig
import app.ext.putInt
import app.ext.putObject
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import app.login.vm.LoginViewModel
import app.navigation.JsonHttpClient
import app.navigation.UserInfoLogger
import app.request.ApiClient
import callback.DataCallback
import callback.SimpleCallback
import callback.SimpleResponseCallback
import com.daltaza.fkb.saas.android.bean.AccessTokenBean
import com.daltaza.fkb.saas.android.bean.CheckWechatBindingBean
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.bean.WechatAndAppleBindStatusBean
import com.daltaza.fkb.saas.android.bean.WxUserInfo
import environment.EnvironmentKey
import login.LoginMode
import org.json.JSONObject
import response.ResponseHandler

/**
 * callBack is passed to ResponseHandler and captured by every request callback below. Each result
 * carries the id given to setId, so one receiver can tell which request answered.
 */
class UserAccountApi(callBack: DataCallback) : ResponseHandler(callBack) {

    /**
     * Fallback user id for fetchUserConfig and fetchUserConfigWithRisk when they get a null
     * LoginInfoBean. It stays 0 until setCachedUserId is called, so a null loginInfo before that
     * sends userId 0.
     */
    private var cachedUserId = 0
    /**
     * Optional listener. Every use goes through a safe call, so while it is null the token and
     * config notifications are skipped and the DataCallback results still arrive.
     */
    private var callback: AccountCallback? = null

    /**
     * Maps the arguments onto the request fields: userId is sent as constId, userKey as
     * captchaToken and smsCode as operatorToken. riskFlag "Y" and system_type "1" are fixed.
     */
    fun loginWithMobile(userId: String?, userKey: String?, smsCode: String?) {
        val requestJson = JSONObject().apply {
            putObject("constId", userId)
            putObject("captchaToken", userKey)
            putObject("riskFlag", "Y")
            putObject("operatorToken", smsCode)
            putObject("system_type", "1")
        }

        // Results are tagged with id 50, which is what the receiver sees in onData or onError3.
        ClientFactory.getInstance().createSessionClient()
            .setId(50)
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setUrl(ServerConfig.BASE_URL + "token/mobile")
            .setContent(requestJson.toString())
            .setClazz(LoginInfoBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<LoginInfoBean?>() {
                // A response that checkResult flags is reported as an error, not passed on as
                // data, so the receiver never gets a failed LoginInfoBean through onData.
                override fun onSuccess(data: LoginInfoBean?, id: Int) {
                    if (checkResult(data)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(data, id)
                    }
                }

                override fun onError(error: Exception?, id: Int, message: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * The user id comes from loginInfo.data.userId when loginInfo is given, and from cachedUserId
     * otherwise. Example: with loginInfo null after setCachedUserId(42), the body carries userId
     * 42 as a number.
     */
    fun fetchUserConfig(loginInfo: LoginInfoBean?, constId: String, captchaToken: String, useMockData: Boolean) {
        val userId: Int
        if (loginInfo == null) {
            userId = cachedUserId
        } else {
            // The token is handed to the listener before the config request is sent, so the
            // listener gets it even if the config call then fails.
            callback?.onTokenReceived(loginInfo.data.token)
            userId = loginInfo.data.userId
        }

        val requestJson = JSONObject().apply {
            putInt("userId", userId)

            // constId and captchaToken are added only when useMockData is true. When it is false,
            // the body holds just userId and riskFlag.
            if (useMockData) {
                putObject("constId", constId)
                putObject("captchaToken", captchaToken)
            }

            putObject("riskFlag", "Y")
        }

        val callback = object : SimpleResponseCallback<UserSettingBean?>() {
            override fun onSuccess(data: UserSettingBean?, id: Int) {
                if (checkResult(data)) {
                    callBack.onError3(id)
                } else {
                    // onConfigLoaded fires only when the nested code equals GAME_STATUS_SUCCESS
                    // ("0"). onData and logging still run for any other code that checkResult lets
                    // through.
                    if (GAME_STATUS_SUCCESS == data?.data?.code) {
                        this@UserAccountApi.callback?.onConfigLoaded(loginInfo, data)
                    }
                    callBack.onData(data, id)
                    UserInfoLogger.logUserInfo(data)
                }
            }

            override fun onError(error: Exception?, id: Int, message: String?) {
                callBack.onError3(id)
            }
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(60)
            .setUrl(ServerConfig.BASE_URL + "user/config/v3")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(requestJson.toString())
            .setClazz(UserSettingBean::class.java)
            .asBuilder()
            .request(callback)
    }

    /**
     * Same endpoint as fetchUserConfig, but the userId is sent as the given string. The listener
     * is never notified. Results are tagged with id 70.
     */
    fun fetchUserConfigByUserId(userId: String) {
        val requestJson = JSONObject().apply {
            putObject("userId", userId)
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(70)
            .setUrl(ServerConfig.BASE_URL + "user/config/v3")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(requestJson.toString())
            .setClazz(UserSettingBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<UserSettingBean?>() {
                override fun onSuccess(data: UserSettingBean?, id: Int) {
                    // A statusCode of -1 is handed to onData directly, without checkResult and
                    // without UserInfoLogger. The receiver must inspect statusCode to tell this
                    // case apart.
                    if (data?.statusCode == -1) {
                        callBack.onData(data, id)
                    } else {
                        if (checkResult(data)) {
                            callBack.onError3(id)
                        } else {
                            callBack.onData(data, id)
                            UserInfoLogger.logUserInfo(data)
                        }
                    }
                }

                override fun onError(error: Exception?, id: Int, message: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * Delegates with the default appLoginType of "Y".
     */
    fun fetchAppLoginConfigDefault(userId: String?) {
        fetchAppLoginConfig(userId)
    }

    /**
     * The first argument is sent as the userId field. The -1 and checkResult handling matches
     * fetchUserConfigByUserId, but results are tagged with id 22.
     */
    fun fetchAppLoginConfig(iccDevicePreRead: String?, appLoginType: String = "Y") {
        val requestJson = JSONObject().apply {
            putObject("userId", iccDevicePreRead)
            putObject("appLoginType", appLoginType)
            putObject("riskFlag", "Y")
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(22)
            .setUrl(ServerConfig.BASE_URL + "user/config/v3")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(requestJson.toString())
            .setClazz(UserSettingBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<UserSettingBean?>() {
                override fun onSuccess(data: UserSettingBean?, id: Int) {
                    if (data?.statusCode == -1) {
                        callBack.onData(data, id)
                    } else {
                        if (checkResult(data)) {
                            callBack.onError3(id)
                        } else {
                            callBack.onData(data, id)
                            UserInfoLogger.logUserInfo(data)
                        }
                    }
                }

                override fun onError(error: Exception?, id: Int, message: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * Calls the WeChat user info endpoint with the access token and openid placed in the query
     * string as given, with no encoding. The result goes only to resultCallback, not to the
     * DataCallback.
     */
    fun requestWxUserInfo(access: String, openId: String, resultCallback: JsonHttpClient.ResponseCallback<WxUserInfo>) {
        val url = "${AppConfig.wxApiUrl()}sns/userinfo?access_token=$access&openid=$openId"
        JsonHttpClient.get(url, resultCallback)
    }

    /**
     * Builds the OAuth access token request from the app identifiers, the authorization code and
     * grant_type authorization_code. Like requestWxUserInfo, it answers only resultCallback.
     */
    fun requestAccessToken(code: String, resultCallback: JsonHttpClient.ResponseCallback<AccessTokenBean>) {
        val url = StringBuffer()
            .append(AppConfig.wxApiUrl() + "sns/oauth2/access_token")
            .append("?appid=").append("YOUR_WECHAT_APP_ID")
            .append("&secret=").append("YOUR_WECHAT_APP_SECRET")
            .append("&code=").append(code)
            .append("&grant_type=authorization_code")
            .toString()

        JsonHttpClient.get(url, resultCallback)
    }

    /**
     * Resolves the user id and notifies the token the same way as fetchUserConfig. It sends the
     * request through ApiClient, and the caller's loginType becomes the request id.
     */
    fun fetchUserConfigWithRisk(loginInfo: LoginInfoBean?, loginType: Int, password: String?, captchaToken: String?, useMockData: Boolean, loginViewModel: LoginViewModel?) {
        val userId: Int
        if (loginInfo == null) {
            userId = cachedUserId
        } else {
            callback?.onTokenReceived(loginInfo.data.token)
            userId = loginInfo.data.userId
        }

        val requestJson = JSONObject().apply {
            // Here the id is sent as a string, while fetchUserConfig sends it as an integer.
            putObject("userId", userId.toString())

            if (useMockData) {
                // The password argument is what fills constId in this request.
                putObject("constId", password)
                putObject("captchaToken", captchaToken)
            }

            putObject("riskFlag", "Y")
        }

        // ApiClient takes the base URL through EnvironmentKey, so setUrl gets only the relative
        // path.
        ApiClient(EnvironmentKey(ServerConfig.BASE_URL))
            .setId(loginType)
            .setUrl("user/config/v3")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(requestJson.toString())
            .setClazz(UserSettingBean::class.java)
            .asBuilder()
            .requestJson(object : SimpleCallback<UserSettingBean?>() {
                override fun onResponse(data: UserSettingBean?, id: Int) {
                    if (checkResult(data)) {
                        // Status 90001 switches the login screen to account mode
                        if (data?.statusCode == 90001) {
                            // This branch calls neither onData nor onError3, so the DataCallback
                            // hears nothing for this request. If loginViewModel is null, nothing
                            // happens at all.
                            loginViewModel?.setLoginMode(LoginMode.ACCOUNT.getModeName())
                            loginViewModel?.setLoginModeName(LoginMode.ACCOUNT.getModeName())
                        } else {
                            callBack.onError3(id)
                        }
                    } else {
                        // Unlike fetchUserConfig, onConfigLoaded fires for every response that
                        // checkResult passes, with no check on the nested code.
                        this@UserAccountApi.callback?.onConfigLoaded(loginInfo, data)
                        callBack.onData(data, id)
                        UserInfoLogger.logUserInfo(data)
                    }
                }

                override fun onFailure(error: Throwable?, id: Int) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * Sends agreeProtocol 1 and reports a plain BaseBean. It shares id 22 with
     * fetchAppLoginConfig.
     */
    fun updateProtocolAgreed() {
        val requestJson = JSONObject().apply {
            putInt("agreeProtocol", 1)
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(22)
            .setUrl(ServerConfig.BASE_URL + "user/updateProtocolState")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(requestJson.toString())
            .setClazz(BaseBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<BaseBean?>() {
                override fun onSuccess(data: BaseBean?, id: Int) {
                    if (checkResult(data)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(data, id)
                    }
                }

                override fun onError(error: Exception?, id: Int, message: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * Sends an empty JSON object as the body. Results are tagged with id 110.
     */
    fun checkWechatAndAppleBindStatus() {
        ClientFactory.getInstance().createSessionClient()
            .setId(110)
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setUrl(ServerConfig.BASE_URL + "user/getWechatAndAppleBindStatus")
            .setContent("{}")
            .setClazz(WechatAndAppleBindStatusBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<WechatAndAppleBindStatusBean?>() {
                override fun onSuccess(data: WechatAndAppleBindStatusBean?, id: Int) {
                    if (checkResult(data)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(data, id)
                    }
                }

                override fun onError(error: Exception?, id: Int, message: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * The unionId argument is sent under the wechatId key. Results are tagged with id 80.
     */
    fun checkWechatBinding(unionId: String?) {
        val requestJson = JSONObject().apply {
            putObject("wechatId", unionId)
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(80)
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setUrl(ServerConfig.BASE_URL + "user/checkWechatBinding")
            .setContent(requestJson.toString())
            .setClazz(CheckWechatBindingBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<CheckWechatBindingBean?>() {
                override fun onSuccess(data: CheckWechatBindingBean?, id: Int) {
                    if (checkResult(data)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(data, id)
                    }
                }

                override fun onError(error: Exception?, id: Int, message: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * Posts the given wechatId to the unbind endpoint. Results are tagged with id 120.
     */
    fun unbindWechat(wechatId: String) {
        val requestJson = JSONObject().apply {
            putObject("wechatId", wechatId)
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(120)
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setUrl(ServerConfig.BASE_URL + "user/wechatUnbind")
            .setContent(requestJson.toString())
            .setClazz(BaseBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<BaseBean?>() {
                override fun onSuccess(data: BaseBean?, id: Int) {
                    if (checkResult(data)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(data, id)
                    }
                }

                override fun onError(error: Exception?, id: Int, message: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * All eight values are sent as given, with no local checks. The reply is parsed as
     * CheckWechatBindingBean and tagged with id 90.
     */
    fun bindWechat(wechatId: String, wechatName: String, wechatUnionId: String, bindingType: String, mobile: String, password: String, loginStatus: String, checkCode: String) {
        val requestJson = JSONObject().apply {
            putObject("wechatId", wechatId)
            putObject("wechatName", wechatName)
            putObject("wechatUnionId", wechatUnionId)
            putObject("bindingType", bindingType)
            putObject("loginStatus", loginStatus)
            putObject("mobile", mobile)
            putObject("password", password)
            putObject("checkCode", checkCode)
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(90)
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setUrl(ServerConfig.BASE_URL + "user/wechatBinding")
            .setContent(requestJson.toString())
            .setClazz(CheckWechatBindingBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<CheckWechatBindingBean?>() {
                override fun onSuccess(data: CheckWechatBindingBean?, id: Int) {
                    if (checkResult(data)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(data, id)
                    }
                }

                override fun onError(error: Exception?, id: Int, message: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * Asks the server to send the binding verification SMS to mobile. That code is later passed to
     * bindWechat as checkCode. Results are tagged with id 100.
     */
    fun sendWechatBindingSms(mobile: String?) {
        val requestJson = JSONObject().apply {
            putObject("mobile", mobile)
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(100)
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setUrl(ServerConfig.BASE_URL + "user/sendWechatBindingSms")
            .setContent(requestJson.toString())
            .setClazz(BaseBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<BaseBean?>() {
                override fun onSuccess(data: BaseBean?, id: Int) {
                    if (checkResult(data)) {
                        callBack.onError3(id)
                    } else {
                        callBack.onData(data, id)
                    }
                }

                override fun onError(error: Exception?, id: Int, message: String?) {
                    callBack.onError3(id)
                }
            })
    }

    /**
     * Returns the listener currently set, or null.
     */
    fun getCallback(): AccountCallback? {
        return callback
    }

    /**
     * Must be called before fetchUserConfig or fetchUserConfigWithRisk whenever they will be given
     * a null loginInfo. Otherwise they send 0.
     */
    fun setCachedUserId(userId: Int) {
        cachedUserId = userId
    }

    /**
     * Replaces any previous listener. Passing null turns the notifications off.
     */
    fun setCallback(callback: AccountCallback?) {
        this.callback = callback
    }

    /**
     * Receives the login token and the loaded settings from the two LoginInfoBean-based config
     * fetches.
     */
    interface AccountCallback {
        fun onTokenReceived(token: String?)

        fun onConfigLoaded(loginInfo: LoginInfoBean?, setting: UserSettingBean?)
    }

    companion object {
        /**
         * Compared with data.data.code, and only in fetchUserConfig.
         */
        private const val GAME_STATUS_SUCCESS = "0"
    }
}
