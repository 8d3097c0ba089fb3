/*
 * Runs the password login screen. Watchers on the phone and password fields, plus the agreement
 * checkbox, keep tel, password and agreeProtocol current, and they enable the login button only
 * when all three qualify. A login tap shows a captcha, fetches a risk seed, then asks the
 * activity-scoped LoginViewModel to log in. The LiveData observers, and onData for DataCallback
 * results, save the login info. They retry code "-3" through a second captcha, then load the user
 * settings and open either the protocol page or the index before finishing the activity. initView
 * must run before initData and bindListeners, because both use the lateinit views it assigns.
 */
package app.login2

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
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
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import app.quanotec.net.basemoudel.remote.utils.SPUtils

import app.captcha.RiskTokenTask
import config.ApiPaths
import app.config.ServerConfig
import app.ext.getAppVersionName
import app.loading.LoadingDialogHelper
import app.login.vm.LoginViewModel
import navigation.ActivityJump
import app.navigation.EventSender
import app.navigation.UserInfoLogger
import app.user.UserManager
import app.util.JsonUtils
import app.util.LogUtils2
import app.util.TemplateUtils

import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.daltaza.fkb.saas.android.SgccApplication
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.dialog.SelectListMenu
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog
import com.daltaza.fkb.saas.android.view.ClearEditText
import com.daltaza.fkb.saas.android.window.CaptchaPopupView

import callback.DataCallback
import callback.ValueResult

import formatter.PhoneInputFormatter

import json.FallbackAdapter

import java.io.File

import login.LoginMode

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tracking.EventTracker
import tracking.TrackEvent

import toast.ToastUtils2

import ui.fragment.BaseFragment

/**
 * Implements DataCallback so results keyed by a what number can also arrive through onData and
 * onError3, alongside the LiveData path.
 */
class AccountLoginFragment : BaseFragment(), DataCallback {

    /**
     * Created on first use from hostActivity. It holds the last seen app version under
     * login_old_version and the agreement flag app_user_protocol.
     */
    private val spUtils: SPUtils by lazy {
        SPUtils(hostActivity)
    }

    // 用户协议框
    private lateinit var accountProtocolView: View

    // 电话输入框
    private lateinit var inputPhoneView: ClearEditText

    // 密码输入框
    private lateinit var inputPasswordView: ClearEditText

    // 眼睛
    private lateinit var eyeView: ImageView

    // 勾选框
    private lateinit var checkBoxView: CheckBox

    // 登录按钮
    private lateinit var loginView: Button

    // 忘记密码
    private lateinit var forgetPasswordView: TextView

    // 切换登录类型
    private lateinit var switchLoginTypeView: TextView

    // 登录遇到问题
    private lateinit var loginQuestionHintView: TextView

    private lateinit var uuidView: TextView

    // 密码是否可见
    private var passwordVisible = false

    // 是否同意协议
    private var agreeProtocol = false

    // 手机号
    private var tel = ""
    // 密码
    private var password = ""

    // 登录前获取的种子值
    private var loginSeed = ""

    /**
     * Captcha credential of the latest attempt. It is reused for getUserConfigurationInfo after a
     * successful login and reset to empty when a login result fails or onError3 reports what 1.
     */
    private var token = ""

    // 登录方式列表
    private val historyAccounts = arrayListOf<String>()

    private val selectListMenu: SelectListMenu by lazy {
        SelectListMenu(requireContext())
    }

    private val userManager: UserManager by lazy {
        UserManager.getInstance(requireContext())
    }

    /**
     * Scoped to the host activity, so its login calls and LiveData are shared with anything else
     * in that activity that uses LoginViewModel.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    // 最后一次点击时间，防快速点击
    private var lastClickTime = 0L
    /**
     * Milliseconds. For example, taps at 1000 ms and 1300 ms are 300 apart, so the second tap is
     * dropped.
     */
    private val minClickInterval = 500

