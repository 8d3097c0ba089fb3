/*
 * Sends the account login and verification-code requests through one shared instance. Each suspend
 * method builds a JSON object from its arguments and turns it into a request body. It posts that
 * body, together with the shared request headers, through a service built on ApiConfig.apiUrl
 * and the lazily created OkHttpClient. It then reads the reply as a string and parses it into a
 * KBaseBean of the expected payload type. wrapResult lets callers turn such a bean into a
 * SuccessResult or an ErrorResult by its status code. Callers reach everything through
 * LoginApiManager.instance, and no method depends on another having run first.
 */
package app.account2

import app.callback.ErrorResult
import app.callback.Result
import app.callback.SuccessResult
import app.config.ApiConfig
import app.http.ApiService
import app.http.buildRequestBody
import app.http.getService
import app.http.parseBeanSuspending
import app.http.readStringSuspending
import environment.EnvironmentKey
import net.interceptor.FailureStatusInterceptor as CommonErrorInterceptor
import net.interceptor.HeaderInterceptor
import net.interceptor.JwtInterceptor as RequestLogInterceptor
import app.json.putBoolean
import app.json.putObject
import app.captcha.HeaderConfig
import com.evtevia.trip.business.login.data.LoginResultBean
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.daltaza.fkb.saas.android.bean.SendSmsCode
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class LoginApiManager private constructor() {

    /**
     * Created once, on the first getClient call, and reused by every request after that. Kotlin's
     * default lazy mode synchronizes that first creation, so concurrent first calls still get one
     * client. Interceptors run in the order added: headers first, then logging, then common error
     * handling.
     */
    private val client = lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(RequestLogInterceptor())
            .addInterceptor(CommonErrorInterceptor())
            .build()
    }

    companion object {
        /**
         * Reads the holder object, which builds its single LoginApiManager the first time it is
         * touched. The private constructor stops other code from making a second instance.
         */
        val instance: LoginApiManager = SingletonHolder.instance
    }

    /**
     * Builds a fresh ApiService on every call, passing 30-second timeouts in EnvironmentKey. It always
     * uses the same cached client, so timeouts and interceptors are shared by all requests.
     */
    private fun buildRetrofit(): ApiService {
        return getService(
            EnvironmentKey(ApiConfig.apiUrl, 30L, 30L),
            getClient()
        )
    }

    /**
     * Only a status code of exactly 200 counts as success. A null response, or a bean with
     * statusCode 500 and msg "busy", gives an ErrorResult. That result carries the same bean (null
     * in the first case) and a RuntimeException whose message is msg, or a fixed fallback text
     * when msg is null.
     */
    fun <T> wrapResult(resp: KBaseBean<T>?): Result<KBaseBean<T>> {
        if (resp?.statusCode == 200) {
            return SuccessResult(resp)
        }
        val statusMsg = resp?.msg ?: "请求失败"
        val exception = RuntimeException(statusMsg)
        return ErrorResult(resp, exception)
    }

    /**
     * 获取图形验证码
     */
    suspend fun getImageCheckCodeByPhoneNumber(phoneNumber: String?): KBaseBean<String>? {
        // Sends only the phone number and sets no riskFlag. The parsed bean's payload is a String.
        val jsonObject = JSONObject()
        jsonObject.putObject("mobile", phoneNumber)
        val jsonString = jsonObject.toString()
        val body = jsonString.buildRequestBody()
        val string =
            buildRetrofit()
                .postSuspend(
                    "user/validcodeimg",
                    HeaderConfig.getInstance().requestHeader,
                    body
                )
                .readStringSuspending()
        return string.parseBeanSuspending(type = String::class.java)
    }

    /**
     * 获取短信验证码
     */
    suspend fun getTextMessageCheckCode(phoneNumber: String?, checkImgCode: String?): KBaseBean<String>? {
        // Adds checkImgCode next to the number. Like the image-code request, it sets no riskFlag
        // and parses the payload as a String.
        val jsonObject = JSONObject()
        jsonObject.putObject("mobile", phoneNumber)
        jsonObject.putObject("checkImgCode", checkImgCode)
        val jsonString = jsonObject.toString()
        val body = jsonString.buildRequestBody()
        val string =
            buildRetrofit()
                .postSuspend(
                    "user/sendSmsCode/v2",
                    HeaderConfig.getInstance().requestHeader,
                    body
                )
                .readStringSuspending()
        return string.parseBeanSuspending(type = String::class.java)
    }

    /**
     * 发送验证码
     * @param phoneNumber 手机号
     * @param constId 验证id
     * @param captchaToken 验证token
     * @param riskReviewFlag 当次手机号是否验证通过过风控校验
     */
    suspend fun getTextMessageCheckCode3(
        phoneNumber: String?,
        source: String?,
        constId: String?,
        captchaToken: String?,
        riskReviewFlag: Boolean
    ): KBaseBean<SendSmsCode>? {
        // riskFlag is always sent as "Y" whatever the arguments. riskReviewFlag is written as a
        // JSON boolean rather than a string, and the reply payload is parsed as SendSmsCode.
        val jsonObject = JSONObject()
        jsonObject.putObject("mobile", phoneNumber)
        jsonObject.putObject("source", source)
        jsonObject.putObject("constId", constId)
        jsonObject.putObject("captchaToken", captchaToken)
        jsonObject.putObject("riskFlag", "Y")
        jsonObject.putBoolean("riskReviewFlag", riskReviewFlag)
        val jsonString = jsonObject.toString()
        val body = jsonString.buildRequestBody()
        val string =
            buildRetrofit()
                .postSuspend(
                    "user/sendSmsCode/v3",
                    HeaderConfig.getInstance().requestHeader,
                    body
                )
                .readStringSuspending()
        return string.parseBeanSuspending(type = SendSmsCode::class.java)
    }

    /**
     * 用户配置校验
     */
    suspend fun getUserConfigurationInfo(
        userId: String?,
        constId: String?,
        captchaToken: String?,
        isOpen: Boolean
    ): KBaseBean<UserInfoBean>? {
        // constId and captchaToken are added only when isOpen is true. When it is false, the body
        // holds just userId and riskFlag.
        val jsonObject = JSONObject()
        jsonObject.putObject("userId", userId.toString())
        if (isOpen) {
            jsonObject.putObject("constId", constId)
            jsonObject.putObject("captchaToken", captchaToken)
        }
        jsonObject.putObject("riskFlag", "Y")
        val jsonString = jsonObject.toString()
        val body = jsonString.buildRequestBody()
        val string =
            buildRetrofit()
                .postSuspend(
                    "user/config/v3",
                    HeaderConfig.getInstance().requestHeader,
                    body
                )
                .readStringSuspending()
        return string.parseBeanSuspending(type = UserInfoBean::class.java)
    }

    /**
     * 登录
     * @param mobile 手机号
     * @param cipher 密码
     * @param checkImgCode 图形验证码
     * @param constId 验证id
     * @param captchaToken 验证token
     */
    suspend fun login(mobile: String?, cipher: String?, checkImgCode: String?,constId: String?, captchaToken: String?): KBaseBean<LoginResultBean>? {
        // All five arguments go into the body as strings, with cipher stored under the key
        // "password", plus the constant riskFlag "Y". The reply is parsed as LoginResultBean.
        val jsonObject = JSONObject()
        jsonObject.putObject("mobile", mobile)
        jsonObject.putObject("password", cipher)
        jsonObject.putObject("checkImgCode", checkImgCode)
        jsonObject.putObject("constId", constId)
        jsonObject.putObject("captchaToken", captchaToken)
        jsonObject.putObject("riskFlag", "Y")
        val jsonString = jsonObject.toString()
        val body = jsonString.buildRequestBody()
        val string = buildRetrofit()
            .postSuspend(
                "token/v3",
                HeaderConfig.getInstance().requestHeader,
                body
            )
            .readStringSuspending()
        return string.parseBeanSuspending(type = LoginResultBean::class.java)
    }

    /**
     * 登录
     * @param mobile 手机号
     * @param cipher 密码
     * @param constId 验证id
     * @param captchaToken 验证token
     */
    suspend fun login4(
        mobile: String?,
        cipher: String?,
        constId: String?,
        captchaToken: String?,
        riskReviewFlag: Boolean
    ): KBaseBean<LoginResultBean>? {
        // Unlike login, no image code is sent. source is fixed to "3", riskReviewFlag goes in as a
        // boolean, and the request posts to the v4 token path.
        val jsonObject = JSONObject()
        jsonObject.putObject("mobile", mobile)
        jsonObject.putObject("password", cipher)
        jsonObject.putObject("source", "3")
        jsonObject.putObject("constId", constId)
        jsonObject.putBoolean("riskReviewFlag", riskReviewFlag)
        jsonObject.putObject("captchaToken", captchaToken)
        jsonObject.putObject("riskFlag", "Y")
        val jsonString = jsonObject.toString()
        val body = jsonString.buildRequestBody()
        val string =
            buildRetrofit()
                .postSuspend(
                    "user/token/v4",
                    HeaderConfig.getInstance().requestHeader,
                    body
                )
                .readStringSuspending()
        return string.parseBeanSuspending(type = LoginResultBean::class.java)
    }

    /**
     * 短信登录
     */
    suspend fun textMessageLogin(
        phoneNumber: String?,
        imageCheckCode: String?,
        textMessageCheckCode: String?,
        constId: String?,
        captchaToken: String?
    ): KBaseBean<LoginResultBean>? {
        // Carries both the image code and the SMS code, under the keys checkImgCode and checkCode,
        // along with the constant riskFlag.
        val jsonObject = JSONObject()
        jsonObject.putObject("mobile", phoneNumber)
        jsonObject.putObject("checkImgCode", imageCheckCode)
        jsonObject.putObject("checkCode", textMessageCheckCode)
        jsonObject.putObject("constId", constId)
        jsonObject.putObject("captchaToken", captchaToken)
        jsonObject.putObject("riskFlag", "Y")
        val jsonString = jsonObject.toString()
        val body = jsonString.buildRequestBody()
        val string =
            buildRetrofit()
                .postSuspend(
                    "user/smstoken/v3",
                    HeaderConfig.getInstance().requestHeader,
                    body
                )
                .readStringSuspending()
        return string.parseBeanSuspending(type = LoginResultBean::class.java)
    }

    /**
     * 短信登录 TextMessage login
     * @param phoneNumber 手机号
     * @param checkCode 短信验证码
     * @param constId 验证id
     * @param captchaToken 验证token
     */
    suspend fun textMessageLogin4(
        phoneNumber: String?,
        source: String?,
        checkCode: String?,
        constId: String?,
        captchaToken: String?
    ): KBaseBean<LoginResultBean>? {
        // Differs from textMessageLogin by sending the caller's source instead of an image code,
        // and it posts to the v4 SMS token path.
        val jsonObject = JSONObject()
        jsonObject.putObject("mobile", phoneNumber)
        jsonObject.putObject("checkCode", checkCode)
        jsonObject.putObject("source", source)
        jsonObject.putObject("constId", constId)
        jsonObject.putObject("captchaToken", captchaToken)
        jsonObject.putObject("riskFlag", "Y")

        val jsonString = jsonObject.toString()
        val body = jsonString.buildRequestBody()
        val string =
            buildRetrofit()
                .postSuspend(
                    "user/smstoken/v4",
                    HeaderConfig.getInstance().requestHeader,
                    body
                )
                .readStringSuspending()
        return string.parseBeanSuspending(type = LoginResultBean::class.java)
    }

    /**
     * The first call builds the lazy client, and later calls return that same object.
     */
    private fun getClient(): OkHttpClient {
        return client.value
    }

    private object SingletonHolder {
        val instance: LoginApiManager = LoginApiManager()
    }
}
