/*
 * Runs SMS-code login: the phone field is shown in 3-4-4 groups and stored without spaces, the
 * code field is trimmed, and the login button is enabled only for an 11-digit phone, a 6-character
 * code and a ticked agreement. Requesting a code opens a captcha popup, then a RiskTokenTask
 * supplies a sequence id, then the view model sends the request. Login results come back through
 * LiveData observers registered in bindListeners and through the presenter's onData callbacks;
 * success opens the protocol or index page and finishes the activity. The fields phoneNumber,
 * checkCode, agreed, sequenceId and captchaToken are shared between watchers, callbacks and
 * requests, and the lateinit views assigned in initView must exist before any other method touches
 * them.
 */
package app.login2

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.ext.getAppVersionName
import app.ext.insertAt
import app.ext.printStackIfDebug
import navigation.ActivityJump
import app.navigation.EventSender
import app.navigation.UserInfoLogger
import app.loading.LoadingDialogHelper
import app.user.UserManager
import app.config.ServerConfig
import app.util.SendCodeCountDownTimer
import app.util2.JsonUtils
import app.login.vm.LoginViewModel
import app.captcha.RiskTokenTask
import com.lxj.xpopup.enums.PopupAnimation
import adapter.FallbackAdapter
import input.PhoneInputFormatter
import ui.fragment.BaseFragment
import callback.DataCallback
import callback.ValueResult
import toast.ToastUtils2
import loginapi.UserAccountApi
import login.LoginMode
import com.jalbevia.trip.R
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.daltaza.fkb.saas.android.SgccApplication
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.dialog.SelectListMenu
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog
import com.daltaza.fkb.saas.android.view.ClearEditText
import com.daltaza.fkb.saas.android.window.CaptchaPopupView
import tracking.TrackEvent
import tracking.EventTracker

/**
 * 短信验证码登录页面
 *
 * 处理短信登录业务逻辑。
 */
class SmsLoginFragment2: BaseFragment(), DataCallback, UserAccountApi.AccountCallback {
    /**
     * Time of the last accepted code request, compared with minClickInterval in requestSmsCode;
     * starting at 0 means the first tap always passes.
     */
    private var lastClickTime = 0L
    /**
     * Created on first use with this fragment as its callback; initData sets the same callback
     * again explicitly.
     */
    private val presenter: UserAccountApi by lazy { UserAccountApi(this) }
    private lateinit var inputPhoneNumberView: ClearEditText
    private lateinit var inputCheckCodeView: ClearEditText
    private lateinit var smsLoginProtocolView: View
    private lateinit var checkBoxView: CheckBox
    private lateinit var getCheckCodeView: TextView
    private lateinit var loginView: TextView
    private lateinit var uuidView: TextView
    private lateinit var switchLoginTypeView: TextView
    /**
     * Mirrors the agreement checkbox, and is also set to true by initData when the stored protocol
     * flag applies; every enabling check of loginView requires it.
     */
    private var agreed = false

