/*
 * Drives an SMS-code login screen: the user enters a phone number, passes a captcha popup to have
 * a code sent, types the code, ticks the protocol box and logs in. Text watchers keep phone and
 * checkCode in step with the two fields and enable the login button only when both are complete
 * and isAgree is set. The captcha gives a security token and a background task gives a uuid, and
 * both go with every SMS and login request made through the shared LoginViewModel. Results come
 * back through LiveData observers tied to the host activity and through the onSuccess2/onFailure2
 * callbacks. A successful login ends with user configuration saved, the agreement or home page
 * opened and the activity finished.
 */
package app.account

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

import app.account2.WechatBindPresenter
import adapter.FallbackAdapter
import app.config.ServerConfig
import ui.fragment.BaseFragment
import app.callback.ResultListener
import app.callback.SuccessResult
import app.common.EventBusHelper
import navigation.ActivityJump
import app.common.UserInfoTracker
import app.user.UserManager
import app.dialog.LoadingDialogHelper
import formatter.PhoneInputFormatter
import app.json.getAppVersionName
import app.json.insertAt
import app.json.printStackTraceIfDebug
import app.login.LoginViewModel
import app.login.auth.LoginModeType
import app.util2.JsonUtils
import app.captcha.RiskTokenTask
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import app.util.SendCodeTimer
import com.lxj.xpopup.enums.PopupAnimation

import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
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

import java.lang.reflect.ParameterizedType
import java.util.ArrayList

/**
 * Acts as the ResultListener for presenter callbacks (onSuccess2/onFailure2) and as the
 * presenter's LoginStateListener, so login results reach it through these callbacks as well as
 * through view-model LiveData.
 */
class SmsLoginFragment : BaseFragment(), ResultListener, WechatBindPresenter.LoginStateListener {
    /**
     * Mirrors the agreement checkbox and is one of the conditions for enabling login; initData
     * also sets it to true when the stored agreement flag is set for the current app version.
     */
    private var isAgree = false
    private lateinit var mEtPhone: ClearEditText
    private lateinit var mEtCode: ClearEditText
    private lateinit var mlMessageProtocol: View
    private lateinit var mCb: CheckBox
    private lateinit var mTvGetCheckCode: TextView
    private lateinit var mTvLogin: TextView
    private lateinit var mTvUuid: TextView
    private lateinit var mTvSwitchLoginType: TextView

    /**
     * uuid comes from BackgroundTask results and token from a captcha popup; both are sent with
     * SMS and login requests, and token is cleared after a failed login or SMS request, so the
     * next attempt needs a new captcha.
     */
    private var uuid = ""
    private var token = ""
    /**
     * Holds the digits only, with the display spaces stripped, so an accepted number is exactly 11
     * characters.
     */
    private var phone = ""
    private var checkCode = ""
    /**
     * Replaced only by a non-empty list from the view model and handed to SelectLoginDialog when
     * the user switches login type.
     */
    private var loginAccounts = ArrayList<String>()

    private val presenter by lazy { WechatBindPresenter(this) }

