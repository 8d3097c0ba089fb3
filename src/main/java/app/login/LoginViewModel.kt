/*
 * Exposes login-screen state and the results of login, captcha, SMS-code and user-configuration
 * requests as LiveData for a UI to observe. Each request method launches a coroutine in
 * viewModelScope and calls the matching LoginApiManager method. It passes the response through
 * wrapResult and turns any thrown exception into an ErrorResult after toTimeoutIfInterrupted. The
 * outcome is then set on the main thread into a private MutableLiveData, whose read-only LiveData
 * view is public. Plain setters store UI choices such as the phone number and login mode
 * synchronously. No method returns a value, so callers learn outcomes only by observing the
 * matching LiveData.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.LoginApiManager
import app.callback.ErrorResult
import app.callback.Result
import app.json.toTimeoutIfInterrupted
import com.evtevia.trip.business.login.data.LoginResultBean
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.daltaza.fkb.saas.android.bean.SendSmsCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : ViewModel() {

    /**
     * Resolved from LoginApiManager.instance on the first request that needs it; later calls
     * reuse the same instance.
     */
    private val repository by lazy { LoginApiManager.instance }

    /**
     * The next four holders carry UI selections written only through the setters below. LiveData's
     * value setter must run on the main thread, so those setters must be called from it.
     */
    private val mutableLoginMode = MutableLiveData<String>()
    val loginModeEvent: LiveData<String> = mutableLoginMode

    private val mutableLoginModeName = MutableLiveData<String>()
    val loginModeName: LiveData<String> = mutableLoginModeName

    private val mutableLoginModeNameList = MutableLiveData<ArrayList<String>>()
    val loginModeNameList: LiveData<ArrayList<String>> = mutableLoginModeNameList

    private val mutablePhoneNumber = MutableLiveData<String>()
    val phoneEvent: LiveData<String> = mutablePhoneNumber

    /**
     * Written by both login and login4, so an observer cannot tell which call produced a given
     * result.
     */
    private val mutableLoginResult = MutableLiveData<Result<KBaseBean<LoginResultBean>>>()
    val loginResult: LiveData<Result<KBaseBean<LoginResultBean>>> = mutableLoginResult

    private val mutableUserInfo = MutableLiveData<Result<KBaseBean<UserInfoBean>>>()
    val userInfo: LiveData<Result<KBaseBean<UserInfoBean>>> = mutableUserInfo

    private val mutableUserInfoResult = MutableLiveData<Result<KBaseBean<UserInfoBean>>>()
    val userInfoResult: LiveData<Result<KBaseBean<UserInfoBean>>> = mutableUserInfoResult

    /**
     * Fires when the stored user and login data are to be cleared; the login screen does the clearing.
     */
    private val mutableClearUserEvent = MutableLiveData<Boolean>()
    val clearUserEvent: LiveData<Boolean> = mutableClearUserEvent

    fun clearUser() {
        mutableClearUserEvent.value = true
    }

    private val mutableImageCheckCode = MutableLiveData<Result<KBaseBean<String>>>()
    val imageCheckCode: LiveData<Result<KBaseBean<String>>> = mutableImageCheckCode

    private val mutableTextMessageCheckCode = MutableLiveData<Result<KBaseBean<String>>>()
    val textMessageCheckCode: LiveData<Result<KBaseBean<String>>> = mutableTextMessageCheckCode

    /**
     * Shared in the same way by textMessageLogin and textMessageLogin4.
     */
    private val mutableTextMessageLoginResult = MutableLiveData<Result<KBaseBean<LoginResultBean>>>()
    val textMessageLoginResult: LiveData<Result<KBaseBean<LoginResultBean>>> = mutableTextMessageLoginResult

    private val mutableTextMessageCheckCode3 = MutableLiveData<Result<KBaseBean<String>>>()
    private val textMessageCheckCode3: LiveData<Result<KBaseBean<String>>> = mutableTextMessageCheckCode3

    /**
     * Filled by getTextMessageCheckCode3, whose response carries a SendSmsCode body.
     */
    private val mutableSendSmsCode = MutableLiveData<Result<KBaseBean<SendSmsCode>>>()
    val sendSmsCode: LiveData<Result<KBaseBean<SendSmsCode>>> = mutableSendSmsCode

    fun setPhoneNumber(newPhoneNumber: String) {
        mutablePhoneNumber.value = newPhoneNumber
    }

    fun textMessageLogin(phoneNumber: String?,
                         verificationCode: String?,
                         countryCode: String?,
                         countryName: String?,
                         constId: String?) {
        // The coroutine is cancelled when the ViewModel is cleared. Earlier calls are not
        // cancelled, so when two requests overlap both set a value and the one finishing last is
        // left in the LiveData.
        viewModelScope.launch {
            val result = try {
                repository.wrapResult(
                    repository.textMessageLogin(
                        phoneNumber,
                        verificationCode,
                        countryCode,
                        countryName,
                        constId))
            } catch (e: Exception) {
                // Any exception from the request or from wrapResult is caught here, so observers
                // always receive a Result instead of the coroutine failing.
                ErrorResult(throwable = e.toTimeoutIfInterrupted())
            }

            // The LiveData value setter requires the main thread, so the assignment is made inside
            // Dispatchers.Main; every request method below repeats this step.
            withContext(Dispatchers.Main) {
                mutableTextMessageLoginResult.value = result
            }
        }
    }

    /**
     * Same flow as textMessageLogin, but calls textMessageLogin4 without a country name and with a
     * fixed second argument.
     */
    fun textMessageLogin4(phoneNumber: String?,
                          verificationCode: String?,
                          countryCode: String?,
                          constId: String?) {
        viewModelScope.launch {
            val result = try {
                // The literal "3" is passed on every call; only the other four arguments come from
                // the caller.
                repository.wrapResult(repository.textMessageLogin4(
                    phoneNumber, "3", verificationCode, countryCode, constId))
            } catch (e: Exception) {
                ErrorResult(throwable = e.toTimeoutIfInterrupted())
            }

            withContext(Dispatchers.Main) {
                mutableTextMessageLoginResult.value = result
            }
        }
    }

    fun setLoginModeNameList(newLoginModeNameList: ArrayList<String>) {
        mutableLoginModeNameList.value = newLoginModeNameList
    }

    /**
     * Sets the response on imageCheckCode; the phone number is forwarded even when null.
     */
    fun fetchImageCheckCodeByPhoneNumber(phoneNumber: String?) {
        viewModelScope.launch {
            val result = try {
                repository.wrapResult(repository.getImageCheckCodeByPhoneNumber(phoneNumber))
            } catch (e: Exception) {
                ErrorResult(throwable = e.toTimeoutIfInterrupted())
            }

            withContext(Dispatchers.Main) {
                mutableImageCheckCode.value = result
            }
        }
    }

    /**
     * Unlike the phone number, checkImgCode is non-null, so the caller must supply it before the
     * request is made.
     */
    fun fetchTextMessageCheckCode(phoneNumber: String?, checkImgCode: String) {
        viewModelScope.launch {
            val result = try {
                repository.wrapResult(repository.getTextMessageCheckCode(phoneNumber, checkImgCode))
            } catch (e: Exception) {
                ErrorResult(throwable = e.toTimeoutIfInterrupted())
            }

            withContext(Dispatchers.Main) {
                mutableTextMessageCheckCode.value = result
            }
        }
    }

    /**
     * The result goes to sendSmsCode, not to textMessageCheckCode or textMessageCheckCode3;
     * isOverseas is forwarded unchanged.
     */
    fun fetchTextMessageCheckCode3(phoneNumber: String?,
                                 source: String,
                                 constId: String,
                                 captchaToken: String,
                                 isOverseas: Boolean) {
        viewModelScope.launch {
            val result = try {
                repository.wrapResult(
                    repository.getTextMessageCheckCode3(
                        phoneNumber,
                        source,
                        constId,
                        captchaToken,
                        isOverseas))
            } catch (e: Exception) {
                ErrorResult(throwable = e.toTimeoutIfInterrupted())
            }

            withContext(Dispatchers.Main) {
                mutableSendSmsCode.value = result
            }
        }
    }

    /**
     * Sets the response on userInfo; isFirst is only passed through to the repository and is not
     * read by this class.
     */
    fun fetchUserConfigurationInfo(phoneNumber: String?, countryCode: String?, countryName: String?, isFirst: Boolean) =
        fetchUserConfigurationInfo(phoneNumber, countryCode, countryName, isFirst, mutableUserInfo)

    /**
     * The login screen's own request (after a WeChat binding): the same request, its response set on
     * userInfoResult only.
     */
    fun fetchUserInfoResult(phoneNumber: String?, countryCode: String?, countryName: String?, isFirst: Boolean) =
        fetchUserConfigurationInfo(phoneNumber, countryCode, countryName, isFirst, mutableUserInfoResult)

    private fun fetchUserConfigurationInfo(phoneNumber: String?, countryCode: String?, countryName: String?, isFirst: Boolean,
                                           target: MutableLiveData<Result<KBaseBean<UserInfoBean>>>) {
        viewModelScope.launch {
            val result = try {
                repository.wrapResult(
                    repository.getUserConfigurationInfo(
                        phoneNumber,
                        countryCode,
                        countryName,
                        isFirst))
            } catch (e: Exception) {
                ErrorResult(throwable = e.toTimeoutIfInterrupted())
            }

            withContext(Dispatchers.Main) {
                target.value = result
            }
        }
    }

    /**
     * Sets the response on loginResult after the same try, wrap and main-thread steps as the other
     * requests.
     */
    fun login(phoneNumber: String?,
              verificationCode: String?,
              countryCode: String?,
              countryName: String?,
              constId: String?) {
        viewModelScope.launch {
            val result = try {
                repository.wrapResult(
                    repository.login(
                        phoneNumber,
                        verificationCode,
                        countryCode,
                        countryName,
                        constId))
            } catch (e: Exception) {
                ErrorResult(throwable = e.toTimeoutIfInterrupted())
            }

            withContext(Dispatchers.Main) {
                mutableLoginResult.value = result
            }
        }
    }

    /**
     * Differs from login by taking isOverseas instead of countryName; the result lands in the same
     * loginResult.
     */
    fun login4(phoneNumber: String?,
               verificationCode: String?,
               countryCode: String?,
               constId: String?,
               isOverseas: Boolean) {
        viewModelScope.launch {
            val result = try {
                repository.wrapResult(
                    repository.login4(
                        phoneNumber,
                        verificationCode,
                        countryCode,
                        constId,
                        isOverseas))
            } catch (e: Exception) {
                ErrorResult(throwable = e.toTimeoutIfInterrupted())
            }

            withContext(Dispatchers.Main) {
                mutableLoginResult.value = result
            }
        }
    }

    /**
     * Writes loginMode; setLoginModeName below writes loginModeName.
     */
    fun setLoginMode(newLoginModeName: String) {
        mutableLoginMode.value = newLoginModeName
    }

    /**
     * Observers of loginModeName are notified on every call, even when the same string is set
     * again.
     */
    fun setLoginModeName(newLoginModeName: String) {
        mutableLoginModeName.value = newLoginModeName
    }
}
