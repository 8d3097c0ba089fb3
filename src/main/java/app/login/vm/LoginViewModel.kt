/*
 * Holds login screen state and runs login-related network requests for the UI. Plain setters store
 * values such as mode, mode name and phone number straight into LiveData. Each request method
 * launches a coroutine in viewModelScope and calls the matching LoginApiManager method. It turns
 * the response into a Result2 through wrapResult, or turns a thrown Exception into a
 * ThrowableResult, and then posts that result on the main thread to one LiveData. Two pairs of
 * request methods share an output stream, so an observer of that stream cannot tell which call
 * produced a value.
 */
package app.login.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.mapTimeoutError
import callback.Result2
import callback.ThrowableResult
import com.evtevia.trip.business.login.data.LoginResultBean
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.daltaza.fkb.saas.android.bean.SendSmsCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loginapi.LoginApiManager

class LoginViewModel : ViewModel() {
    /**
     * Resolved on first access, which is the first request method call, so a ViewModel that only
     * uses the setters never reads LoginApiManager.instance.
     */
    private val repository: LoginApiManager by lazy {
        LoginApiManager.instance
    }

    /**
     * Each private MutableLiveData below is paired with a read-only LiveData view over the same
     * object, so outside code can observe but not write.
     */
    private val loginMode = MutableLiveData<String>()
    val loginModeLive: LiveData<String> = loginMode

    private val loginModeName = MutableLiveData<String>()
    val loginModeNameLive: LiveData<String> = loginModeName

    private val loginModeNameList = MutableLiveData<ArrayList<String>>()
    val loginModeNameListLive: LiveData<ArrayList<String>> = loginModeNameList

    private val phoneNumber = MutableLiveData<String>()
    val phoneNumberLive: LiveData<String> = phoneNumber

    /**
     * Shared by login and login4, so a value here may come from either call.
     */
    private val loginResult = MutableLiveData<Result2<KBaseBean<LoginResultBean>>>()
    val loginResultLive: LiveData<Result2<KBaseBean<LoginResultBean>>> = loginResult

    private val userInfo = MutableLiveData<Result2<KBaseBean<UserInfoBean>>>()
    val userInfoLive: LiveData<Result2<KBaseBean<UserInfoBean>>> = userInfo

    private val imageCheckCode = MutableLiveData<Result2<KBaseBean<String>>>()
    val imageCheckCodeLive: LiveData<Result2<KBaseBean<String>>> = imageCheckCode

    private val textMessageCheckCode = MutableLiveData<Result2<KBaseBean<String>>>()
    val textMessageCheckCodeLive: LiveData<Result2<KBaseBean<String>>> = textMessageCheckCode

    /**
     * Shared by textMessageLogin and textMessageLogin4, so a value here may come from either call.
     */
    private val login4Result = MutableLiveData<Result2<KBaseBean<LoginResultBean>>>()
    val login4ResultLive: LiveData<Result2<KBaseBean<LoginResultBean>>> = login4Result

    private val textMessageCheckCode3 = MutableLiveData<Result2<KBaseBean<String>>>()
    private val textMessageCheckCode3Live: LiveData<Result2<KBaseBean<String>>> = textMessageCheckCode3

    /**
     * Only getTextMessageCheckCode3 writes here.
     */
    private val sendSmsCode = MutableLiveData<Result2<KBaseBean<SendSmsCode>>>()
    val sendSmsCodeLive: LiveData<Result2<KBaseBean<SendSmsCode>>> = sendSmsCode

    fun setPhoneNumber(newPhoneNumber: String) {
        // Uses setValue, so it must be called on the main thread, because LiveData throws when
        // value is set from a background thread.
        phoneNumber.value = newPhoneNumber
    }

    fun textMessageLogin(
        loginUserName: String?,
        authSmsCode: String?,
        channel: String?,
        superCode: String?,
        codeUrl: String?
    ) {
        // Calls are neither deduplicated nor cancelled: two quick calls start two coroutines, and
        // whichever finishes last leaves its result in login4Result.
        viewModelScope.launch {
            var result: Result2<KBaseBean<LoginResultBean>>
            result = try {
                val response = repository.textMessageLogin(loginUserName,
                    authSmsCode,
                    channel,
                    superCode,
                    codeUrl)
                repository.wrapResult(response)
            } catch (e: Exception) {
                // Any Exception, network failure included, becomes a ThrowableResult after
                // mapTimeoutError is applied, so observers get one value per call instead of a
                // crash.
                ThrowableResult(throwable = e.mapTimeoutError())
            }

            // LiveData.value may only be set on the main thread. If the ViewModel was cleared
            // meanwhile, withContext throws on entry and nothing is posted.
            withContext(Dispatchers.Main) {
                login4Result.value = result
            }
        }
    }

