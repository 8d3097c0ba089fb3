/*
 * Runs the phone-and-password login screen: it validates input, gates submission behind a slider
 * captcha, and hands credentials to the shared LoginViewModel. Submitting a login takes several
 * steps: the button click opens a captcha, the captcha token starts a BackgroundTask whose result
 * becomes the session key, and login4 sends the phone, password, key and token. The login result
 * then either fetches user configuration, asks for a second captcha when the code is "-3", or
 * shows the server message. The user-info result saves settings and opens the agreement or main
 * page before finishing the host activity. The ResultListener callbacks repeat the same routing
 * for requests reported through startFrom codes 1 and 40.
 */
package app.account

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.os.Process
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.config.ServerConfig
import app.login.auth.LoginModeType
import ui.fragment.BaseFragment
import app.callback.ResultListener
import app.callback.SuccessResult
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.daltaza.fkb.saas.android.SgccApplication
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.dialog.SelectListMenu
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog
import com.daltaza.fkb.saas.android.view.ClearEditText
import com.daltaza.fkb.saas.android.window.CaptchaPopupView
import app.common.EventBusHelper
import navigation.ActivityJump
import app.common.UserInfoTracker
import app.user.UserManager
import app.json.getAppVersionName
import app.dialog.LoadingDialogHelper
import config.ApiPaths
import formatter.PhoneInputFormatter
import adapter.FallbackAdapter
import app.login.LoginViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.captcha.RiskTokenTask
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import app.util.JsonUtils
import app.util.Logger
import app.util.ProcessLogDumper
import java.io.File

/**
 * Holds the typed phone, password, session key and captcha token as fields, because the later
 * asynchronous callbacks read them again to build follow-up requests.
 */
class AccountLoginFragment : BaseFragment(), ResultListener {

    companion object {

    }

    override fun getLayoutId(): Int = R.layout.fragment_sliding_block_account

    private lateinit var phoneInputView: ClearEditText

    private lateinit var passwordInputView: ClearEditText

    private lateinit var protocolView: View

    private lateinit var passwordEyeView: ImageView

    private lateinit var agreeCheckBox: CheckBox

    private lateinit var loginButton: Button

    private lateinit var forgetPasswordView: TextView

    private lateinit var loginQuestionHintView: TextView

    private lateinit var uuidView: TextView

    private lateinit var switchLoginTypeView: TextView

    private var passwordVisible = false

    /**
     * Takes part in every button-enable check; initData sets it from the saved protocol flag and
     * the agreement checkbox updates it.
     */
    private var agreeProtocol = false

    /**
     * Holds digits only: the phone watcher strips the spaces that the 3-4-4 formatting inserts, so
     * the length check of 11 applies to the bare number.
     */
    private var tel = ""

    private var password = ""

    /**
     * Comes from the BackgroundTask result after the first captcha and is sent again with every
     * later login and configuration request.
     */
    private var sessionKey = ""

    /**
     * Keeps the most recent captcha token for configuration fetches; a failed login result or
     * onFailure with startFrom 1 clears it.
     */
    private var token = ""

    /**
     * Filled from loginModeNameList and handed to SelectLoginDialog. It is replaced only when a
     * non-empty list arrives, so an empty update keeps the previous entries.
     */
    private val accountList = arrayListOf<String>()

    private val viewModel: LoginViewModel by activityViewModels()

    private val spUtils: SPUtils by lazy { SPUtils(getHostActivity()) }

    private val selectListMenu: SelectListMenu by lazy { SelectListMenu(requireContext()) }

    private val userManager: UserManager by lazy {
        UserManager.getInstance(requireContext())
    }


