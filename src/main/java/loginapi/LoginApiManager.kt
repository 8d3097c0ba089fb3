/*
 * Sends the app's login-related requests (image check code, SMS code, password and SMS login, user
 * configuration) to the server and parses the replies. Each suspend method builds a JSON body,
 * posts it through an ApiService keyed on ServerConfig.BASE_URL with the shared HeaderConfig
 * request header, reads the response as text, and converts it into a KBaseBean of the method's
 * payload type. All requests share one lazily built OkHttpClient. Callers reach the class through
 * the single companion instance, and can pass a parsed bean to wrapResult to turn it into a
 * Result2.
 */
package loginapi

import app.captcha.HeaderConfig
import app.config.ServerConfig
import environment.EnvironmentKey
import app.ext.putBoolean
import app.ext.putObject
import app.request.ApiService
import app.request.getService
import app.request.toBeanSuspending
import app.request.readStringSuspending
import app.request.toRequestBody
import callback.Result2
import callback.ThrowableResult
import callback.ValueResult
import com.evtevia.trip.business.login.data.LoginResultBean
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.daltaza.fkb.saas.android.bean.SendSmsCode
import net.interceptor.FailureStatusInterceptor
import net.interceptor.HeaderInterceptor
import net.interceptor.JwtInterceptor
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class LoginApiManager private constructor() {

    /**
     * Built on the first request and reused after that. OkHttp runs application interceptors in
     * the order they are added, so the header interceptor acts before the JWT interceptor, and
     * both act before the failure-status interceptor. The 30-second call timeout covers the whole
     * call, not only the connection.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(JwtInterceptor())
            .addInterceptor(FailureStatusInterceptor())
            .build()
    }

    /**
     * A new key and a service lookup are made on every request, always from the current
     * ServerConfig.BASE_URL and the shared client.
     */
    private fun createService(): ApiService {
        val key = EnvironmentKey(ServerConfig.BASE_URL, 30, 30)
        
        return getService(key, client)
    }

    // Any status other than 200 (or a missing result) is reported as a failure carrying the server message.
    fun <T> wrapResult(result: KBaseBean<T>?): Result2<KBaseBean<T>> {
        // The safe call makes a null result compare as null != 200, so it takes the failure
        // branch. For example, a bean with statusCode 500 and msg "x" gives a ThrowableResult
        // holding RuntimeException("x").
        return if (result?.statusCode != 200) {
            ThrowableResult(result, RuntimeException(result?.msg ?: "请求失败"))
        } else {
            ValueResult(result)
        }
    }

    /**
     * Suspends while posting and again while reading and parsing. It returns whatever
     * toBeanSuspending produces for a String payload, so the result is null if parsing yields
     * nothing.
     */
    suspend fun getImageCheckCodeByPhoneNumber(phoneNumber: String?): KBaseBean<String>? {
        val jsonObject = JSONObject().apply {
            putObject("mobile", phoneNumber)
        }

        // The endpoint path is relative to the base URL carried in the service key.
        val response = createService().postSuspend(
            "user/validcodeimg", HeaderConfig.getInstance().requestHeader,
            jsonObject.toString().toRequestBody()
        )

        val responseText = response.readStringSuspending()
        return responseText.toBeanSuspending(type = String::class.java)
    }

    suspend fun getTextMessageCheckCode(phoneNumber: String?, checkImgCode: String?): KBaseBean<String>? {
        val jsonObject = JSONObject().apply {
            putObject("mobile", phoneNumber)
            putObject("checkImgCode", checkImgCode)
        }

        val response = createService().postSuspend(
            "user/sendSmsCode/v2", HeaderConfig.getInstance().requestHeader,
            jsonObject.toString().toRequestBody()
        )

        val responseText = response.readStringSuspending()
        return responseText.toBeanSuspending(type = String::class.java)
    }

    /**
     * Unlike the other risk fields, riskReviewFlag is written as a JSON boolean. riskFlag is
     * always the fixed string "Y", whatever the caller passes.
     */
    suspend fun getTextMessageCheckCode3(phoneNumber: String?,source: String?, constId: String?, captchaToken: String?, riskReviewFlag:Boolean): KBaseBean<SendSmsCode>? {
        val jsonObject = JSONObject().apply {
            putObject("mobile", phoneNumber)
            putObject("source", source)
            putObject("constId", constId)
            putObject("captchaToken", captchaToken)
            putObject("riskFlag", "Y")

            putBoolean("riskReviewFlag", riskReviewFlag)
        }

        val response = createService().postSuspend(
            "user/sendSmsCode/v3", HeaderConfig.getInstance().requestHeader,
            jsonObject.toString().toRequestBody()
        )

        val responseText = response.readStringSuspending()
        return responseText.toBeanSuspending(type = SendSmsCode::class.java)
    }

    /**
     * Kotlin's toString on a nullable value turns a null userId into the text "null" instead of
     * leaving the field out.
     */
    suspend fun getUserConfigurationInfo(userId:String?, constId:String?, captchaToken:String?, isOpen:Boolean): KBaseBean<UserInfoBean>? {
        val jsonObject = JSONObject().apply {
            putObject("userId", userId.toString())
            // constId and captchaToken are sent only when isOpen is true. When it is false, the
            // body holds just userId and riskFlag.
            if (isOpen){
                putObject("constId", constId)
                putObject("captchaToken", captchaToken)
            }
            putObject("riskFlag", "Y")
        }

        val response = createService().postSuspend(
            "user/config/v3", HeaderConfig.getInstance().requestHeader,
            jsonObject.toString().toRequestBody()
        )

        val responseText = response.readStringSuspending()
        return responseText.toBeanSuspending(type = UserInfoBean::class.java)
    }

    /**
     * The password arrives already as cipher and is sent under the "password" key unchanged. This
     * v3 login also carries the image check code.
     */
    suspend fun login(mobile: String?, cipher: String?, checkImgCode: String?, constId: String?, captchaToken: String?): KBaseBean<LoginResultBean>? {
        val jsonObject = JSONObject().apply {
            putObject("mobile", mobile)
            putObject("password", cipher)
            putObject("checkImgCode", checkImgCode)
            putObject("constId", constId)
            putObject("captchaToken", captchaToken)
            putObject("riskFlag", "Y")
        }

        val response = createService().postSuspend(
            "token/v3", HeaderConfig.getInstance().requestHeader,
            jsonObject.toString().toRequestBody()
        )

        val responseText = response.readStringSuspending()
        return responseText.toBeanSuspending(type = LoginResultBean::class.java)
    }

    /**
     * The v4 password login drops the image check code, fixes source to "3", and adds the caller's
     * riskReviewFlag as a boolean.
     */
    suspend fun login4(mobile: String?, cipher: String?, constId: String?, captchaToken: String?, riskReviewFlag: Boolean): KBaseBean<LoginResultBean>? {
        val jsonObject = JSONObject().apply {
            putObject("mobile", mobile)
            putObject("password", cipher)
            putObject("source", "3")
            putObject("constId", constId)
            putBoolean("riskReviewFlag", riskReviewFlag)
            putObject("captchaToken", captchaToken)
            putObject("riskFlag", "Y")
        }

        val response = createService().postSuspend(
            "user/token/v4", HeaderConfig.getInstance().requestHeader,
            jsonObject.toString().toRequestBody()
        )

        val responseText = response.readStringSuspending()
        return responseText.toBeanSuspending(type = LoginResultBean::class.java)
    }

    /**
     * The v3 SMS login sends both the image check code and the SMS code under "checkImgCode" and
     * "checkCode".
     */
    suspend fun textMessageLogin(phoneNumber: String?, imageCheckCode: String?, textMessageCheckCode: String?, constId: String?, captchaToken: String?): KBaseBean<LoginResultBean>? {
        val jsonObject = JSONObject().apply {
            putObject("mobile", phoneNumber)
            putObject("checkImgCode", imageCheckCode)
            putObject("checkCode", textMessageCheckCode)
            putObject("constId", constId)
            putObject("captchaToken", captchaToken)
            putObject("riskFlag", "Y")
        }

        val response = createService().postSuspend(
            "user/smstoken/v3", HeaderConfig.getInstance().requestHeader,
            jsonObject.toString().toRequestBody()
        )

        val responseText = response.readStringSuspending()
        return responseText.toBeanSuspending(type = LoginResultBean::class.java)
    }

    /**
     * The v4 SMS login takes source from the caller, unlike login4, and sends no image check code.
     */
    suspend fun textMessageLogin4(phoneNumber: String?, source: String?, checkCode: String?, constId: String?, captchaToken: String?): KBaseBean<LoginResultBean>? {
        val jsonObject = JSONObject().apply {
            putObject("mobile", phoneNumber)
            putObject("checkCode", checkCode)
            putObject("source", source)
            putObject("constId", constId)
            putObject("captchaToken", captchaToken)
            putObject("riskFlag", "Y")
        }
        val response = createService().postSuspend(
            "user/smstoken/v4", HeaderConfig.getInstance().requestHeader,
            jsonObject.toString().toRequestBody()
        )
        val responseText = response.readStringSuspending()
        return responseText.toBeanSuspending(type = LoginResultBean::class.java)
    }

    companion object {
        @JvmStatic
        val instance: LoginApiManager = Holder.holder
    }

    /**
     * This nested object is the only place that calls the private constructor, so instance always
     * refers to this one object.
     */
    private object Holder {
        val holder = LoginApiManager()
    }
}