    /**
     * Covers characters 7 to 15 of the agreement statement and opens the user agreement page;
     * requireActivity in updateDrawState throws if the span is drawn while the fragment is
     * detached.
     */
    private val userAgreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(
                getActivityOrNull(),
                "用户服务协议",
                false, ServerConfig.H5_DOMAIN + "questionList/userAgreement"
            )
        }

        // Draws the link underlined in color_666666 instead of the default link colour.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(this@SmsLoginFragment2.requireActivity(), R.color.color_666666)
        }
    }

    /**
     * Covers characters 16 to the end of the statement and opens the privacy policy page, styled
     * like userAgreementSpan.
     */
    private val privacySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(
                getActivityOrNull(),
                "隐私政策",
                false, ServerConfig.H5_DOMAIN + "questionList/privacy"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(
                this@SmsLoginFragment2.requireActivity(),
                R.color.color_666666
            )
        }
    }

    /**
     * These lazy helpers call requireActivity, so their first use must happen while the fragment
     * is attached.
     */
    private val spUtils by lazy {
        SPUtils(this@SmsLoginFragment2.requireActivity())
    }
    private val userManager: UserManager by lazy {
        UserManager.getInstance(this@SmsLoginFragment2.requireActivity())
    }
    private val selectListMenu by lazy {
        SelectListMenu(this@SmsLoginFragment2.requireActivity())
    }
    /**
     * Wraps inputPhoneNumberView on first access, so it must not be touched before initView has
     * assigned that view; bindListeners configures and attaches it.
     */
    private val phoneTextWatcher by lazy {
        PhoneInputFormatter(inputPhoneNumberView)
    }
    private val viewModel by activityViewModels<LoginViewModel>()
    /**
     * Counts down 60000 ms in 1000 ms ticks on the get-code button; started after a code is sent,
     * from onData code 3 and from observeSmsCodeResult.
     */
    private val countDownTimer by lazy {
        SendCodeCountDownTimer(
            getCheckCodeView,
            60000,
            1000
        )
    }
    /**
     * Sequence id from RiskTokenTask, sent with both code requests and login.
     */
    private var sequenceId = ""
    /**
     * Token from the last passed captcha; cleared after some failures so a new captcha is needed.
     */
    private var captchaToken = ""
    /**
     * Phone digits without the display spaces, e.g. "13812345678".
     */
    private var phoneNumber = ""
    private var checkCode = ""
    /**
     * Login mode names shown by the switch dialog, replaced only by non-empty lists from the view
     * model.
     */
    private var accountList: ArrayList<String> = ArrayList()

    /**
     * Keeps checkCode in sync with the code field and re-evaluates whether login may be enabled.
     */
    private val checkCodeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Trims characters with code at most ' ' from both ends: "  123456 " gives startIndex
            // 2 and endIndex 7, so checkCode is "123456".
            val charSequence = s.toString()
            var length = charSequence.length
            var startIndex = 0
            // For an empty string endIndex is -1, the loop is skipped and subSequence(0, 0) yields
            // ""; an all-blank string also ends with an empty result.
            var endIndex = length - 1
            var mStarted = false
            while (startIndex <= endIndex) {
                var mLeading = charSequence[if (!mStarted) startIndex else endIndex].code <= ' '.code
                if (!mStarted) {
                    if (!mLeading) {
                        mStarted = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!mLeading) {
                        break
                    }
                    endIndex--
                }
            }
            checkCode = charSequence.subSequence(startIndex, endIndex + 1).toString()
            // Login needs all of: phone length 11, trimmed code length 6, agreement ticked.
            loginView.isEnabled = !TextUtils.isEmpty(phoneNumber) && phoneNumber!!.length == 11
                    && !TextUtils.isEmpty(checkCode) && checkCode!!.length == 6 && agreed
        }

    }

    companion object

    /**
     * Moshi with FallbackAdapter, used only to serialise the user info response back to JSON.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(FallbackAdapter())
            .build()
    }
    /**
     * Serialises KBaseBean<UserInfoBean> so the user info observer can re-read that JSON as a
     * UserSettingBean.
     */
    private val userInfoJsonAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        val type = Types.newParameterizedType(KBaseBean::class.java, UserInfoBean::class.java)
        moshi.adapter(type)
    }
    private val minClickInterval = 500 // 最小点击间隔，单位为毫秒

    /**
     * Validates the state and shows the captcha to request a sms code.
     */
    private fun requestSmsCode() {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.showText("请输入手机号")
            return
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.showRes(R.string.feedback_tel_null)
            return
        }

        // Taps closer than 500 ms to the previous accepted one are dropped without any message.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < minClickInterval) {
            return // 在最小点击间隔内，忽略此次点击
        }
        lastClickTime = currentTime // 更新最近点击时间

        // The button is disabled while the captcha popup is built and shown; onDialogShown
        // re-enables it once the popup appears.
        val shadowBallCaptchaPopup = CaptchaPopupView(requireContext())
        getCheckCodeView.isEnabled = false
        // Passing the captcha continues in onCaptchaVerified with the returned token.
        shadowBallCaptchaPopup.setCaptchaListener { response -> onCaptchaVerified(response) }
        shadowBallCaptchaPopup.setDialogShowListener { onDialogShown() }
        XPopup.Builder(getActivityOrNull())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(shadowBallCaptchaPopup)
            .show()
    }

    private fun onDialogShown() {
        getCheckCodeView.isEnabled = true
    }

    /**
     * Stores the token before starting the asynchronous task, so it is already set when
     * onSequenceReceived sends the request.
     */
    private fun onCaptchaVerified(token: String) {
        LoadingDialogHelper.showInternal(this@SmsLoginFragment2.requireActivity(), "")
        captchaToken = token
        // Each code request fetches a fresh sequence id rather than reusing the one from
        // loadSequence.
        val sendMsgRoutine = RiskTokenTask.create()
        sendMsgRoutine.setCallback { sequence -> onSequenceReceived(sequence) }
        sendMsgRoutine.execute()
    }

    /**
     * The result of this request is handled by the observer set up in observeSmsCodeResult.
     */
    private fun onSequenceReceived(response: String) {
        sequenceId = response
        viewModel.getTextMessageCheckCode3(
            phoneNumber,
            "3",
            sequenceId,
            captchaToken,
            false
        )
    }

    /**
     * Used after a login reply with code "-3": stores the new captcha token and re-runs
     * onLoginClick through the button's click listener, so all of its checks run again.
     */
    private fun onCaptchaRetry(token: String) {
        captchaToken = token
        loginView.performClick()
    }

    /**
     * Presenter callback that persists a received token.
     */
    override fun onTokenReceived(token: String?) {
        userManager.saveToken(token)
    }

    /**
     * Token and login info are saved only when loginInfo is present, while the user setting is
     * saved even when it is null; the signal is sent afterwards in every case.
     */
    override fun onConfigLoaded(loginInfo: LoginInfoBean?, userSetting: UserSettingBean?) {
        if (loginInfo != null) {
            userManager.saveToken(loginInfo.data.token)
            userManager.saveLoginInfo(loginInfo)
        }
        userManager.saveUserSetting(userSetting)
        EventSender.sendSignal9()
    }

    /**
     * Fetches an initial sequence id when data is loaded, so a login sent without first requesting
     * a code still has one.
     */
    fun loadSequence() {
        val routine = RiskTokenTask.create()
        routine.setCallback { sequence -> onSequenceLoaded(sequence) }
        routine.execute()
    }

    private fun onSequenceLoaded(sequence: String) {
        sequenceId = sequence
    }

    @SensorsDataInstrumented
    private fun onAgreeChecked(button: CompoundButton, isChecked: Boolean) {
        // Unticking always disables login; ticking enables it only when the other two conditions
        // hold.
        agreed = isChecked
        // Enabling here checks the 11-digit phone and a 6-character code, as the length checks
        // elsewhere do.
        if (isChecked) {
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber!!.length != 11) {
                loginView.isEnabled = false
            } else if (TextUtils.isEmpty(checkCode) || checkCode!!.length != 6) {
                loginView.isEnabled = false
            } else {
                loginView.isEnabled = true
            }
        } else {
            loginView.isEnabled = false
        }
    }

    @SensorsDataInstrumented
    private fun onGetCheckCodeClick(view: android.view.View) {
        requestSmsCode()
    }

    /**
     * Validates emptiness and phone length here; code length is enforced only through the button's
     * enabled state.
     */
    @SensorsDataInstrumented
    private fun onLoginClick(view: android.view.View) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.showText("请输入手机号！")
            return
        }
        if (phoneNumber!!.length != 11) {
            ToastUtils2.showText("手机号格式错误")
            return
        }
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtils2.showText("请输入校验码")
            return
        }
        //埋点
        val trackEvent = TrackEvent()
        trackEvent.setEventId("s_login_sms")
        trackEvent.setEventName("登录_登录_短信登录事件")
        EventTracker.track(trackEvent)

        LoadingDialogHelper.showInternal(this@SmsLoginFragment2.requireActivity(), "")
        // Shows the loading dialog first; it is dismissed by the login observer or, on the "0"
        // path, by the user info observer.
        viewModel.textMessageLogin4(phoneNumber!!, checkCode!!, sequenceId, captchaToken)
    }

    @SensorsDataInstrumented
    private fun onSwitchLoginClick(view: android.view.View) {
        // Skipped when the fragment has no context; the dialog receives the list last delivered by
        // the view model.
        context?.let { ctx ->
            SelectLoginDialog(ctx, accountList, viewModel).showLoginPopup()
        }
    }

    @SensorsDataInstrumented
    private fun onSmsLoginLayoutClick(view: android.view.View) {
        // Tapping the layout switches the shared view model to account login.
        viewModel.setLoginModeName(LoginMode.ACCOUNT.modeName)
    }

    override fun initData() {
        // Prefills the stored phone, e.g. "13812345678" is shown as "138 1234 5678" with the
        // cursor at position 13.
        phoneNumber = userManager.tel
        if (!TextUtils.isEmpty(phoneNumber)) {
            inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber!!))
            inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber!!).length)
        }
        presenter.setCallback(this)
        presenter.setCachedUserId(userManager.userId2)

        // Falls back to "2.7.0" when there is no activity to read the version from.
        val currentVersion =
            getActivityOrNull()?.let { getAppVersionName(it) } ?: "2.7.0"
        val previousVersion = spUtils.getString("login_old_version", "")
        // The protocol row is hidden and agreement assumed only when the version matches the
        // stored one and the protocol flag was saved; a new version stores itself and shows the
        // row again, leaving agreed false.
        if (currentVersion == previousVersion) {
            if (!spUtils.getBoolean("app_user_protocol", false)) {
                smsLoginProtocolView.visibility = View.VISIBLE
            } else {
                agreed = true
                smsLoginProtocolView.visibility = View.INVISIBLE
            }
        } else {
            spUtils.putString("login_old_version", currentVersion)
            smsLoginProtocolView.visibility = View.VISIBLE
        }

        loadSequence()
    }

    override fun initView(view: android.view.View, savedInstanceState: Bundle?) {
        inputPhoneNumberView = view.findViewById(R.id.fsl_input_phone_view)
        inputCheckCodeView = view.findViewById(R.id.fsl_input_check_code_view)
        smsLoginProtocolView = view.findViewById(R.id.fsl_message_protocol)
        checkBoxView = view.findViewById(R.id.check)
        val tvAgree = view.findViewById<TextView>(R.id.check_the_agreement)
        getCheckCodeView = view.findViewById(R.id.fsl_get_check_code_view)
        loginView = view.findViewById(R.id.fsl_login_view)
        uuidView = view.findViewById(R.id.fsl_uuid_view)
        switchLoginTypeView = view.findViewById(R.id.fsl_switch_login_type_view)

        // Span indices are tied to this exact text: 7 to 15 is the first bracketed title and 16 to
        // the length of 22 is the second, so editing the text means updating them.
        val statement = SpannableString("我已阅读并同意《用户服务协议》和《隐私政策》")
        statement.setSpan(UnderlineSpan(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        statement.setSpan(
            UnderlineSpan(),
            16,
            statement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        statement.setSpan(userAgreementSpan, 7, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        statement.setSpan(privacySpan, 16, statement.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        //设置文本
        tvAgree.text = statement
        //去掉点击高亮，并让链接可点击
        tvAgree.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvAgree.movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener {
            onSmsLoginLayoutClick(
                it
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sms_login_sliding_block
    }

    /**
     * Clears the captcha token after a failed request so that a new captcha
     * has to be passed.
     */
    override fun onError3(businessCode: Int) {
        LoadingDialogHelper.dismissAfter()
        // Only business codes 1 and 3 clear the captcha token; other codes keep it for the next
        // request.
        when (businessCode) {
            1, 3 -> captchaToken = ""
        }
    }

    /**
     * Detaches both watchers added in bindListeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        inputPhoneNumberView.removeTextChangedListener(phoneTextWatcher)
        inputCheckCodeView.removeTextChangedListener(checkCodeWatcher)
    }


    /**
     * Reformats the field from phoneNumber on every start, replacing whatever text the field
     * holds.
     */
    override fun onStart() {
        super.onStart()
        inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber!!))
        inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber!!).length)
    }

    /**
     * Saves the phone as username preference only when it has 11 digits on hiding, and reloads the
     * stored phone on showing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber!!.length == 11) {
                userManager.saveUsernamePref(phoneNumber)
            }
        } else {
            phoneNumber = userManager.tel
            if (!TextUtils.isEmpty(phoneNumber)) {
                inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber!!))
                inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber!!).length)
            }
        }
    }

    override fun bindListeners() {
        // Groups of 3, 4 and 4 give the "138 1234 5678" display that formatPhoneNumber also
        // produces.
        phoneTextWatcher.setGroupSizes(intArrayOf(3, 4, 4))
        phoneTextWatcher.setFormatListener(object : PhoneInputFormatter.FormatListener {
            override fun afterTextChanged(start: Editable?) {
                // On empty text it returns before touching phoneNumber or the buttons, so the
                // values from the previous edit remain.
                if (TextUtils.isEmpty(start)) {
                    return
                }
                val charSequence = start.toString()
                val length = charSequence.length - 1
                var startIndex = 0
                var endIndex = length
                var mStarted = false
                while (startIndex <= endIndex) {
                    var mLeading =
                        charSequence[if (!mStarted) startIndex else endIndex].code <= ' '.code
                    if (!mStarted) {
                        if (!mLeading) {
                            mStarted = true
                        } else {
                            startIndex++
                        }
                    } else {
                        if (!mLeading) {
                            break
                        }
                        endIndex--
                    }
                }
                // Trims like checkCodeWatcher and removes the group spaces: "138 1234 5678"
                // becomes "13812345678".
                phoneNumber =
                    charSequence.subSequence(startIndex, endIndex + 1).toString().replace(" ", "")
                if (phoneNumber!!.length == 11) {
                    // Equivalent to a 6-character code plus agreement; the get-code button depends
                    // only on the phone length.
                    loginView.isEnabled = !TextUtils.isEmpty(checkCode)
                            && !(TextUtils.isEmpty(checkCode) || checkCode!!.length != 6) && agreed
                    getCheckCodeView.isEnabled = true
                    viewModel.setPhoneNumber(phoneNumber!!)
                } else {
                    loginView.isEnabled = false
                    getCheckCodeView.isEnabled = false
                }
            }

        })
        inputPhoneNumberView.addTextChangedListener(phoneTextWatcher)
        inputCheckCodeView.addTextChangedListener(checkCodeWatcher)
        checkBoxView.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeChecked(
                buttonView,
                isChecked
            )
        }
        getCheckCodeView.setOnClickListener { view -> onGetCheckCodeClick(view) }
        loginView.setOnClickListener { view -> onLoginClick(view) }
        switchLoginTypeView.setOnClickListener { view -> onSwitchLoginClick(view) }
        // Observers use the activity as lifecycle owner, so they stay active for the activity's
        // lifetime rather than this fragment view's.
        getActivityOrNull()?.let { context ->
            viewModel.getLoginModeNameListLive().observe(context) { list ->
                list?.let {
                    if (it.size > 0) accountList = it
                }
            }
            observeSmsCodeResult(context)
            viewModel.getLogin4ResultLive().observe(context) {
                // A ValueResult is the success case; anything else shows its message and clears
                // the captcha token.
                if (it is ValueResult) {
                    val resultEntity = it.result
                    resultEntity?.data?.also {
                        // Copies the response into a LoginInfoBean, replacing null strings with ""
                        // and a null userId with 0.
                        val loginInfoBean = LoginInfoBean().apply {
                            this.data = LoginInfoBean.DataBean().apply {
                                msg = it.msg ?: ""
                                code = it.code ?: ""
                                token = it.token ?: ""
                                userId = it.userId ?: 0
                            }
                        }
                        userManager.saveLoginInfo(loginInfoBean)

                        // The token is saved only when non-empty, so an empty token does not
                        // overwrite a stored one.
                        if (!TextUtils.isEmpty(it.token)) {
                            userManager.saveToken(it.token)
                        }
                    }

                    // With null data this string becomes "null", but then code is not "0" and it
                    // is never sent.
                    val userId = (resultEntity?.data?.userId).toString()
                    if (resultEntity?.data?.code == "0") {
                        // Only code "0" continues to loading the user configuration, whose result
                        // reaches the user info observer.
                        viewModel.getUserConfigurationInfo(userId, sequenceId, captchaToken, false)
                    } else {
                        LoadingDialogHelper.dismissAfter()
                        resultEntity?.data?.msg?.let { msg ->
                            ToastUtils2.showText(msg)
                        }
                    }
                } else {
                    LoadingDialogHelper.dismissAfter()
                    it?.result?.msg?.let { msg ->
                        ToastUtils2.showText(msg)
                    }
                    captchaToken = ""
                }
            }

            viewModel.getUserInfoLive().observe(context) {
                // Dismisses the loading dialog immediately, on success and failure alike.
                LoadingDialogHelper.dismissAfter(0)
                if (it is ValueResult) {
                    val resultEntity = it.result
                    if (resultEntity != null) {
                        // Converts by round trip: the response is written to JSON by Moshi and
                        // read back as a UserSettingBean.
                        val data = JsonUtils.fromJsonType(
                            userInfoJsonAdapter.toJson(resultEntity),
                            object : TypeToken<UserSettingBean>() {}.type
                        ) as UserSettingBean
                        userManager.saveUserSetting(data)

                        UserInfoLogger.logUserInfo(data)

                        // An agreeProtocol of 0 sends the user to the agreement page; any other
                        // value, including null, opens the index.
                        if (resultEntity.data?.user?.agreeProtocol == 0) {
                            ActivityJump.openProtocol(
                                context,
                                "用户协议", true, ServerConfig.H5_DOMAIN + "questionList/userAgree"
                            )
                        } else {
                            ActivityJump.openIndex(context, true)
                        }
                        // After navigation, the phone, the protocol flag and the tracking user id
                        // are saved before the activity finishes.
                        userManager.saveUsernamePref(phoneNumber)
                        spUtils.putBoolean("app_user_protocol", true)
                        EventTracker.setUserId(userManager.getUserId2().toString())
                        context.finish()
                    }
                } else {
                    it?.result?.msg?.let { msg ->
                        ToastUtils2.showText(msg)
                    }
                    val e = it.throwable
                    if (e != null) printStackIfDebug(e)
                }
            }
        }
    }

    /**
     * Dispatches presenter results by business code: 1 is a login reply, 3 a sent code, 30 an
     * image result, and 40 loaded configuration.
     */
    override fun onData(data: Any?, businessCode: Int) {
        when (businessCode) {
            1 -> {
                if (data is LoginInfoBean) {
                    LoadingDialogHelper.dismissAfter()
                    val dataObj = data.data ?: return
                    val code = dataObj.code
                    // An empty code and "0" take the same path, loading configuration whose
                    // completion arrives as code 40.
                    if (TextUtils.isEmpty(code)) {
                        presenter.fetchUserConfigWithRisk(
                            data, 40, sequenceId, captchaToken, false, null
                        )
                    } else if (code == "0") {
                        presenter.fetchUserConfigWithRisk(
                            data, 40, sequenceId, captchaToken, false, null
                        )
                    } else if (code == "-3") {
                        LoadingDialogHelper.dismissAfter()
                        val activityContext = getActivityOrNull() ?: return
                        CaptchaPopupView(activityContext).apply {
                            setCaptchaListener { response -> onCaptchaRetry(response) }
                            val dialog = XPopup.Builder(activityContext)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(this)
                            dialog.show()
                        }
                    } else {
                        ToastUtils2.showText(dataObj.msg)
                    }
                }
            }

            3 -> {
                LoadingDialogHelper.dismissAfter(500)
                // Starts the 60-second countdown on the get-code button.
                countDownTimer.start()
            }

            30 -> {
                LoadingDialogHelper.dismissAfter()
                val code = data as String
                if (!TextUtils.isEmpty(code)) {
                    code.replace("data:image/png;base64,", "")
                }
            }

            40 -> {
                LoadingDialogHelper.dismissAfter(0)
                val activityContext = getActivityOrNull() ?: return

                // Uses the agreement status stored by the user manager instead of the response,
                // otherwise repeating the user info observer's navigation and saves.
                if (userManager.getAgreeProtocolStatus() == 0) {
                    ActivityJump.openProtocol(
                        activityContext,
                        "用户协议", true, ServerConfig.H5_DOMAIN + "questionList/userAgree"
                    )
                } else {
                    ActivityJump.openIndex(activityContext, true)
                }
                userManager.saveUsernamePref(phoneNumber)
                spUtils.putBoolean("app_user_protocol", true)
                EventTracker.setUserId(userManager.userId2.toString())
                activityContext.finish()
            }
        }
    }

    /**
     * Inserts at 3, then at 8 because the first space shifted the digits: "13812345678" becomes
     * "138 12345678", then "138 1234 5678".
     */
    private fun formatPhoneNumber(str: String): String {
        return str.insertAt(3, " ").insertAt(8, " ")
    }

    /**
     * 观察发送短信验证码的结果
     *
     * @param context 用于观察的 FragmentActivity
     */
    private fun observeSmsCodeResult(context: FragmentActivity) {
        viewModel.getSendSmsCodeLive().observe(context) {
            // Dismisses the loading dialog after 500 ms for every result.
            LoadingDialogHelper.dismissAfter(500)
            if (it is ValueResult) {
                val resultEntity = it.result
                // A ValueResult without data is treated as a sent code: the button is disabled and
                // the countdown starts.
                if (resultEntity?.data == null) {
                    getCheckCodeView.isEnabled = false
                    countDownTimer.start()
                }
            } else if (SgccApplication.isDebug()) {
                it.throwable?.printStackTrace()
            }
            val data = it.result?.data
            data?.also {
                // Codes -1, -2 and -4 only show the server message; -3 asks for a new captcha.
                when (it.code) {
                    -1, -2, -4 -> {
                        ToastUtils2.showText(it.msg)
                    }

                    -3 -> {
                        LoadingDialogHelper.dismissAfter()
                        val shadowBallCaptchaPopup = CaptchaPopupView(context)
                        // The retry reuses the current sequenceId and passes true as the last
                        // argument, unlike the first request.
                        shadowBallCaptchaPopup.setCaptchaListener { token ->
                            LoadingDialogHelper.showInternal(
                                this@SmsLoginFragment2.requireActivity(),
                                ""
                            )
                            captchaToken = token
                            viewModel.getTextMessageCheckCode3(
                                phoneNumber,
                                "3",
                                sequenceId,
                                captchaToken,
                                true,
                            )
                        }
                        shadowBallCaptchaPopup.showCaptcha()
                    }

                    else -> {
                    }
                }
            } ?: run {
                // Without data, any message in the result is shown, including after the countdown
                // started above.
                it.result?.msg?.also { msg ->
                    ToastUtils2.showText(msg)
                }
            }
        }
    }
}