    /**
     * Clickable link over the service-agreement part of the consent text; it opens the agreement
     * web page relative to ServerConfig.WEB_BASE_URL.
     */
    private val agreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(
                getHostActivity(),
                "用户服务协议",
                false,
                ServerConfig.WEB_BASE_URL + "questionList/userAgreement"
            )
        }

        // Forces an underline and a grey link colour so the span does not use the default link
        // colour of the theme.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = requireActivity().resources.getColor(R.color.color_666666, requireActivity().theme)
        }
    }

    private val privacySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(getHostActivity(), "隐私政策", false, ServerConfig.WEB_BASE_URL + "questionList/privacy")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = requireActivity().resources.getColor(R.color.color_666666, requireActivity().theme)
        }
    }

    /**
     * Created lazily because phoneInputView is lateinit and is assigned only in initView; touching
     * this before then would throw.
     */
    private val phoneInputHelper: PhoneInputFormatter by lazy { PhoneInputFormatter(phoneInputView) }

    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // The button becomes enabled only when the stored phone has exactly 11 digits, the trimmed
        // password has at least 8 characters and the protocol is agreed; for example a 7-character
        // password keeps it disabled.
        override fun afterTextChanged(s: Editable) {
            password = s.toString().trim()
            loginButton.isEnabled =
                !TextUtils.isEmpty(tel) && tel.length == 11 && !TextUtils.isEmpty(password) && password.length >= 8 && agreeProtocol
        }
    }

    /**
     * Moshi adapter used only to turn a KBaseBean<UserInfoBean> back into JSON, so that Gson can
     * read the same data as a UserSettingBean.
     */
    private val moshi: Moshi by lazy { Moshi.Builder().add(FallbackAdapter()).build() }

    private val userInfoJsonAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        moshi.adapter(
            Types.newParameterizedType(
                KBaseBean::class.java,
                UserInfoBean::class.java
            )
        )
    }

    /**
     * Time of the last accepted login tap, compared against minSubmitIntervalMs to drop taps that
     * come in quick succession.
     */
    private var lastSubmitTime: Long = 0L

    private val minSubmitIntervalMs = 500

    /**
     * Binds the views and registers with EventBus; onDestroy undoes this registration, so both
     * calls must stay paired.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventBusHelper.register(this)

        phoneInputView = view.findViewById(R.id.account_input_phone_view)
        passwordInputView = view.findViewById(R.id.account_input_pwd_view)
        protocolView = view.findViewById(R.id.fa_account_protocol)
        passwordEyeView = view.findViewById(R.id.ivEye)
        agreeCheckBox = view.findViewById(R.id.check)
        loginButton = view.findViewById(R.id.fa_account_login_view)
        forgetPasswordView = view.findViewById(R.id.account_forget_pwd_view)
        loginQuestionHintView = view.findViewById(R.id.account_login_question_hint_view)
        uuidView = view.findViewById(R.id.fa_uuid_view)
        switchLoginTypeView = view.findViewById(R.id.fa_switch_login_type_view)
        initAgreementText(view)
        // Tapping the SMS entry only changes the mode name in the shared ViewModel; whoever
        // observes that value performs the actual switch.
        view.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener {
            viewModel.setLoginModeName(LoginModeType.SMS.label)
        }
    }

    /**
     * Builds the consent sentence with two clickable spans. Counting characters from 0, 《用户服务协议》
     * runs from index 7 to 14, so 7..15 covers it, and 《隐私政策》 runs from 16 to the end at 22.
     */
    private fun initAgreementText(view: View) {
        val checkAgreementTextView = view.findViewById<TextView>(R.id.check_the_agreement)
        val spannableString = SpannableString("我已阅读并同意《用户服务协议》和《隐私政策》")
        spannableString.setSpan(UnderlineSpan(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), 16, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(agreementSpan, 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacySpan, 16, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        checkAgreementTextView.text = spannableString
        // A transparent highlight hides the coloured flash that appears when a span is pressed.
        checkAgreementTextView.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod is required for ClickableSpan taps to reach onClick; without it the
        // text is not clickable.
        checkAgreementTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Decides whether to show the protocol area again. The first run after a version change always
     * shows it and leaves agreeProtocol false, even if the user agreed earlier.
     */
    override fun initData() {
        tel = userManager.usernamePref
        val appVersionStr = getHostActivity()?.let { it.getAppVersionName() } ?: "2.7.0"
        // Compares the current version name with the one saved at the last login screen; an empty
        // saved value never matches a real version.
        val versionFlag = appVersionStr == spUtils.getString("login_old_version", "")
        if (!versionFlag) {
            spUtils.putString("login_old_version", appVersionStr)
            protocolView.visibility = View.VISIBLE
        } else {
            // The "app_user_protocol" flag is written true only after a successful login, so
            // agreement is remembered only across launches of the same version.
            if (spUtils.getBoolean("app_user_protocol", false)) {
                agreeProtocol = true
                protocolView.visibility = View.INVISIBLE
            } else {
                protocolView.visibility = View.VISIBLE
            }
        }
    }

    override fun bindListeners() {
        // Validates the stored phone and password, and reports the first problem found as a toast
        // before any network work begins.
        loginButton.setOnClickListener {
            if (TextUtils.isEmpty(tel)) {
                ToastUtils2.showRes(R.string.feedback_tel_null)
                return@setOnClickListener
            } else if (tel.length != 11) {
                ToastUtils2.showRes(R.string.toast_feedback_tel_error)
                return@setOnClickListener
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils2.showRes(R.string.label_password_isEmpty)
                return@setOnClickListener
            }

            // 登录事件埋点： 密码登录事件
            val trackEvent = TrackEvent()
            // This tracking event fires on every tap that passes validation, including taps that
            // the debounce check below then drops.
            trackEvent.eventKey = "s_login_userPwd"
            trackEvent.eventName = "登录_登录_密码登录事件"
            EventTracker.track(trackEvent)

            // 防抖：如果短时间内多次提交，则忽略
            val now = System.currentTimeMillis()
            // Example: a tap at 1000 ms followed by one at 1300 ms gives a 300 ms gap, which is
            // under 500, so the second tap is ignored and lastSubmitTime stays 1000.
            if (now - lastSubmitTime < minSubmitIntervalMs) {
                return@setOnClickListener
            }
            lastSubmitTime = now

            // Disables the button until the captcha dialog reports it is showing, so a second tap
            // cannot start a second popup while this one is opening.
            loginButton.isEnabled = false
            val captchaPopupView = CaptchaPopupView(requireContext())
            captchaPopupView.setCaptchaListener { token ->
                LoadingDialogHelper.showLoading(requireActivity())
                // The captcha token is available only inside this callback, so the session key
                // request and the login both run from here in that order; doLogin must not run
                // before sessionKey is set.
                RiskTokenTask.create().apply {
                    setCallback {
                        this@AccountLoginFragment.token = token
                        sessionKey = it
                        // resendCode is false on the first attempt; only a retry after a "-3"
                        // result sends true.
                        doLogin(token, false)
                    }
                }.execute()
            }
            captchaPopupView.setDialogShowListener {
                loginButton.isEnabled = true
            }
            XPopup.Builder(getHostActivity()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(captchaPopupView).show()
            if (SgccApplication.isDebugBuild) {
                val pid = Process.myPid()
                val dumpResult = StringBuilder()
                ProcessLogDumper.dump(pid, dumpResult)
                context?.let {
                    val path = it.getExternalFilesDir(null)?.path ?: return@let
                    val file = File(path, "log_${System.currentTimeMillis()}.txt")
                    file.writeText(dumpResult.toString())
                }
            }
        }
        forgetPasswordView.setOnClickListener {
            ActivityJump.openForgetPwWithData(requireActivity(), -1, tel)
        }
        loginQuestionHintView.setOnClickListener {
            ActivityJump.openWebPage(requireActivity(), "登录有问题", ServerConfig.WEB_BASE_URL + ApiPaths.questionListLoginPath)
        }

        // When checked, this enables the button under the length rules the text watchers apply.
        agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            agreeProtocol = isChecked
            if (isChecked) {
                if (tel.length != 11 || password.length < 8)
                    loginButton.isEnabled = false
                else
                    loginButton.isEnabled = true
            } else {
                loginButton.isEnabled = false
            }
        }
        // Switches between visible and hidden password input types and swaps the eye icon to
        // match.
        passwordEyeView.setOnClickListener {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                passwordEyeView.setImageResource(R.drawable.icon_pwd_show)
                passwordInputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                passwordEyeView.setImageResource(R.drawable.icon_pwd_hide)
                passwordInputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing inputType can reset the typeface, so it is set again, and the cursor is
            // moved back to the end of the text.
            passwordInputView.typeface = Typeface.DEFAULT
            passwordInputView.setSelection(password.length)
        }
        // Groups the phone input as 3-4-4, matching the spacing that formatPhoneNumber produces.
        phoneInputHelper.setGroupSizes(intArrayOf(3, 4, 4))
        phoneInputHelper.setTextChangeListener(object : PhoneInputFormatter.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                tel = s.toString().trim().replace(" ", "")
                if (TextUtils.isEmpty(tel) || tel.length != 11) {
                    loginButton.isEnabled = false
                } else {
                    loginButton.isEnabled = !TextUtils.isEmpty(password) && password.length >= 8 && agreeProtocol
                    // The ViewModel receives the phone number only when it has exactly 11 digits.
                    viewModel.setPhoneNumber(tel)
                }
            }
        })
        // The saved phone is written into the field before the watcher is attached below, so this
        // setText does not run the phone watcher.
        if (!TextUtils.isEmpty(tel)) {
            phoneInputView.setText(formatPhoneNumber(tel))
            phoneInputView.setSelection(formatPhoneNumber(tel).length)
        }
        phoneInputView.addTextChangedListener(phoneInputHelper)
        passwordInputView.addTextChangedListener(passwordWatcher)

        // Opens the login-type picker with the mode names collected so far in accountList.
        switchLoginTypeView.setOnClickListener {
            context?.let { ctx ->
                SelectLoginDialog(ctx, accountList, viewModel).showLoginPopup()
            }
        }
        // The observers use the fragment view as lifecycle owner, so they are removed when the
        // view is destroyed, and are set up only while getHostActivity returns non-null.
        getHostActivity()?.let { hostActivity ->
            viewModel.loginModeNameList.observe(viewLifecycleOwner, Observer { accounts ->
                if (!accounts.isNullOrEmpty() && accounts.size > 0) {
                    accountList.clear()
                    accountList.addAll(accounts)
                }
            })
            // Routes the login response by its code: null, empty or "0" fetches user
            // configuration, "-3" asks for a new captcha, and any other code shows the server
            // message.
            val staleLoginResult = viewModel.loginResult.value
            viewModel.loginResult.observe(viewLifecycleOwner, {
                if (it != null && it === staleLoginResult) return@observe
                if (it is SuccessResult) {
                    val loginResult = it.result?.data

                    // Login data is saved and a non-empty token is stored before the code is
                    // checked, so it is persisted even when the code routes to an error.
                    if (loginResult != null) {
                        val loginInfoBean = LoginInfoBean()
                        val dataBean = LoginInfoBean.DataBean()
                        dataBean.msg = loginResult.msg ?: ""
                        dataBean.code = loginResult.code ?: ""
                        dataBean.token = loginResult.token ?: ""
                        dataBean.userId = loginResult.userId ?: 0
                        loginInfoBean.data = dataBean
                        userManager.saveLoginInfo(loginInfoBean)
                        if (!TextUtils.isEmpty(loginResult.token)) {
                            userManager.saveToken(loginResult.token)
                        }
                    }

                    // When no data came back this is the text "null", and the null-code branch
                    // below still sends it to the configuration fetch.
                    val userId = loginResult?.userId.toString()

                    when (loginResult?.code) {
                        null, "" -> {
                            viewModel.fetchUserConfigurationInfo(userId, sessionKey, token, false)
                        }

                        "0" -> {
                            // 获取用户配置信息
                            viewModel.fetchUserConfigurationInfo(userId, sessionKey, token, false)
                        }

                        "-3" -> { // 需要验证码
                            // The loading dialog is closed before the captcha appears;
                            // onCaptchaVerifiedAfterLogin shows it again and logs in with
                            // resendCode true.
                            LoadingDialogHelper.dismissWithDelay()
                            val captchaPopupView = CaptchaPopupView(hostActivity)
                            captchaPopupView.setCaptchaListener { token ->
                                onCaptchaVerifiedAfterLogin(token)
                            }
                            XPopup.Builder(hostActivity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(captchaPopupView).show()
                        }

                        else -> {
                            LoadingDialogHelper.dismissWithDelay()
                            if (loginResult != null) {
                                loginResult.msg?.let {
                                    ToastUtils2.showText(it)
                                }
                            }
                        }
                    }
                } else {
                    LoadingDialogHelper.dismissWithDelay()
                    // A failed result shows the server message if there is one and clears the
                    // captcha token, so an old token is not reused.
                    it?.result?.let { bean ->
                        bean.msg?.let {
                            ToastUtils2.showText(it)
                        }
                    }
                    token = ""
                }
            })
            // Handles the user-configuration response, which ends the login flow.
            val staleUserInfo = viewModel.userInfo.value
            viewModel.userInfo.observe(viewLifecycleOwner, Observer {
                if (it != null && it === staleUserInfo) return@Observer
                // The loading dialog closes right away for success and failure alike.
                LoadingDialogHelper.dismissWithDelay(0L)
                if (it is SuccessResult) {
                    it.result?.let { bean ->
                        val userConfigJsonStr = userInfoJsonAdapter.toJson(bean)
                        Logger.logInfo("AccountFragment", "用户配置信息 = $userConfigJsonStr")
                        val type = object : TypeToken<UserSettingBean>() {}.type
                        val userSettingBean = JsonUtils.fromJsonType(userConfigJsonStr, type) as UserSettingBean?
                        userManager.saveUserSetting(userSettingBean)
                        UserInfoTracker.logLoginUserInfo(userSettingBean)
                    }

                    // True only when the server sends agreeProtocol equal to 0; a missing user or
                    // missing field goes to the main page instead.
                    val flag = it.result?.data?.user?.agreeProtocol?.let { it == 0 } ?: false
                    if (flag) {
                        ActivityJump.openProtocol(hostActivity, "用户协议", true, ServerConfig.WEB_BASE_URL + "questionList/userAgree")
                    } else {
                        ActivityJump.openIndex(hostActivity, true)
                    }

                    userManager.saveUsernamePref(tel)

                    // Marks the protocol as agreed, so initData hides the protocol area on later
                    // launches of the same version.
                    spUtils.putBoolean("app_user_protocol", true)

                    EventTracker.bindUser(userManager.getUserId2().toString())

                    // Finishing the activity comes last, after navigation, so the username,
                    // protocol flag and tracking binding are already saved.
                    hostActivity.finish()
                } else {
                    it?.result?.let { bean ->
                        bean.msg?.let {
                            ToastUtils2.showText(it)
                        }
                    }
                    Logger.printStackTrace(it.throwable)
                }
            })

        }
    }

    /**
     * Always sends the current tel, password and sessionKey fields; only the token and resend flag
     * change between the first and retry attempts.
     */
    private fun doLogin(tkn: String, resendCode: Boolean) {
        viewModel.login4(tel, password, sessionKey, tkn, resendCode)
    }

    /**
     * ResultListener entry point; startFrom selects which request produced the result.
     */
    override fun onSuccess2(result: Any?, startFrom: Int) {
        when (startFrom) {
            1 -> {
                // Code 1 carries a LoginInfoBean, and missing data makes the branch close the
                // loading dialog and return.
                val data = (result as LoginInfoBean).data ?: run {
                    LoadingDialogHelper.dismissWithDelay()
                    return
                }
                val code = data.code

                if (TextUtils.isEmpty(code)) {
                    viewModel.fetchUserConfigurationInfo(data.userId.toString(), sessionKey, token, false)
                } else if (code == "0") {
                    // 获取用户配置信息
                    viewModel.fetchUserConfigurationInfo(data.userId.toString(), sessionKey, token, false)
                } else if (code == "-3") {
                    LoadingDialogHelper.dismissWithDelay()
                    getHostActivity()?.let {
                        val captchaPopupView = CaptchaPopupView(it)
                        captchaPopupView.setCaptchaListener { token ->
                            onCaptchaVerifiedAfterLogin(token)
                        }
                        XPopup.Builder(it).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(captchaPopupView).show()
                    }
                } else {
                    LoadingDialogHelper.dismissWithDelay()
                    ToastUtils2.showText(data.msg)
                }
            }

            // Code 40 repeats the final navigation of the user-info observer, using the saved
            // agreement status instead of the response.
            40 -> {
                // Dismisses the loading dialog first and runs the navigation afterwards; it stops
                // if the fragment no longer has a host activity.
                LoadingDialogHelper.dismissAndRun(0L) {
                    val activity: Activity = getHostActivity() ?: return@dismissAndRun

                    val flag = userManager.getAgreeProtocol() == 0
                    if (flag) {
                        ActivityJump.openProtocol(
                            activity,
                            "用户协议",
                            true,
                            ServerConfig.WEB_BASE_URL + "questionList/userAgree"
                        )
                    } else {
                        ActivityJump.openIndex(activity, true)
                    }

                    userManager.saveUsernamePref(tel)

                    spUtils.putBoolean("app_user_protocol", true)

                    EventTracker.bindUser(userManager.getUserId2().toString())

                    activity.finish()
                }
            }
        }
    }

    /**
     * Any failure closes the loading dialog; only a login failure, code 1, also clears the captcha
     * token.
     */
    override fun onFailure2(startFrom: Int) {
        LoadingDialogHelper.dismissWithDelay()
        if (startFrom == 1) {
            token = ""
        }
    }

    /**
     * 验证码验证成功后 执行登录
     */
    private fun onCaptchaVerifiedAfterLogin(token: String) {
        // Stores the new token before logging in, so the configuration fetch after a successful
        // retry uses it.
        this.token = token
        LoadingDialogHelper.showLoading(requireActivity())
        doLogin(token, true)
    }

    /**
     * 格式化手机号
     */
    private fun formatPhoneNumber(inputPhoneNumber: String?): String {
        // Empty or null input returns as an empty string.
        return if (TextUtils.isEmpty(inputPhoneNumber)) {
            inputPhoneNumber ?: ""
        } else {
            val stringBuilder = StringBuilder(inputPhoneNumber ?: "")
            // Example: "13812345678" becomes "138 12345678" here. The second check below still
            // tests the original length of 11, so a space goes in at index 8, giving "138 1234
            // 5678".
            if ((inputPhoneNumber?.length ?: 0) > 3) {
                stringBuilder.insert(3, " ")
            }
            // Inputs of 4 to 8 characters get only the first space; for example "1381" becomes
            // "138 1".
            if ((inputPhoneNumber?.length ?: 0) > 8) {
                stringBuilder.insert(8, " ")
            }
            stringBuilder.toString()
        }
    }

    /**
     * Removes the watchers that initEvent added and the EventBus registration made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)

        phoneInputView.removeTextChangedListener(phoneInputHelper)
        passwordInputView.removeTextChangedListener(passwordWatcher)
    }

    /**
     * Hiding saves a complete 11-digit number as the username. Showing the fragment again reloads
     * the saved phone and refills the field, and that setText runs the phone watcher, which
     * updates tel and the button state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            if (!TextUtils.isEmpty(tel) && tel.length == 11) {
                userManager.saveUsernamePref(tel)
            }
        } else {
            tel = userManager.usernamePref
            if (TextUtils.isEmpty(tel)) {
                return
            }
            phoneInputView.setText(formatPhoneNumber(tel))
            phoneInputView.setSelection(formatPhoneNumber(tel).length)
        }
    }

    /**
     * EventBus delivers this on the main thread, which is required because it writes to the phone
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        // Only messages whose what equals 1048576 reload the saved phone into the field, in the
        // same way as onHiddenChanged; all other messages are ignored.
        if (message.what == 1048576) {
            tel = userManager.usernamePref
            if (TextUtils.isEmpty(tel)) {
                return
            }
            phoneInputView.setText(formatPhoneNumber(tel))
            phoneInputView.setSelection(formatPhoneNumber(tel).length)
        }
    }

}
