/*
 * Runs a login screen that needs a phone number, a password, a five-character image code and a
 * ticked agreement box. Text watchers copy each field into the phone, password and code fields and
 * recompute whether the login button is enabled. Each edit that leaves a valid 11-digit phone
 * fetches a new image code through the activity-scoped LoginViewModel. Pressing login first gets a
 * security token in a background task and then calls the view model's login. LiveData observers
 * handle the login outcome (continue, show a captcha popup or report an error), then the user
 * configuration, which opens either the agreement page or the main page before finishing the
 * activity. The onSuccess2 and onFailure2 callbacks, keyed by integer data types, reach the same
 * decisions.
 */
package app.account

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import ui.fragment.BaseFragment
import app.callback.Result
import app.callback.ResultListener
import app.callback.SuccessResult
import app.common.EventBusHelper
import navigation.ActivityJump
import app.common.UserInfoTracker
import app.user.UserManager
import app.dialog.LoadingDialogHelper
import config.ApiPaths
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.json.getAppVersionName
import app.login.auth.LoginModeType
import adapter.FallbackAdapter
import app.config.ServerConfig
import app.captcha.RiskTokenTask
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import app.util.JsonUtils
import app.util.Logger
import app.login.LoginViewModel
import formatter.PhoneInputFormatter
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.trip.business.login.data.LoginResultBean
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.dialog.SelectListMenu
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog
import com.daltaza.fkb.saas.android.view.ClearEditText
import com.daltaza.fkb.saas.android.window.CaptchaPopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号登录页面Fragment
 * 功能：提供手机号+密码+图片验证码登录、用户协议确认、登录问题帮助入口
 */
class AccountLoginFragment2 : BaseFragment(), ResultListener {

    // ==================== 视图引用 ====================
    private lateinit var phoneInputView: ClearEditText
    /**
     * All view fields are lateinit and are assigned only in initView, so any listener or lifecycle
     * call that reaches them before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var passwordInputView: ClearEditText
    private lateinit var codeInputView: ClearEditText
    private lateinit var codeImageView: ImageView
    private lateinit var getCodeView: TextView
    private lateinit var accountProtocolView: View
    private lateinit var passwordEyeView: ImageView
    private lateinit var agreeCheckBox: CheckBox
    private lateinit var loginButton: Button
    private lateinit var forgetPasswordView: TextView
    private lateinit var loginQuestionHintView: TextView
    private lateinit var uuidView: TextView
    private lateinit var switchLoginTypeView: TextView

    // ==================== 状态变量 ====================
    private var passwordVisible = false  // 密码是否可见
    /**
     * Part of the login-button condition; it is set by the checkbox, or preset to true in initData
     * when the protocol preference is stored and the app version has not changed.
     */
    private var agreeChecked = false     // 用户协议是否已勾选

    // ==================== 数据变量 ====================
    private var phone: String = ""       // 手机号
    /**
     * password and verificationCode hold trimmed field text, and phone holds digits with the
     * spaces removed; validation and login read these fields, not the EditText contents.
     */
    private var password: String = ""    // 密码
    private var verificationCode: String = ""  // 验证码
    /**
     * securityToken is filled by the background task in attemptLogin just before login and reused
     * for the user configuration request; captchaToken stays empty until the captcha popup reports
     * a token and is reset after a failed login.
     */
    private var securityToken: String = ""     // 安全令牌
    private var captchaToken: String = ""      // 验证码令牌

    // 可选的登录方式列表
    private val recentAccounts = ArrayList<String>()