    /**
     * Covers the user-agreement title in the checkbox text. A click opens the agreement page, and
     * the span draws underlined in color_666666 instead of the default link colour.
     */
    private val userAgreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(hostActivity, "用户服务协议", false, ServerConfig.h5BaseUrl + "questionList/userAgreement")
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            // requireActivity is read at draw time, so the span only renders while the fragment is
            // attached.
            ds.color =
                requireActivity().resources.getColor(R.color.color_666666, requireActivity().theme)
        }
    }

    /**
     * Same behaviour as userAgreementSpan, but for the privacy policy title and page.
     */
    private val privacySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(hostActivity, "隐私政策", false, ServerConfig.h5BaseUrl + "questionList/privacy")
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color =
                requireActivity().resources.getColor(R.color.color_666666, requireActivity().theme)
        }
    }

    /**
     * Lazy because inputPhoneView is lateinit and only assigned in initView. bindListeners first
     * touches it, and onDestroy removes this same instance.
     */
    private val phoneWatcher by lazy {
        PhoneInputFormatter(inputPhoneView)
    }
    /**
     * Toggles visibility by swapping the input variation between visible-password and password,
     * with a matching eye icon.
     */
    private fun onEyeClick(v: View?) {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            eyeView.setImageResource(R.drawable.icon_pwd_show)
            inputPasswordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            eyeView.setImageResource(R.drawable.icon_pwd_hide)
            inputPasswordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // A password inputType can switch the field to a monospace font, so the typeface is reset
        // to keep both states alike.
        inputPasswordView.typeface = Typeface.DEFAULT
        // Changing inputType can move the cursor, so it is put back after the trimmed password.
        // Trailing spaces in the field stay after the cursor.
        inputPasswordView.setSelection(password.length)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Records consent. When checked, it enables login only if tel and password are both non-empty;
     * it does not check their lengths the way the watchers do.
     */
    private fun onAgreeCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        agreeProtocol = isChecked
        if (isChecked) {
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(tel)) {
                loginView.isEnabled = false
                // Tracking runs on this early-return path too, so every change is reported once.
                SensorsDataAutoTrackHelper.trackViewOnClick(button)
                return
            }
            loginView.isEnabled = true
        } else {
            loginView.isEnabled = false
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button)
    }

    private fun onLoginQuestionClick(v: View?) {
        // Opens the login-help web page at the h5 base URL plus the question-list login path.
        ActivityJump.openWhiteTitle(requireActivity(), "登录有问题", "${ServerConfig.h5BaseUrl}${ApiPaths.questionListLoginPath}")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            val str = s.toString()
            // Drops characters up to the space character at both ends, then stores the result for
            // the enable rule and the login request.
            password = str.trim { it <= ' ' }

            // Example: tel "13812345678" has 11 digits and password "abcd1234" has 8 characters,
            // so with consent the button is enabled. A 7-character password or missing consent
            // disables it.
            var b = false
            if (!TextUtils.isEmpty(tel) && tel.length == 11 &&
                !TextUtils.isEmpty(password) && password.length >= 8 && agreeProtocol
            ) {
                b = true
            }
            loginView.isEnabled = b
        }
    }

    private fun onSwitchLoginTypeClick(v: View?) {
        // Shows the login-type chooser with the mode names gathered by the observer in
        // bindListeners. Nothing opens while the fragment is detached.
        context?.let { SelectLoginDialog(it, historyAccounts, loginViewModel).showLoginPopup() }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onForgetPasswordClick(v: View?) {
        // Passes -1 and the current tel to the forget-password screen.
        ActivityJump.openForgetPwWithData(requireActivity(), -1, tel)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Checks in order: an empty phone number, a number not exactly 11 long, then an empty
     * password. Each failure shows a toast and stops. Otherwise the login event is tracked, fast
     * repeat taps are dropped, and a captcha popup starts the login.
     */
    private fun onLoginClick(v: View?) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtils2.showRes(R.string.feedback_tel_null)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        } else if (tel.length == 11) {
            if (TextUtils.isEmpty(password)) {
                ToastUtils2.showRes(R.string.label_password_isEmpty)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            } else {
                // The event is tracked before the debounce check, so a dropped rapid tap is still
                // counted.
                val trackEvent = TrackEvent()
                trackEvent.setEventId("s_login_userPwd")
                trackEvent.setEventName("登录_登录_密码登录事件")
                EventTracker.track(trackEvent)
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastClickTime < minClickInterval) {
                    // 过快点击返回
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                lastClickTime = nowTime
                // Disabled to block taps while the popup opens. enableLoginButton turns it back on
                // once the captcha dialog reports it is shown.
                loginView.isEnabled = false
                val captchaPopupView = CaptchaPopupView(requireContext())
                // The captcha's token starts the seed fetch, and the login request follows in
                // onSecretReady.
                captchaPopupView.setCaptchaListener {
                    // 获取种子后请求登录
                    onCaptchaSuccess(it)
                }
                captchaPopupView.setDialogShowListener {
                    enableLoginButton()
                }
                XPopup.Builder(hostActivity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(captchaPopupView)
                    .show()
            }
        } else {
            ToastUtils2.showRes(R.string.toast_feedback_tel_error)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        if (SgccApplication.isInternalBuild()) {
            val sb = StringBuilder()
            TemplateUtils.collectProcessLog(android.os.Process.myPid(), sb)
            context?.let {
                val path = it.getExternalFilesDir(null)?.path ?: return@let
                val file = File(path, "log_" + System.currentTimeMillis() + ".txt")
                file.writeText(sb.toString())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun enableLoginButton() {
        loginView.isEnabled = true
    }

    /**
     * 验证码通过
     * @param token 验证码生成的凭证
     */
    private fun onCaptchaSuccess(token: String) {
        // The loading dialog stays up across the seed fetch and the login request. The result
        // observers or onData/onError3 dismiss it.
        LoadingDialogHelper.showInternal(requireActivity())
        // The task hands its seed to the callback, which passes it with the captcha token to
        // onSecretReady.
        val task = RiskTokenTask.create()
        task.setCallback { seed ->
            onSecretReady(token, seed)
        }
        task.execute()
    }

    /**
     * Saves the seed and token in fields before requesting, because the success path later reuses
     * both for getUserConfigurationInfo.
     */
    private fun onSecretReady(token: String, secret: String) {
        loginSeed = secret
        this.token = token
        requestLogin(token, false)
    }

    /**
     * Every login attempt ends here with the current tel and password. smsLogin is false for the
     * first password attempt and true for retries after code "-3".
     */
    private fun requestLogin(token: String, smsLogin: Boolean) {
        loginViewModel.login4(tel, password, loginSeed, token, smsLogin)
    }

    private fun onSmsLoginClick(v: View?) {
        // Only tells the view model to switch to the SMS mode. Any screen change is left to
        // observers of that mode.
        loginViewModel.setLoginModeName(LoginMode.SMS.getModeName())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Retry path used by onData after code "-3": it stores the new captcha token, shows loading,
     * and resends with smsLogin true.
     */
    private fun onSmsCaptchaVerified(token: String) {
        this.token = token
        LoadingDialogHelper.showInternal(requireActivity())
        requestLogin(token, true)
    }

    private val moshi by lazy {
        // FallbackAdapter is registered on this Moshi instance, which is used only to build
        // userInfoJsonAdapter.
        Moshi.Builder()
            .add(FallbackAdapter())
            .build()
    }

    private val userInfoJsonAdapter by lazy {
        // Adapter for KBaseBean<UserInfoBean>. The user-info observer uses it to turn the result
        // back into JSON.
        val type = Types.newParameterizedType(KBaseBean::class.java, UserInfoBean::class.java)
        moshi.adapter<KBaseBean<UserInfoBean>>(type)
    }

    override val layoutId: Int
        get() = R.layout.fragment_sliding_block_account

    override fun onDestroy() {
        super.onDestroy()
        EventSender.postSticky(this)
        // Detaches both watchers added in bindListeners, so the edit fields no longer call back
        // into this fragment.
        inputPhoneView.removeTextChangedListener(phoneWatcher)
        inputPasswordView.removeTextChangedListener(passwordWatcher)
    }

    /**
     * Loads the saved phone number and decides whether the agreement row shows. On a new app
     * version, including first run when nothing is stored, the row always shows. With the same
     * version, the row hides and consent is preset only if app_user_protocol was saved by an
     * earlier successful login.
     */
    override fun initData() {
        tel = userManager.tel
        // Without a host activity, the literal default version is compared instead.
        val currentVersion = hostActivity?.getAppVersionName() ?: "2.7.0"
        val historyVersion = spUtils.getString("login_old_version", "")
        val judgeVersion = currentVersion == historyVersion
        if (!judgeVersion) {
            spUtils.putString("login_old_version", currentVersion)
            accountProtocolView.visibility = View.VISIBLE
        } else {
            val appUserProtocol: Boolean = spUtils.getBoolean("app_user_protocol", false)
            if (appUserProtocol) {
                agreeProtocol = true
                accountProtocolView.visibility = View.INVISIBLE
            } else {
                accountProtocolView.visibility = View.VISIBLE
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventSender.removeSticky(this)

        // Every lateinit view is bound here. initData, bindListeners, onMessageEvent and
        // onHiddenChanged all require this to have run.
        inputPhoneView = view.findViewById(R.id.account_input_phone_view)
        inputPasswordView = view.findViewById(R.id.account_input_pwd_view)
        accountProtocolView = view.findViewById(R.id.fa_account_protocol)
        // 眼睛
        eyeView = view.findViewById(R.id.ivEye)

        checkBoxView = view.findViewById(R.id.check)
        loginView = view.findViewById(R.id.fa_account_login_view)
        forgetPasswordView = view.findViewById(R.id.account_forget_pwd_view)
        loginQuestionHintView = view.findViewById(R.id.account_login_question_hint_view)
        uuidView = view.findViewById(R.id.fa_uuid_view)
        switchLoginTypeView = view.findViewById(R.id.fa_switch_login_type_view)

        initAgreementText(view)

        // 设置监听
        view.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener(this::onSmsLoginClick)
    }

    // 刷新手机号输入框
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        // Only messages with this what value refresh the field. The number is read from
        // userManager, not from the message.
        if (message.what == 1048576) {
            tel = userManager.tel
            if (TextUtils.isEmpty(tel)) {
                return
            }
            // Once the phone watcher is attached, this setText runs it, so tel and the button
            // state are recomputed from the formatted text.
            inputPhoneView.setText(formatPhone(tel))
            inputPhoneView.setSelection(formatPhone(tel).length)
        }
    }

    override fun bindListeners() {

        loginView.setOnClickListener(this::onLoginClick)

        forgetPasswordView.setOnClickListener(this::onForgetPasswordClick)

        loginQuestionHintView.setOnClickListener(this::onLoginQuestionClick)

        checkBoxView.setOnCheckedChangeListener(this::onAgreeCheckedChanged)

        eyeView.setOnClickListener(this::onEyeClick)

        // 电话
        phoneWatcher.setSeparatorPattern(intArrayOf(3, 4, 4))
        phoneWatcher.setTextChangeListener(object : PhoneInputFormatter.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                // Removes the formatter's spaces. For example, "138 1234 5678" becomes
                // "13812345678".
                tel = str.trim { it <= ' ' }.replace(" ", "")
                val isEmpty = TextUtils.isEmpty(tel)
                if (!isEmpty && tel.length == 11) {
                    var b = false
                    if (!TextUtils.isEmpty(password) && password.length >= 8 && agreeProtocol) {
                        b = true
                    }
                    loginView.isEnabled = b
                    // Only a complete 11-digit number is pushed to the view model. Shorter or
                    // longer input just disables the button.
                    loginViewModel.setPhoneNumber(tel)
                } else {
                    loginView.isEnabled = false
                }
            }
        })
        // This prefill runs before the watcher is attached, so it does not recompute tel or the
        // button state.
        if (!TextUtils.isEmpty(tel)) {
            inputPhoneView.setText(formatPhone(tel))
            inputPhoneView.setSelection(formatPhone(tel).length)
        }
        inputPhoneView.addTextChangedListener(phoneWatcher)

        // 密码
        inputPasswordView.addTextChangedListener(passwordWatcher)

        // 切换登录类型
        switchLoginTypeView.setOnClickListener(this::onSwitchLoginTypeClick)

        // 监听登录相关数据
        hostActivity?.let {
            // The list is replaced only on a non-empty emission, so null or empty data keeps the
            // previous mode names.
            loginViewModel.getLoginModeNameListLive().observe(viewLifecycleOwner) { data ->
                if (data != null && data.size > 0) {
                    historyAccounts.clear()
                    historyAccounts.addAll(data)
                }
            }

            // LiveData replays its current value to a new observer. The value is captured first so
            // that exact object is skipped, and only results produced after this point are
            // handled.
            val staleLoginResult = loginViewModel.getLoginResultLive().value
            loginViewModel.getLoginResultLive().observe(viewLifecycleOwner) { data ->
                if (data != null && data === staleLoginResult) return@observe
                when (data) {
                    is ValueResult -> {
                        val result = data.getResult()
                        // Builds a LoginInfoBean from the response, using "" or 0 for missing
                        // fields. The token is also saved on its own, but only when it is
                        // non-empty.
                        result?.data?.let { t ->
                            val loginInfoBean = LoginInfoBean()
                            val loginInfoDataBean = LoginInfoBean.DataBean()
                            loginInfoDataBean.msg = t.msg ?: ""
                            loginInfoDataBean.code = t.code ?: ""
                            loginInfoDataBean.token = t.token ?: ""
                            loginInfoDataBean.userId = t.userId ?: 0
                            loginInfoBean.data = loginInfoDataBean
                            userManager.saveLoginInfo(loginInfoBean)
                            if (!TextUtils.isEmpty(t.token)) {
                                userManager.saveToken(t.token)
                            }
                        }

                        val userId = data.getResult()?.data?.userId.toString()
                        val code = data.getResult()?.data?.code
                        val isEmpty = TextUtils.isEmpty(code)
                        // An empty code or "0" means success. User settings are requested with the
                        // saved seed and token, and the loading dialog stays up until the
                        // user-info observer dismisses it.
                        if (isEmpty || code == "0") {
                            loginViewModel.getUserConfigurationInfo(userId, loginSeed, token, false)
                        } else if (code == "-3") {
                            LoadingDialogHelper.dismissAfter()
                            val captchaPopupView = CaptchaPopupView(it)
                            captchaPopupView.setCaptchaListener { token ->
                                this.token = token
                                LoadingDialogHelper.showInternal(requireActivity())
                                requestLogin(token, true)
                            }
                            XPopup.Builder(it)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(captchaPopupView)
                                .show()
                        } else {
                            // Any other code hides the loading dialog and shows the server
                            // message, if there is one.
                            LoadingDialogHelper.dismissAfter()
                            data.getResult()?.data?.msg?.let { m ->
                                ToastUtils2.show(m)
                            }
                        }
                    }
                    else -> {
                        // Null or non-ValueResult data counts as failure: the loading dialog is
                        // hidden, any message is shown, and the token is cleared for the next
                        // attempt.
                        LoadingDialogHelper.dismissAfter()
                        data?.getResult()?.let { t ->
                            t.msg?.let {
                                ToastUtils2.show(it)
                            }
                        }
                        token = ""
                    }
                }
            }

            // Same replay guard as for the login result, applied to user info.
            val staleUserInfo = loginViewModel.getUserInfoLive().value
            loginViewModel.getUserInfoLive().observe(viewLifecycleOwner) { data ->
                if (data != null && data === staleUserInfo) return@observe
                // Hides the loading dialog at once for any new result, whether it succeeded or
                // failed.
                LoadingDialogHelper.dismissDelayed(0L)
                when (data) {
                    is ValueResult -> {
                        data.result?.let { result ->
                            val json = userInfoJsonAdapter.toJson(result)
                            LogUtils2.logInfoWithTag("AccountFragment", "用户配置信息 = $json")
                            val type = object : TypeToken<UserSettingBean?>() {}.type
                            val any = JsonUtils.fromJsonType(json, type)
                            val userSettingBean = any as UserSettingBean
                            userManager.saveUserSetting(userSettingBean)
                            // 记录用户配置信息
                            UserInfoLogger.logUserInfo(userSettingBean)
                        }
                        // A user whose agreeProtocol is 0 goes to the protocol page opened with
                        // true. Everyone else goes to the index.
                        if (data.getResult()?.data?.user?.agreeProtocol == 0) {
                            ActivityJump.openProtocol(it, "用户协议", true, "${ServerConfig.h5BaseUrl}questionList/userAgree")
                        } else {
                            ActivityJump.openIndex(it, true)
                        }
                        // 保存上次登录账户
                        userManager.saveUsernamePref(tel)
                        // Saving the flag means a later start on the same app version hides the
                        // agreement row and presets consent in initData.
                        spUtils.putBoolean("app_user_protocol", true)
                        EventTracker.setUserId(userManager.getUserId2().toString())
                        // Finishes the host activity, so the login screen is left behind after
                        // navigation.
                        it.finish()
                    }
                    else -> {
                        // On failure, any message is shown and the throwable is logged.
                        data?.getResult()?.msg?.let { msg ->
                            ToastUtils2.show(msg)
                        }
                        LogUtils2.logStackTrace(data.getThrowable())
                    }
                }
            }
        }
    }

    /**
     * Builds the checkbox label with two tappable titles. In the 22-character string, the prefix
     * covers 0–6 and the first bracketed title 7–14 (end 15). The joining character sits at 15,
     * and the second title runs from 16 to the end.
     */
    private fun initAgreementText(view: View) {
        val tvProtocol =
            view.findViewById<TextView>(R.id.check_the_agreement)
        val checkProtocolStr = "我已阅读并同意《用户服务协议》和《隐私政策》"
        val protocolSpannableString = SpannableString(checkProtocolStr)
        // 设置下划线文字
        protocolSpannableString.setSpan(UnderlineSpan(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolSpannableString.setSpan(
            UnderlineSpan(),
            16,
            protocolSpannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置文字的单击事件
        protocolSpannableString.setSpan(
            userAgreementSpan,
            7,
            15,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        protocolSpannableString.setSpan(
            privacySpan,
            16,
            protocolSpannableString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvProtocol.text = protocolSpannableString
        // A transparent highlight keeps a tapped title from flashing a background colour.
        tvProtocol.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    // 手机号按 3-4-4 加空格分隔
    private fun formatPhone(phone: String?): String {
        if (TextUtils.isEmpty(phone)) {
            return phone ?: ""
        }
        val sb = StringBuilder(phone ?: "")
        if ((phone?.length ?: 0) > 3) sb.insert(3, " ")
        // The check uses the original length, and the index is 8 because the first space already
        // shifted the digits one place. An 8-digit input gets only one space: "123 45678".
        if ((phone?.length ?: 0) > 8) sb.insert(8, " ")
        return sb.toString()
    }

    /**
     * When hidden, a complete 11-digit number is saved as the username. When shown again, the
     * number is reloaded from userManager and refilled if non-empty; the attached watcher then
     * recomputes tel and the button.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // 界面隐藏
            if (!TextUtils.isEmpty(tel) && tel.length == 11) userManager.saveUsernamePref(tel)
        } else {
            tel = userManager.tel
            if (!TextUtils.isEmpty(tel)) {
                inputPhoneView.setText(formatPhone(tel))
                inputPhoneView.setSelection(formatPhone(tel).length)
            }
        }
    }

    // 错误
    override fun onError3(what: Int) {
        // Every error hides the loading dialog. Only what 1 also clears the token.
        LoadingDialogHelper.dismissAfter()
        if (what == 1) {
            token = ""
        }
    }

    // 返回数据
    override fun onData(any: Any?, what: Int) {
        // Case 1 follows the same code rules as the login-result observer, but its "-3" retry goes
        // through onSmsCaptchaVerified. Case 40 navigates once the loading dialog is gone.
        when (what) {
            1 -> {
                val bean: LoginInfoBean = any as LoginInfoBean
                // A bean without data ends handling here, leaving the loading dialog as it is.
                val data = bean.data ?: return
                val code = data.code
                val isEmpty: Boolean = TextUtils.isEmpty(code)
                if (isEmpty || code == "0") {
                    loginViewModel.getUserConfigurationInfo(data.userId.toString(), loginSeed, token, false)
                } else if (code == "-3") {
                    LoadingDialogHelper.dismissAfter()
                    val activity = hostActivity
                    if (activity != null) {
                        val captchaPopupView = CaptchaPopupView(activity)
                        captchaPopupView.setCaptchaListener { onSmsCaptchaVerified(it) }
                        XPopup.Builder(activity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(captchaPopupView)
                            .show()
                    }
                } else {
                    LoadingDialogHelper.dismissAfter()
                    ToastUtils2.show(data.msg)
                }
            }
            40 -> {
                // Navigation runs inside the dismiss callback with zero delay, after the dialog is
                // gone. It is skipped if the host activity is no longer available.
                LoadingDialogHelper.dismissThenRun(0L) {
                    hostActivity?.let {
                        // Unlike the user-info observer, this case reads the agreement status from
                        // userManager rather than from a result.
                        if (userManager.getAgreeProtocolStatus() == 0) {
                            ActivityJump.openProtocol(it, "用户协议", true, "${ServerConfig.h5BaseUrl}questionList/userAgree")
                        } else {
                            ActivityJump.openIndex(it, true)
                        }
                        userManager.saveUsernamePref(tel)
                        spUtils.putBoolean("app_user_protocol", true)
                        EventTracker.setUserId(userManager.getUserId2().toString())
                        it.finish()
                    }
                }
            }
        }

    }

    companion object

}