    /**
     * Spans the first bracketed title and opens the user agreement page; updateDrawState keeps the
     * text underlined and grey instead of the default link colour.
     */
    private val protocolUser: ClickableSpan = object : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(getHostActivity(), "用户服务协议", false, ServerConfig.BASE_URL + "questionList/userAgreement")
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(requireActivity(), R.color.color_666666)
        }
    }

    /**
     * Same as protocolUser, but for the second bracketed title and the privacy page.
     */
    private val protocolPrivacy: ClickableSpan = object : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(getHostActivity(), "隐私政策", false, ServerConfig.BASE_URL + "questionList/privacy")
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(requireActivity(), R.color.color_666666)
        }
    }

    /**
     * Stores "login_old_version" and "app_user_protocol", which initData reads to decide whether
     * to show the protocol row.
     */
    private val smsLoginSpSet: SPUtils by lazy { SPUtils(requireActivity()) }
    private val userManager: UserManager by lazy { UserManager.getInstance(requireActivity()) }

    /**
     * Saves the token and login info only when loginInfoBean is non-null; the user setting is
     * saved either way, even when it is null, before the login-success event is posted.
     */
    override fun onUserConfigLoaded(loginInfoBean: LoginInfoBean?, userSettingBean: UserSettingBean?) {
        loginInfoBean?.let {
            userManager.saveToken(it.data.token)
            userManager.saveLoginInfo(it)
        }
        userManager.saveUserSetting(userSettingBean)

        EventBusHelper.postLoginSuccess()
    }

    private val selectListMenu: SelectListMenu by lazy { SelectListMenu(requireActivity()) }
    /**
     * Time of the last accepted get-code tap, in milliseconds, used by requestSmsCode to ignore
     * repeated taps.
     */
    private var lastClickTime: Long = 0

    /**
     * Lazy because it wraps mEtPhone, which exists only after initView; reaching it earlier would
     * throw on the uninitialized lateinit.
     */
    private val phoneTextWatcher: PhoneInputFormatter by lazy { PhoneInputFormatter(mEtPhone) }
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance,
     * including loginModeName and setPhoneNumber.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Built with the get-code button, 60000 and 1000; it is started once an SMS request reports
     * success.
     */
    private val textSwitch: SendCodeTimer by lazy { SendCodeTimer(mTvGetCheckCode, 60000, 1000) }
    private val minClickInterval = 500

    private val moshi: Moshi by lazy { Moshi.Builder().add(FallbackAdapter()).build() }
    /**
     * Used only to turn a KBaseBean<UserInfoBean> back into JSON so that Gson can read the same
     * data as a UserSettingBean.
     */
    private val userInfoAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        val type: ParameterizedType = Types.newParameterizedType(
            KBaseBean::class.java,
            UserInfoBean::class.java
        )
        moshi.adapter(type)
    }

    private val checkCodeWatch: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Stores the trimmed code and enables login only for an 11-character phone, a 6-character
        // code and isAgree all together.
        override fun afterTextChanged(s: Editable) {
            checkCode = s.toString().trim { it <= ' ' }
            mTvLogin.setEnabled(!TextUtils.isEmpty(phone) && phone.length == 11 && !TextUtils.isEmpty(checkCode) && checkCode.length == 6 && isAgree)
        }
    }

    /**
     * Asks for an SMS code through a captcha popup; the popup's listener moves on to
     * onCaptchaVerified, which requests the code.
     */
    private fun requestSmsCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showToastRes(R.string.feedback_tel_null)
            return
        }
        // Ignore repeated taps within minClickInterval
        val now = System.currentTimeMillis()
        // Example: taps at 10000 and 10300 ms differ by 300, which is below 500, so the second tap
        // returns without updating lastClickTime.
        if (now - lastClickTime < minClickInterval) return
        lastClickTime = now

        val captchaPopupView = CaptchaPopupView(requireContext())
        // The button stays disabled while the captcha is pending and is turned back on through the
        // popup's show listener.
        mTvGetCheckCode.setEnabled(false)

        captchaPopupView.setCaptchaListener { securityToken -> onCaptchaVerified(securityToken) }
        captchaPopupView.setDialogShowListener { enableCheckCodeButton() }
        XPopup.Builder(getHostActivity()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(captchaPopupView).show()
    }

    /**
     * Shows a loading dialog, keeps the captcha token, then fetches a fresh uuid before asking for
     * the code, so the request always carries a new uuid.
     */
    private fun onCaptchaVerified(securityToken: String) {
        LoadingDialogHelper.showInternal(requireActivity(), "")
        this.token = securityToken
        val task = RiskTokenTask.create()
        task.setCallback { result -> onUuidLoaded(result) }
        task.execute()
    }

    private fun onUuidLoaded(result: String) {
        uuid = result
        // The reply arrives through the getSendSmsCode observer set up in observeSendSmsResult.
        loginViewModel.fetchTextMessageCheckCode3(phone, "3", uuid, token, false)
    }

    @SensorsDataInstrumented
    private fun onAgreementChanged(v: CompoundButton, checked: Boolean) {
        isAgree = checked
        if (checked) {
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                mTvLogin.setEnabled(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            if (TextUtils.isEmpty(checkCode) || checkCode.length != 6) {
                mTvLogin.setEnabled(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            mTvLogin.setEnabled(true)
        } else {
            mTvLogin.setEnabled(false)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onGetCheckCodeClick(v: View?) {
        requestSmsCode()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onLoginClick(v: View?) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showToast("请输入手机号！")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        if (phone.length != 11) {
            ToastUtils2.showToast("手机号格式错误")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtils2.showToast("请输入校验码")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        val builder = TrackEvent()
        builder.eventId = "s_login_sms"
        builder.eventName = "登录_登录_短信登录事件"
        EventTracker.track(builder)
        LoadingDialogHelper.showInternal(requireActivity(), "")
        loginViewModel.textMessageLogin4(phone, checkCode, uuid, token)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onSwitchLoginTypeClick(v: View?) {
        // The dialog is shown only while the fragment is attached to a context.
        context?.let { ctx ->
            SelectLoginDialog(ctx, loginAccounts, loginViewModel).showLoginPopup()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onSwitchToAccountClick(v: View?) {
        // Changes the login mode only through the shared view model's loginModeName, using the
        // account mode label.
        loginViewModel.setLoginModeName(LoginModeType.ACCOUNT.label)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Called after a captcha is passed on a "-3" login reply; performClick runs onLoginClick
     * again, with the same checks, using the new token.
     */
    private fun onRetryLoginWithToken(captchaToken: String) {
        token = captchaToken
        mTvLogin.performClick()
    }

    /**
     * Runs from initData so a uuid is usually ready before the first request; each result
     * overwrites uuid.
     */
    fun requestUuid() {
        val task = RiskTokenTask.create()
        task.setCallback { result -> onUuidResult(result) }
        task.execute()
    }

    private fun onUuidResult(result: String) {
        uuid = result
    }

    /**
     * Prefills the field with the saved phone, formatted, and puts the cursor at the end.
     */
    override fun initData() {
        phone = userManager.usernamePref
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(formatPhone(phone))
            mEtPhone.setSelection(formatPhone(phone).length)
        }
        presenter.setListener(this)
        presenter.setUserId(userManager.userId2)
        // The protocol agreement is shown again whenever the app version changes
        val version = getHostActivity()?.let { it.getAppVersionName() } ?: "2.7.0"
        val oldVersion = smsLoginSpSet.getString("login_old_version", "")
        // Same version: show the row unless the agreement was already accepted, in which case
        // isAgree is preset. New or first version: store the version and show the row, leaving
        // isAgree false.
        if (version == oldVersion) {
            if (!smsLoginSpSet.getBoolean("app_user_protocol", false)) {
                mlMessageProtocol.visibility = View.VISIBLE
            } else {
                isAgree = true
                mlMessageProtocol.visibility = View.INVISIBLE
            }
        } else {
            smsLoginSpSet.putString("login_old_version", version)
            mlMessageProtocol.visibility = View.VISIBLE
        }
        requestUuid()
    }

    /**
     * Binds the views and builds the agreement text; listeners are attached later in
     * initListeners.
     */
    override fun initView(view: View, state: Bundle?) {
        mEtPhone = view.findViewById(R.id.fsl_input_phone_view) as ClearEditText
        mEtCode = view.findViewById(R.id.fsl_input_check_code_view) as ClearEditText
        mlMessageProtocol = view.findViewById(R.id.fsl_message_protocol)
        mCb = view.findViewById(R.id.check) as CheckBox
        val mTvCheckAgreement = view.findViewById(R.id.check_the_agreement) as TextView
        mTvGetCheckCode = view.findViewById(R.id.fsl_get_check_code_view) as TextView
        mTvLogin = view.findViewById(R.id.fsl_login_view) as TextView
        mTvUuid = view.findViewById(R.id.fsl_uuid_view) as TextView
        mTvSwitchLoginType = view.findViewById(R.id.fsl_switch_login_type_view) as TextView

        val mTvUserProtocol = view.findViewById<TextView>(R.id.smsLoginLayout)
        // The view with id smsLoginLayout switches to account login rather than opening a protocol
        // page.
        mTvUserProtocol.setOnClickListener { v -> onSwitchToAccountClick(v) }

        val ss = SpannableString("我已阅读并同意《用户服务协议》和《隐私政策》")
        // The first 7 characters are plain text, 7–15 cover the first bracketed title and 15 is
        // the joining character, so the second title runs from 16 to the end.
        ss.setSpan(UnderlineSpan(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), 16, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(protocolUser, 7, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(protocolPrivacy, 16, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mTvCheckAgreement.setText(ss)
        // A colour of 0 is fully transparent, so tapping a link leaves no highlight behind it.
        mTvCheckAgreement.setHighlightColor(0)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mTvCheckAgreement.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun bindListeners() {
        // The segments 3 + 4 + 4 add up to the 11 digits that the length checks require.
        phoneTextWatcher.setGroupSizes(intArrayOf(3, 4, 4))
        phoneTextWatcher.setTextChangeListener(object : PhoneInputFormatter.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Empty text clears phone and disables both buttons, then returns.
                if (TextUtils.isEmpty(s)) {
                    phone = ""
                    mTvLogin.setEnabled(false)
                    mTvGetCheckCode.setEnabled(false)
                    return
                }
                // Example: "138 1234 5678" becomes "13812345678", which is 11 characters and
                // enables the get-code button.
                phone = s.toString().trim { it <= ' ' }.replace(" ", "")
                if (phone.length == 11) {
                    mTvLogin.setEnabled(!TextUtils.isEmpty(checkCode) && checkCode.length == 6 && isAgree)
                    mTvGetCheckCode.setEnabled(true)
                    loginViewModel.setPhoneNumber(phone)
                } else {
                    mTvLogin.setEnabled(false)
                    mTvGetCheckCode.setEnabled(false)
                }
            }
        })

        mEtPhone.addTextChangedListener(phoneTextWatcher)
        mEtCode.addTextChangedListener(checkCodeWatch)

        mCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreementChanged(buttonView, isChecked)
        }

        mTvGetCheckCode.setOnClickListener { v -> onGetCheckCodeClick(v) }
        mTvLogin.setOnClickListener { v -> onLoginClick(v) }
        mTvSwitchLoginType.setOnClickListener { v -> onSwitchLoginTypeClick(v) }

        // The observers use the fragment view as lifecycle owner, so they are removed when the
        // view is destroyed.
        getHostActivity()?.let { activity ->
            loginViewModel.loginModeNameList.observe(viewLifecycleOwner) { list ->
                if (list != null && list.size > 0) {
                    loginAccounts = list
                }
            }

            observeSendSmsResult(activity)

            // On success it copies the reply into a LoginInfoBean and saves it. A code of "0"
            // continues to fetchUserConfigurationInfo, whose result reaches the getUserInfo
            // observer; any other code shows its message.
            loginViewModel.textMessageLoginResult.observe(viewLifecycleOwner) { baseBeanTextLogin ->
                if (baseBeanTextLogin is SuccessResult) {
                    val dataBean = baseBeanTextLogin.result?.data
                    if (dataBean != null) {
                        val loginInfoBean = LoginInfoBean()
                        val dataLoginJson = LoginInfoBean.DataBean()
                        dataLoginJson.msg = dataBean.msg ?: ""
                        dataLoginJson.code = dataBean.code ?: ""
                        dataLoginJson.token = dataBean.token ?: ""
                        // A missing userId is stored as 0.
                        dataLoginJson.userId = dataBean.userId?.toInt() ?: 0
                        loginInfoBean.data = dataLoginJson
                        userManager.saveLoginInfo(loginInfoBean)
                        if (!TextUtils.isEmpty(dataBean.token)) {
                            userManager.saveToken(dataBean.token)
                        }
                    }
                    val userId = dataBean?.userId.toString()
                    if (dataBean?.code == "0") {
                        loginViewModel.fetchUserConfigurationInfo(userId, uuid, token, false)
                    } else {
                        LoadingDialogHelper.dismissWithDelay()
                        dataBean?.msg?.let { msg -> ToastUtils2.showToast(msg) }
                    }
                } else {
                    LoadingDialogHelper.dismissWithDelay()
                    baseBeanTextLogin?.result?.msg?.let { msg -> ToastUtils2.showToast(msg) }
                    // A failed login clears token, so the next attempt needs a new captcha token.
                    token = ""
                }
            }

            loginViewModel.userInfo.observe(viewLifecycleOwner) { userInfoResult ->
                LoadingDialogHelper.dismissWithDelay(0)
                if (userInfoResult is SuccessResult) {
                    userInfoResult.result?.let { success ->
                        val userSettingBean = JsonUtils.fromJsonType<UserSettingBean>(userInfoAdapter.toJson(success), object : TypeToken<UserSettingBean>() {}.type)
                        userManager.saveUserSetting(userSettingBean)
                        UserInfoTracker.logLoginUserInfo(userSettingBean)
                        val agreeProtocol = success.data?.user?.agreeProtocol
                        // agreeProtocol 0 opens the agreement page; any other value, including
                        // null, opens the home page.
                        if (agreeProtocol == 0) {
                            ActivityJump.openProtocol(activity, "用户协议", true, ServerConfig.BASE_URL + "questionList/userAgree")
                        } else {
                            ActivityJump.openIndex(activity, true)
                        }
                        userManager.saveUsernamePref(phone)
                        // Setting this flag makes initData hide the protocol row and preset
                        // isAgree next time, as long as the version is unchanged.
                        smsLoginSpSet.putBoolean("app_user_protocol", true)
                        EventTracker.setUserId(userManager.userId2.toString())
                        activity.finish()
                    }
                } else {
                    userInfoResult?.result?.msg?.let { msg -> ToastUtils2.showToast(msg) }
                    userInfoResult.throwable?.let { error -> error.printStackTraceIfDebug() }
                }
            }
        }
    }

    /**
     * state selects which request answered: 1 is a presenter login, 3 is an SMS send, 40 is the
     * user configuration fetched after a login.
     */
    override fun onSuccess2(result: Any?, state: Int) {
        when (state) {
            1 -> {
                if (result is LoginInfoBean) {
                    LoadingDialogHelper.dismissWithDelay()

                    val bean = result.data ?: return
                    val code = bean.code
                    when {
                        TextUtils.isEmpty(code) -> {
                            // The empty-code and "0" cases both fetch the user configuration,
                            // passing 40 so that its answer comes back to the 40 branch.
                            presenter.fetchUserConfigV3(result, 40, uuid, token, false, null)
                        }
                        code == "0" -> {
                            presenter.fetchUserConfigV3(result, 40, uuid, token, false, null)
                        }
                        // "-3" asks for a captcha; passing it runs the login again through
                        // onRetryLoginWithToken.
                        code == "-3" -> {
                            LoadingDialogHelper.dismissWithDelay()
                            val activity = getHostActivity() ?: return
                            val popupView = CaptchaPopupView(activity)
                            popupView.setCaptchaListener { securityToken -> onRetryLoginWithToken(securityToken) }
                            XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(popupView).show()
                        }
                        else -> {
                            ToastUtils2.showToast(bean.msg)
                        }
                    }
                }
            }
            3 -> {
                LoadingDialogHelper.dismissWithDelay(500)
                textSwitch.start()
            }
            30 -> {
                LoadingDialogHelper.dismissWithDelay()
                val bitmap = result as String
                if (TextUtils.isEmpty(bitmap)) return
                bitmap.replace("data:image/png;base64,", "")
            }
            // Opens the agreement or home page according to the saved agreeProtocolStatus, then
            // saves the username and agreement flag and finishes the activity; it does nothing
            // when no host activity is attached.
            40 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                getHostActivity()?.let { activity ->
                    val isUserProtocol = userManager.agreeProtocol == 0
                    if (isUserProtocol) {
                        ActivityJump.openProtocol(activity, "用户协议", true, ServerConfig.BASE_URL + "questionList/userAgree")
                    } else {
                        ActivityJump.openIndex(activity, true)
                    }
                    userManager.saveUsernamePref(phone)
                    smsLoginSpSet.putBoolean("app_user_protocol", true)
                    EventTracker.setUserId(userManager.userId2.toString())
                    activity.finish()
                }
            }
        }
    }

    /**
     * Only failures of login (1) and SMS sending (3) clear token; every failure dismisses the
     * loading dialog.
     */
    override fun onFailure2(state: Int) {
        LoadingDialogHelper.dismissWithDelay()
        if (state == 1 || state == 3) {
            token = ""
        }
    }

    /**
     * Removes both watchers so that the edit texts keep no references to this fragment's
     * listeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        mEtPhone.removeTextChangedListener(phoneTextWatcher)
        mEtCode.removeTextChangedListener(checkCodeWatch)
    }

    /**
     * When hidden, an 11-character phone is saved as the username; when shown again, the field is
     * refilled from the saved tel.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                userManager.saveUsernamePref(phone)
            }
        } else {
            phone = userManager.usernamePref
            if (!TextUtils.isEmpty(phone)) {
                mEtPhone.setText(formatPhone(phone))
                mEtPhone.setSelection(formatPhone(phone).length)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sms_login_sliding_block
    }

    override fun onLoginToken(token: String?) {
        userManager.saveToken(token)
    }

    /**
     * Rewrites the field from phone on every start, which also runs phoneTextWatcher again.
     */
    override fun onStart() {
        super.onStart()
        mEtPhone.setText(formatPhone(phone))
        mEtPhone.setSelection(formatPhone(phone).length)
    }

    private fun enableCheckCodeButton() {
        mTvGetCheckCode.setEnabled(true)
    }

    /**
     * A success with null data disables the button and starts the countdown. Data codes -4, -2 and
     * -1 show their message, -3 opens a captcha that resends through showCaptchaForSms, and null
     * data shows the top-level message when there is one.
     */
    private fun observeSendSmsResult(activity: FragmentActivity) {
        loginViewModel.sendSmsCode.observe(viewLifecycleOwner) { result ->
            LoadingDialogHelper.dismissWithDelay(500)
            if (result is SuccessResult) {
                if (result.result?.data == null) {
                    mTvGetCheckCode.setEnabled(false)
                    textSwitch.start()
                }
            } else {
                if (SgccApplication.isDebugBuild) {
                    result.throwable?.printStackTrace()
                }
            }
            val dataBean = result.result?.data
            if (dataBean != null) {
                when (dataBean.getCode()) {
                    -4, -2, -1 -> {
                        ToastUtils2.showToast(dataBean.getMsg())
                    }
                    -3 -> {
                        LoadingDialogHelper.dismissWithDelay()
                        val popupView = CaptchaPopupView(activity)
                        popupView.setCaptchaListener { securityToken -> showCaptchaForSms(securityToken) }
                        popupView.showCaptcha()
                    }
                }
            } else {
                result.result?.msg?.let { msg -> ToastUtils2.showToast(msg) }
            }
        }
    }

    /**
     * Resends the code with the new captcha token and the uuid that is already stored, without
     * fetching a fresh one.
     */
    private fun showCaptchaForSms(securityToken: String) {
        LoadingDialogHelper.showInternal(requireActivity(), "")
        this.token = securityToken
        loginViewModel.fetchTextMessageCheckCode3(phone, "3", uuid, token, true)
    }

    // Formats the number as "xxx xxxx xxxx"
    private fun formatPhone(phone: String): String {
        // Example: "13812345678" becomes "138 12345678" after the first insert and "138 1234 5678"
        // after the second, whose index 8 counts the space already added.
        return phone.insertAt(3, " ").insertAt(8, " ")
    }

    companion object
}