    // ==================== 工具类实例（延迟初始化）====================
    private val preferenceUtils: SPUtils by lazy { SPUtils(activity) }
    private val selectMenu: SelectListMenu by lazy { SelectListMenu(requireContext()) }
    private val userManager: UserManager by lazy { UserManager.getInstance(requireContext()) }
    /**
     * Scoped to the hosting activity, so the same instance is shared with SelectLoginDialog and
     * with anything else in that activity; switchToSmsLogin reports the chosen mode through it.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    // ==================== 用户协议点击事件处理 ====================
    private val userAgreementSpan = object : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Opens the service agreement page under ServerConfig.WEB_BASE_URL; this span covers the
            // first bracketed title in the sentence built by setupAgreementText.
            ActivityJump.openProtocol(
                activity,
                "用户服务协议",
                false,
                ServerConfig.WEB_BASE_URL + "questionList/userAgreement"
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        // Runs whenever the span is drawn and forces an underline and a theme-resolved grey,
        // replacing the default link colour.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = requireActivity().resources.getColor(R.color.color_666666, requireActivity().theme)
        }
    }

    /**
     * Styled the same as userAgreementSpan, but it opens the privacy policy page and covers the
     * second bracketed title.
     */
    private val privacySpan: ClickableSpan = object : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(
                activity,
                "隐私政策",
                false,
                ServerConfig.WEB_BASE_URL + "questionList/privacy"
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = requireActivity().resources.getColor(R.color.color_666666, requireActivity().theme)
        }
    }

    // 手机号输入格式化工具
    private val phoneFormatWatcher: PhoneInputFormatter by lazy { PhoneInputFormatter(phoneInputView) }

    // ==================== 密码输入监听器 ====================
    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Stores the trimmed password and re-evaluates the full rule: phone of exactly 11 digits,
        // password of at least 8 characters, code of exactly 5 characters, and agreement ticked.
        // Example: with phone 13812345678, code ab12c and the box ticked, a 7-character password
        // keeps the button disabled and the 8th character enables it.
        override fun afterTextChanged(s: Editable) {
            password = s.toString().trim()
            loginButton.isEnabled = !TextUtils.isEmpty(phone) &&
                    phone.length == 11 &&
                    !TextUtils.isEmpty(password) && password.length >= 8 &&
                    !TextUtils.isEmpty(verificationCode) && verificationCode.length == 5 &&
                    agreeChecked
        }
    }

    // ==================== 验证码输入监听器 ====================
    private val codeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Same enable rule as passwordWatcher, triggered by the code field; a sixth character
            // disables the button again because the code length must equal 5.
            verificationCode = s.toString().trim()
            loginButton.isEnabled = !TextUtils.isEmpty(phone) &&
                    phone.length == 11 &&
                    !TextUtils.isEmpty(password) && password.length >= 8 &&
                    !TextUtils.isEmpty(verificationCode) && verificationCode.length == 5 &&
                    agreeChecked
        }
    }

    /**
     * Built once on first use with the project's JsonAdapterFactory, and used only to back
     * userInfoJsonAdapter.
     */
    private val moshi: Moshi by lazy { Moshi.Builder().add(FallbackAdapter()).build() }

    // 用户信息序列化适配器
    private val userInfoJsonAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        // The KBaseBean<UserInfoBean> type is spelled out with newParameterizedType because the
        // type argument is erased at runtime.
        val type = Types.newParameterizedType(KBaseBean::class.java, UserInfoBean::class.java)
        moshi.adapter<KBaseBean<UserInfoBean>>(type)
    }

    /**
     * Ticking the box enables login under the watchers' rule: an 11-digit phone, a password of at
     * least 8 characters and a 5-character code. Unticking always disables the button, and the
     * early return still reports the click to analytics.
     */
    @SensorsDataInstrumented
    private fun onAgreementChecked(checkBox: CompoundButton, isChecked: Boolean) {
        agreeChecked = isChecked
        if (isChecked) {
            if (phone.length != 11 || password.length < 8 || verificationCode.length != 5) {
                loginButton.isEnabled = false
                SensorsDataAutoTrackHelper.trackViewOnClick(checkBox)
                return
            }
            loginButton.isEnabled = true
        } else {
            loginButton.isEnabled = false
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(checkBox)
    }

    /**
     * 切换密码可见性
     * 点击眼睛图标时，切换密码显示/隐藏状态
     */
    @SensorsDataInstrumented
    private fun togglePasswordVisibility(view: View) {
        // Flips the flag, then swaps the eye icon and the inputType constant together.
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            passwordEyeView.setImageResource(R.drawable.icon_pwd_show)
            passwordInputView.inputType = 0x00000091 // 显示密码
        } else {
            passwordEyeView.setImageResource(R.drawable.icon_pwd_hide)
            passwordInputView.inputType = 0x00000081 // 隐藏密码
        }
        // Setting a password inputType can switch the field to a monospace typeface, so the
        // default typeface is restored; the cursor is then placed at the length of the stored
        // password.
        passwordInputView.typeface = Typeface.DEFAULT
        passwordInputView.setSelection(password.length)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 显示登录方式选择对话框
     */
    @SensorsDataInstrumented
    private fun showLoginTypeDialog(view: View) {
        // Shows the dialog only while a context exists, passing the recentAccounts list kept
        // filled by the loginModeNameList observer and the shared view model.
        context?.let { ctx ->
            val selectLoginDialog = SelectLoginDialog(ctx, recentAccounts, loginViewModel)
            selectLoginDialog.show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // ==================== 私有方法 ====================

    /**
     * 发起登录请求
     * 登录前会先获取安全令牌
     */
    @SensorsDataInstrumented
    private fun attemptLogin(view: View) {
        // Checks run in order and stop at the first failure with a toast: empty phone, phone not
        // 11 digits, empty password, empty code. Only emptiness is checked for password and code
        // here, and each early return still reports the click.
        when {
            TextUtils.isEmpty(phone) -> {
                // 请输入手机号
                ToastUtils2.showToast(R.string.feedback_tel_null)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            phone.length != 11 -> {
                // 手机号格式错误
                ToastUtils2.showToast(R.string.toast_feedback_tel_error)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            TextUtils.isEmpty(password) -> {
                // 请输入密码
                ToastUtils2.showToast(R.string.label_password_isEmpty)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            TextUtils.isEmpty(verificationCode) -> {
                // 请输入验证码
                ToastUtils2.showToast("请输入验证码！")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
        }

        // 上报统计事件
        val trackEventBuilder = TrackEvent()
        // The password-login event is tracked before the request starts, so it is recorded even if
        // the token or login later fails.
        trackEventBuilder.eventId = "s_login_userPwd"
        trackEventBuilder.eventName = "登录_登录_密码登录事件"
        EventTracker.track(trackEventBuilder)

        // 显示Loading加载框
        LoadingDialogHelper.showInternal(requireContext())
        // The loading dialog shown just before is closed here only on token failure; on success it
        // stays open until a login or user-info outcome dismisses it. The token is kept because
        // fetchUserConfigurationInfo needs it again after login.
        RiskTokenTask.create().run {
            setCallback { token ->
                securityToken = token
                loginViewModel.login(phone, password, verificationCode, securityToken, captchaToken)
            }
            setCancelListener {
                // 获取安全令牌失败
                dismissLoading()
            }
            execute()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 打开登录帮助页面
     */
    @SensorsDataInstrumented
    private fun openLoginHelp(view: View) {
        // Opens the login-help page built from the shared base URL and
        // ApiPaths.questionListLoginPath.
        ActivityJump.openWebPage(
            requireActivity(),
            "登录有问题",
            ServerConfig.WEB_BASE_URL + ApiPaths.questionListLoginPath
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 请求验证码
     */
    @SensorsDataInstrumented
    private fun requestVerificationCode(view: View) {
        // Reached from both the get-code text and the code image. It applies the same phone checks
        // as login, then clears the code, which runs codeWatcher and disables the button until a
        // new 5-character code is typed.
        when {
            TextUtils.isEmpty(phone) -> {
                ToastUtils2.showToast("请输入手机号！")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            phone.length != 11 -> {
                ToastUtils2.showToast("手机号格式错误！")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
        }

        verificationCode = ""
        codeInputView.setText("")
        loginViewModel.fetchImageCheckCodeByPhoneNumber(phone)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 验证码验证回调
     */
    private fun onCaptchaVerified(token: String) {
        // Stores the token for the next login call and clicks the code image programmatically,
        // which runs requestVerificationCode. With a valid phone, the code field is cleared and a
        // new image is fetched, so the user must type a fresh code and press login again.
        captchaToken = token
        // 触发重新获取图片验证码
        codeImageView.performClick()
    }

    /**
     * 请求结果回调
     */
    override fun onSuccess2(data: Any?, dataType: Int) {
        // Dispatches on dataType: 1 carries a LoginInfoBean, 30 a base64 image string, and 40 runs
        // the post-login navigation; other values are ignored. The type-1 branch mirrors the
        // loginResult observer in initListener.
        when (dataType) {
            1 -> {
                // 登录结果
                val loginInfo = data as LoginInfoBean
                // A response without data closes the loading dialog and returns here.
                val loginData = loginInfo.data ?: run {
                    LoadingDialogHelper.dismissWithDelay()
                    return
                }
                val code = loginData.code

                // An empty code and "0" both continue to the user configuration request with the
                // returned userId. "-3" closes the loading dialog and shows the captcha popup; any
                // other code closes it and shows the server message.
                when {
                    TextUtils.isEmpty(code) -> {
                        loginViewModel.fetchUserConfigurationInfo(
                            loginData.userId.toString(),
                            securityToken,
                            captchaToken,
                            false
                        )
                    }
                    code == "0" -> {
                        loginViewModel.fetchUserConfigurationInfo(
                            loginData.userId.toString(),
                            securityToken,
                            captchaToken,
                            false
                        )
                    }
                    code == "-3" -> {
                        // 需要验证码验证
                        LoadingDialogHelper.dismissWithDelay()
                        activity?.let { act ->
                            val captchaPopup = CaptchaPopupView(act)
                            captchaPopup.setCaptchaListener { token ->
                                onCaptchaVerified(token)
                            }
                            XPopup.Builder(act)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(captchaPopup)
                                .show()
                        }
                    }
                    else -> {
                        // 登录失败
                        LoadingDialogHelper.dismissWithDelay()
                        ToastUtils2.showToast(loginData.msg)
                    }
                }
            }
            30 -> {
                // 验证码图片
                val base64 = data as String
                if (TextUtils.isEmpty(base64)) return
                // The image may arrive as a data URL, so the PNG data-URL prefix is stripped
                // before base64 decoding; if decodeByteArray returns null, the previous image
                // stays.
                val imageBytes = Base64.decode(base64.replace("data:image/png;base64,", ""), Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                if (bitmap != null) {
                    codeImageView.setImageBitmap(bitmap)
                }
            }
            40 -> {
                // 关闭加载框后跳转
                LoadingDialogHelper.dismissAndRun(0L) {
                    activity?.let { act ->
                        if (userManager.agreeProtocol == 0) {
                            ActivityJump.openProtocol(
                                act,
                                "用户协议",
                                true,
                                ServerConfig.WEB_BASE_URL + "questionList/userAgree"
                            )
                        } else {
                            ActivityJump.openIndex(act, true)
                        }
                        userManager.saveUsernamePref(phone)
                        // initData reads this flag on a later launch of the same version to hide
                        // the agreement row and pre-tick the agreement.
                        preferenceUtils.put("app_user_protocol", true)
                        EventTracker.setUserId(userManager.userId2.toString())
                        act.finish()
                    }
                }
            }
        }
    }

    /**
     * 请求失败回调
     */
    override fun onFailure2(errorCode: Int) {
        // Every failure closes the loading dialog; only error code 1 also drops the captcha token,
        // clears the code field and fetches a new image for the current phone.
        LoadingDialogHelper.dismissWithDelay()
        when (errorCode) {
            1 -> {
                // 登录失败，刷新验证码
                captchaToken = ""
                codeInputView.setText("")
                loginViewModel.fetchImageCheckCodeByPhoneNumber(phone)
            }
        }
    }

    /**
     * Fetches a new image only for an 11-digit phone and does nothing otherwise.
     */
    fun refreshCaptcha() {
        if (!TextUtils.isEmpty(phone) && phone.length == 11) {
            loginViewModel.fetchImageCheckCodeByPhoneNumber(phone)
        }
    }

    /**
     * 隐藏Loading加载框
     */
    private fun dismissLoading() {
        LoadingDialogHelper.dismissWithDelay()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    /**
     * Wires every listener and observer. The view fields must already be assigned by initView, and
     * the prefill below shows a number only if phone already holds the one initData loads from
     * UserManager.
     */
    override fun bindListeners() {
        loginButton.setOnClickListener { v -> attemptLogin(v) }
        forgetPasswordView.setOnClickListener { v -> openForgetPasswordPage(v) }
        loginQuestionHintView.setOnClickListener { v -> openLoginHelp(v) }

        // 验证码图片和获取验证码按钮点击事件
        val getImageCodeClickListener = View.OnClickListener { v -> requestVerificationCode(v) }
        // The text button and the image share one listener, which is what lets onCaptchaVerified
        // request a new image by clicking the image.
        getCodeView.setOnClickListener(getImageCodeClickListener)
        codeImageView.setOnClickListener(getImageCodeClickListener)

        // 用户协议勾选事件
        agreeCheckBox.setOnCheckedChangeListener { compoundButton, b -> onAgreementChecked(compoundButton, b) }

        // 密码可见性切换
        passwordEyeView.setOnClickListener { view -> togglePasswordVisibility(view) }

        // 手机号输入格式化
        phoneFormatWatcher.setGroupSizes(intArrayOf(3, 4, 4))
        phoneFormatWatcher.setTextChangeListener(object : PhoneInputFormatter.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Strips the spaces the 3-4-4 formatter inserts, so "138 1234 5678" becomes
                // 13812345678. Every edit that leaves 11 digits fetches a fresh image code and
                // passes the number to the view model; any other length only disables the button.
                phone = s.toString().trim().replace(" ", "")
                if (TextUtils.isEmpty(phone) || phone.length != 11) {
                    loginButton.isEnabled = false
                } else {
                    loginButton.isEnabled = !TextUtils.isEmpty(password) && password.length >= 8 &&
                            !TextUtils.isEmpty(verificationCode) && verificationCode.length == 5 &&
                            agreeChecked
                    // 获取图片验证码
                    loginViewModel.fetchImageCheckCodeByPhoneNumber(phone)
                    loginViewModel.setPhoneNumber(phone)
                }
            }
        })
        // 设置已保存的手机号
        if (!TextUtils.isEmpty(phone)) {
            // This text is written before phoneFormatWatcher is attached, so the prefill triggers
            // no image-code fetch. onHiddenChanged and onMessageEvent set text after attachment,
            // so they do trigger one.
            phoneInputView.setText(formatPhoneNumber(phone))
            phoneInputView.setSelection(formatPhoneNumber(phone).length)
        }
        // 添加输入监听
        phoneInputView.addTextChangedListener(phoneFormatWatcher)

        // 密码输入监听
        passwordInputView.addTextChangedListener(passwordWatcher)

        // 验证码输入监听
        codeInputView.addTextChangedListener(codeWatcher)

        // 切换登录方式
        switchLoginTypeView.setOnClickListener { view -> showLoginTypeDialog(view) }

        // The observers are bound to the fragment view's lifecycle, so they are removed when the
        // view is destroyed and stay active while this fragment is hidden.
        activity?.let { act ->
            // 观察登录方式列表
            loginViewModel.loginModeNameList.observe(viewLifecycleOwner, Observer<MutableList<String>> { list ->
                if (list != null && list.size > 0) {
                    // A null or empty list leaves the previous entries in place.
                    recentAccounts.clear()
                    recentAccounts.addAll(list)
                }
            })

            // 观察登录结果
            val staleLoginResult = loginViewModel.loginResult.value
            loginViewModel.loginResult.observe(viewLifecycleOwner, Observer<Result<KBaseBean<LoginResultBean>>> { result ->
                if (result != null && result === staleLoginResult) return@Observer
                if (result is SuccessResult<*>) {
                    // On success, the response is first saved as a LoginInfoBean, with empty
                    // strings and 0 replacing nulls, and the raw token is saved separately.
                    val res = result.result
                    res?.data?.let { data ->
                        val loginInfo = LoginInfoBean()
                        val dataBean = LoginInfoBean.DataBean()
                        dataBean.msg = data.msg ?: ""
                        dataBean.code = data.code ?: ""
                        dataBean.token = data.token ?: ""
                        dataBean.userId = data.userId ?: 0
                        loginInfo.data = dataBean
                        userManager.saveLoginInfo(loginInfo)
                        userManager.saveToken(data.token)
                    }

                    val responseData = res?.data
                    val userId = responseData?.userId.toString()
                    val code = responseData?.code
                    // Uses the same outcome rules as the type-1 branch of onSuccess2: an empty or
                    // "0" code continues to user configuration, "-3" opens the captcha popup, and
                    // anything else shows the message.
                    when {
                        TextUtils.isEmpty(code) -> {
                            loginViewModel.fetchUserConfigurationInfo(userId, securityToken, captchaToken, false)
                        }
                        code == "0" -> {
                            loginViewModel.fetchUserConfigurationInfo(userId, securityToken, captchaToken, false)
                        }
                        code == "-3" -> {
                            LoadingDialogHelper.dismissWithDelay()
                            val captchaPopup = CaptchaPopupView(act)
                            captchaPopup.setCaptchaListener { token -> onCaptchaVerified(token) }
                            XPopup.Builder(act)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(captchaPopup)
                                .show()
                        }
                        else -> {
                            LoadingDialogHelper.dismissWithDelay()
                            responseData?.msg?.let { ToastUtils2.showToast(it) }
                        }
                    }
                } else {
                    // 登录失败
                    LoadingDialogHelper.dismissWithDelay()
                    result?.result?.msg?.let { ToastUtils2.showToast(it) }
                    // Any non-success result discards the captcha token and the typed code and
                    // loads a new image, so the next attempt starts from a fresh code.
                    captchaToken = ""
                    codeInputView.setText("")
                    loginViewModel.fetchImageCheckCodeByPhoneNumber(phone)
                }
            })

            // 观察用户信息返回
            val staleUserInfo = loginViewModel.userInfo.value
            loginViewModel.userInfo.observe(viewLifecycleOwner, Observer<Result<KBaseBean<UserInfoBean>>> { result ->
                if (result != null && result === staleUserInfo) return@Observer
                LoadingDialogHelper.dismissWithDelay(0L)
                if (result is SuccessResult<*>) {
                    val userInfoBean = result.result
                    userInfoBean?.let {
                        // The Moshi-typed response is serialized to JSON and read back with Gson
                        // as UserSettingBean, which maps between the two bean types by JSON field
                        // name.
                        val json = userInfoJsonAdapter.toJson(it)
                        Logger.logInfo("AccountFragment", "用户配置信息 = $json")
                        val userSetting = JsonUtils.fromJsonType(json, object : TypeToken<UserSettingBean>() {}.type) as UserSettingBean?
                        // 统计用户信息
                        UserInfoTracker.logLoginUserInfo(userSetting)
                        userManager.saveUserSetting(userSetting)
                    }

                    // 判断协议状态
                    val agreeProtocolStatus = result.result?.data?.user?.agreeProtocol ?: 1
                    // A missing user or agreeProtocol value defaults to 1 and leads straight to
                    // the main page; only an explicit 0 opens the agreement page.
                    if (agreeProtocolStatus == 0) {
                        // 未同意协议，先跳转到用户协议页面
                        ActivityJump.openProtocol(
                            act,
                            "用户协议",
                            true,
                            ServerConfig.WEB_BASE_URL + "questionList/userAgree"
                        )
                    } else {
                        // 已同意协议，直接跳转到主页
                        ActivityJump.openIndex(act, true)
                    }

                    userManager.saveUsernamePref(phone)
                    preferenceUtils.put("app_user_protocol", true)
                    EventTracker.setUserId(userManager.userId2.toString())
                    // The activity finishes only after the next page has been started and the
                    // username, protocol flag and analytics user id are stored.
                    act.finish()
                } else {
                    // 获取用户信息失败
                    result?.result?.msg?.let { ToastUtils2.showToast(it) }
                    Logger.printStackTrace(result.throwable)
                }
            })

            // 图片验证码
            loginViewModel.imageCheckCode.observe(viewLifecycleOwner, Observer<Result<KBaseBean<String>>> { result ->
                LoadingDialogHelper.dismissWithDelay()
                // Decodes the image the same way as dataType 30 in onSuccess2; the loading dialog
                // is dismissed first whether or not the fetch succeeded.
                if (result is SuccessResult<*>) {
                    val data = result.result?.data ?: ""
                    if (TextUtils.isEmpty(data)) return@Observer
                    val imageBytes = Base64.decode(data.replace("data:image/png;base64,", ""), Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    if (bitmap != null) {
                        codeImageView.setImageBitmap(bitmap)
                    }
                } else {
                    // 验证码获取失败
                    result.result?.msg?.let { ToastUtils2.showToast(it) }
                }
            })
        }
    }

    /**
     * 创建用户协议富文本
     * @param view 包含协议文本的布局
     */
    private fun setupAgreementText(view: View) {
        val agreementTextView = view.findViewById<TextView>(R.id.check_the_agreement)
        val language = SpannableString("我已阅读并同意《用户服务协议》和《隐私政策》")
        // The offsets index the fixed sentence: 7 to 15 covers the first bracketed title including
        // both brackets, and 16 to the length (22) covers the second. Each range gets both an
        // underline and its click span.
        language.setSpan(UnderlineSpan(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        language.setSpan(UnderlineSpan(), 16, language.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        language.setSpan(userAgreementSpan, 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        language.setSpan(privacySpan, 16, language.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        agreementTextView.text = language
        // A transparent highlight stops a coloured block from appearing on tap, and
        // LinkMovementMethod is what delivers touches to the ClickableSpans.
        agreementTextView.setHighlightColor(Color.TRANSPARENT)
        agreementTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    // ==================== 生命周期方法 ====================

    override fun initData() {
        // 获取已保存的手机号
        phone = userManager.usernamePref

        // Falls back to a literal version name when no activity is attached.
        val currentVersion = activity?.getAppVersionName() ?: "2.8.2"
        val savedVersion = preferenceUtils.getString("login_old_version", "")
        val isSameVersion = currentVersion == savedVersion

        // The agreement row is hidden only when the stored version matches and the protocol flag
        // is true. A changed or first-seen version is stored and the row is shown, and
        // agreeChecked then stays false until the box is ticked.
        if (isSameVersion) {
            // 版本未更新，检查用户是否已同意协议
            if (preferenceUtils.getBoolean("app_user_protocol", false)) {
                agreeChecked = true
                accountProtocolView.visibility = View.GONE
            } else {
                accountProtocolView.visibility = View.VISIBLE
            }
        } else {
            // 版本已更新，需要重新同意协议
            preferenceUtils.put("login_old_version", currentVersion)
            accountProtocolView.visibility = View.VISIBLE
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Registers for onMessageEvent; the matching unregister is in onDestroy.
        EventBusHelper.register(this)

        // 初始化视图引用
        phoneInputView = view.findViewById<ClearEditText>(R.id.account_input_phone_view)
        passwordInputView = view.findViewById<ClearEditText>(R.id.account_input_pwd_view)
        codeInputView = view.findViewById<ClearEditText>(R.id.fa_input_code_view)
        codeImageView = view.findViewById<ImageView>(R.id.fa_image_code_view)
        getCodeView = view.findViewById<TextView>(R.id.fa_get_code_view)
        accountProtocolView = view.findViewById<View>(R.id.fa_account_protocol)
        passwordEyeView = view.findViewById<ImageView>(R.id.ivEye)
        agreeCheckBox = view.findViewById<CheckBox>(R.id.check)
        loginButton = view.findViewById<Button>(R.id.fa_account_login_view)
        forgetPasswordView = view.findViewById<TextView>(R.id.account_forget_pwd_view)
        loginQuestionHintView = view.findViewById<TextView>(R.id.account_login_question_hint_view)
        uuidView = view.findViewById<TextView>(R.id.fa_uuid_view)
        switchLoginTypeView = view.findViewById<TextView>(R.id.fa_switch_login_type_view)

        // 设置用户协议富文本
        setupAgreementText(view)

        // 切换到短信登录
        view.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener { v -> switchToSmsLogin(v) }
    }

    /**
     * 切换到短信登录模式
     */
    @SensorsDataInstrumented
    private fun switchToSmsLogin(view: View) {
        // Only records the SMS mode label in the shared view model; this fragment does not switch
        // any views itself.
        loginViewModel.setLoginModeName(LoginModeType.SMS.label)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Detaches the phone and password watchers, which reference this fragment's fields and
        // views.
        phoneInputView.removeTextChangedListener(phoneFormatWatcher)
        passwordInputView.removeTextChangedListener(passwordWatcher)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Going hidden saves a complete 11-digit phone. Becoming visible reloads the saved number
        // and rewrites the field, which runs the phone watcher and fetches a new image. If the
        // saved number is empty, phone becomes empty while the field keeps its text until the next
        // edit.
        if (hidden) {
            if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                userManager.saveUsernamePref(phone)
            }
        } else {
            phone = userManager.usernamePref
            if (!TextUtils.isEmpty(phone)) {
                phoneInputView.setText(formatPhoneNumber(phone))
                phoneInputView.setSelection(formatPhoneNumber(phone).length)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Message) {
        // Only messages whose what equals this constant are handled, on the main thread because of
        // ThreadMode.MAIN; with an empty saved number, phone is cleared and the field is left
        // unchanged.
        if (msg.what == 1048576) {
            // 接收到消息后刷新手机号
            phone = userManager.usernamePref
            if (TextUtils.isEmpty(phone)) return
            phoneInputView.setText(formatPhoneNumber(phone))
            phoneInputView.setSelection(formatPhoneNumber(phone).length)
        }
    }

    // ==================== 工具方法 ====================

    /**
     * 格式化手机号显示
     * 按 3-4-4 分段，段间插入空格
     */
    private fun formatPhoneNumber(phone: String?): String {
        // Null or empty input returns "". Both checks use the original length: more than 3
        // characters inserts a space at index 3, and more than 8 inserts one at builder index 8.
        // Example: 13812345678 becomes "138 12345678", then "138 1234 5678"; 13812 becomes "138
        // 12".
        if (TextUtils.isEmpty(phone)) return phone ?: ""
        val phoneBuilder = StringBuilder(phone ?: "")
        if ((phone?.length ?: 0) > 3) {
            phoneBuilder.insert(3, " ")
        }
        if ((phone?.length ?: 0) > 8) {
            phoneBuilder.insert(8, " ")
        }
        return phoneBuilder.toString()
    }

    /**
     * 跳转到忘记密码页面
     */
    @SensorsDataInstrumented
    private fun openForgetPasswordPage(view: View) {
        // Passes -1 and the current digits-only phone to the forget-password page.
        ActivityJump.openForgetPwWithData(requireActivity(), -1, phone)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // ==================== 对象声明 ====================

    companion object
}