    fun textMessageLogin4(loginUserName: String?, authSmsCode: String?, channel: String?, codeUrl: String?) {
        viewModelScope.launch {
            var result: Result2<KBaseBean<LoginResultBean>>
            result = try {
                // The literal "3" is always passed as the second argument, and callers of
                // textMessageLogin4 cannot change it.
                val response = repository.textMessageLogin4(loginUserName,
                    "3",
                    authSmsCode,
                    channel,
                    codeUrl)
                repository.wrapResult(response)
            } catch (e: Exception) {
                ThrowableResult(throwable = e.mapTimeoutError())
            }

            withContext(Dispatchers.Main) {
                login4Result.value = result
            }
        }
    }

    fun setLoginModeNameList(newLoginModeNameList: ArrayList<String>) {
        // Stores the list reference as given. If the caller later mutates that same ArrayList,
        // what observers see changes without a new emission.
        loginModeNameList.value = newLoginModeNameList
    }

    fun getImageCheckCodeByPhoneNumber(phoneNumber: String?) {
        viewModelScope.launch {
            val result: Result2<KBaseBean<String>>
            result = try {
                // The parameter phoneNumber shadows the phoneNumber LiveData field, so this
                // request uses the argument, not the stored value.
                val response = repository.getImageCheckCodeByPhoneNumber(phoneNumber)
                repository.wrapResult(response)
            } catch (e: Exception) {
                ThrowableResult(throwable = e.mapTimeoutError())
            }

            withContext(Dispatchers.Main) {
                imageCheckCode.value = result
            }
        }
    }

    fun getTextMessageCheckCode(phoneNumber: String?, checkImgCode: String) {
        viewModelScope.launch {
            val result: Result2<KBaseBean<String>>
            result = try {
                val response = repository.getTextMessageCheckCode(phoneNumber, checkImgCode)
                repository.wrapResult(response)
            } catch (e: Exception) {
                ThrowableResult(throwable = e.mapTimeoutError())
            }

            withContext(Dispatchers.Main) {
                // Same pattern as the other request methods: one result per call, published on the
                // main thread.
                textMessageCheckCode.value = result
            }
        }
    }

    fun getTextMessageCheckCode3(
        phoneNumber: String?,
        source: String,
        constId: String,
        captchaToken: String,
        isSend: Boolean
    ) {
        viewModelScope.launch {
            val result: Result2<KBaseBean<SendSmsCode>>
            result = try {
                // The result type is SendSmsCode and goes to sendSmsCode, not to
                // textMessageCheckCode.
                val response = repository.getTextMessageCheckCode3(phoneNumber, source, constId, captchaToken, isSend)
                repository.wrapResult(response)
            } catch (e: Exception) {
                ThrowableResult(throwable = e.mapTimeoutError())
            }

            withContext(Dispatchers.Main) {
                sendSmsCode.value = result
            }
        }
    }

    fun getUserConfigurationInfo(
        channel: String?,
        tenant: String?,
        urlOrgCode: String?,
        isShowErp: Boolean
    ) {
        viewModelScope.launch {
            val result: Result2<KBaseBean<UserInfoBean>>
            result = try {
                // isShowErp is forwarded unchanged to the repository.
                val response = repository.getUserConfigurationInfo(channel, tenant, urlOrgCode, isShowErp)
                repository.wrapResult(response)
            } catch (e: Exception) {
                ThrowableResult(throwable = e.mapTimeoutError())
            }

            withContext(Dispatchers.Main) {
                // userInfo is written only here, so it reflects the latest finished configuration
                // request.
                userInfo.value = result
            }
        }
    }

    fun login(
        phoneNumber: String?,
        phoneNumberSign: String?,
        tenant: String?,
        authcode: String?,
        authSmsCode: String?
    ) {
        viewModelScope.launch {
            val result: Result2<KBaseBean<LoginResultBean>>
            result = try {
                val response =
                    repository.login(phoneNumber, phoneNumberSign, tenant, authcode, authSmsCode)
                repository.wrapResult(response)
            } catch (e: Exception) {
                ThrowableResult(throwable = e.mapTimeoutError())
            }

            withContext(Dispatchers.Main) {
                // login and login4 both write loginResult, so observers must not assume which
                // method ran.
                loginResult.value = result
            }
        }
    }

    fun login4(
        phoneNumber: String?,
        authcode: String?,
        tenant: String?,
        authSmsCode: String?,
        isError: Boolean
    ) {
        viewModelScope.launch {
            val result: Result2<KBaseBean<LoginResultBean>>
            result = try {
                // isError is forwarded unchanged to login4.
                val response =
                    repository.login4(phoneNumber, authcode, tenant, authSmsCode, isError)
                repository.wrapResult(response)
            } catch (e: Exception) {
                ThrowableResult(throwable = e.mapTimeoutError())
            }

            withContext(Dispatchers.Main) {
                loginResult.value = result
            }
        }
    }

    fun setLoginMode(newLoginModeName: String) {
        // Despite the parameter name, this sets loginMode, not loginModeName.
        loginMode.value = newLoginModeName
    }

    fun setLoginModeName(newLoginModeName: String) {
        // Separate from loginMode, so each of the two values must be set with its own setter.
        loginModeName.value = newLoginModeName
    }
}
