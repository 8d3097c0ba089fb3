/*
 * Drives the SMS login screen: the user enters a phone number, a five-character image code and a
 * six-digit text-message code, and the login button enables only once all three are complete and
 * the protocol box is ticked. Text watchers copy each field into phoneNumber, imageCode and
 * verificationCode and recompute the button states. Clicks start LoginViewModel requests, and the
 * observers registered in initListeners handle the LiveData results. A login reply with code "0"
 * leads to a user-configuration fetch, "-3" opens a captcha popup whose token goes into
 * captchaToken for the next attempt, and the last step saves the user setting, opens the next page
 * and finishes the activity. A parallel path through WechatBindPresenter reports back through
 * onSuccess2 and onFailure2 with numeric type codes.
 */
package app.account

import android.graphics.BitmapFactory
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
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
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
import app.util2.JsonUtils
import formatter.PhoneInputFormatter
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.json.getAppVersionName
import app.json.insertAt
import app.json.printStackTraceIfDebug
import app.login.LoginViewModel
import app.login.auth.LoginModeType
import app.captcha.RiskTokenTask
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import app.util.SendCodeTimer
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
import java.lang.reflect.Type

/**
 * Receives the presenter's numeric-typed callbacks as a ResultListener and token updates and
 * image-code requests as a LoginStateListener; initView must run before initListeners because
 * several lazy fields read the views it assigns.
 */
class SmsLoginFragment2 : BaseFragment(), ResultListener, WechatBindPresenter.LoginStateListener {

    private val presenter: WechatBindPresenter by lazy { WechatBindPresenter(this) }

    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Built lazily and read only by userInfoJsonAdapter below.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder().add(FallbackAdapter()).build()
    }

    /**
     * Generic type arguments are erased at runtime, so the KBaseBean<UserInfoBean> type is built
     * explicitly; the userInfo observer uses this adapter to turn the response back into JSON text
     * that Gson then reads.
     */
    private val userInfoJsonAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        moshi.adapter<KBaseBean<UserInfoBean>>(
            Types.newParameterizedType(
                KBaseBean::class.java,
                UserInfoBean::class.java
            )
        )
    }

    /**
     * Lazy and bound to requireActivity, so first use must happen while the fragment is attached.
     */
    private val spUtils: SPUtils by lazy {
        SPUtils(requireActivity())
    }

    private val userManager: UserManager by lazy {
        UserManager.getInstance(requireActivity())
    }

    private val selectListMenu: SelectListMenu by lazy { SelectListMenu(requireActivity()) }

    /**
     * All view fields are lateinit and assigned in initView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputPhoneNumberView: ClearEditText

    /**
     * This field's text feeds imageCode through imageCodeTextWatcher.
     */
    private lateinit var inputImageCodeView: EditText

    private lateinit var imageVerificationCodeView: ImageView

    private lateinit var sendCodeView: TextView

    /**
     * Feeds verificationCode through checkCodeTextWatcher.
     */
    private lateinit var inputCheckCodeView: ClearEditText

    /**
     * Shown or hidden by initData depending on the stored version and the earlier protocol
     * acceptance.
     */
    private lateinit var smsLoginProtocolView: View

    private lateinit var checkBoxView: CheckBox

    /**
     * Requests the SMS; watchers enable it only for an 11-digit phone, a 5-character image code
     * and a finished countdown.
     */
    private lateinit var checkCodeButtonView: TextView

    private lateinit var loginView: TextView

    private lateinit var uuidView: TextView

    private lateinit var switchLoginTypeView: TextView

    // 手机号
    private var phoneNumber = ""

    // 图片验证码
    private var imageCode = ""

    // 短信验证码
    private var verificationCode = ""

    /**
     * Filled from the BackgroundTask result in onSmsTokenReceived and passed on to the login and
     * user-configuration requests.
     */
    private var sessionToken = ""

    /**
     * Stays empty until the captcha popup reports a token; login failures reset it to empty so a
     * stale token is not reused.
     */
    private var captchaToken = ""

    /**
     * Gates the login button; the checkbox sets it, and initData sets it when this app version was
     * already accepted.
     */
    private var protocolAgreed = false

    /**
     * Lazy because it needs inputPhoneNumberView; first touched in initListeners, after initView
     * has assigned the view.
     */
    private val phoneWatcher by lazy {
        PhoneInputFormatter(inputPhoneNumberView)
    }

    /**
     * Counts 60000 ms in 1000 ms ticks on checkCodeButtonView; the watchers check isFinished so
     * the send button stays off during the countdown.
     */
    private val countDownTimer: SendCodeTimer by lazy { SendCodeTimer(checkCodeButtonView, 60000, 1000) }

    /**
     * Replaced only by non-empty lists from loginModeNameList and handed to SelectLoginDialog.
     */
    private var accountList = ArrayList<String>()

    companion object {
        // Gson target type for the user-setting JSON produced in the userInfo observer.
        private val USER_SETTING_TYPE: Type = object : TypeToken<UserSettingBean>() {}.type
    }

    /**
     * Attached to inputImageCodeView, so it maintains imageCode.
     */
    private val imageCodeTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val temp = editable.toString()

            // Trims characters at or below a space from both ends, like String.trim: for "  ab12c
            // " st stops at 2 and en at 6, giving "ab12c"; all-blank input ends with st past en
            // and yields "".
            var st = 0
            var en = temp.length - 1
            var ss = st
            while (st <= en) {
                val c = temp[if (ss == 0) st else en]
                if (ss == 0) {
                    if (c > ' ') {
                        ss = 1
                    } else {
                        st++
                    }
                } else if (c > ' ') {
                    break
                } else {
                    en--
                }
            }
            imageCode = temp.subSequence(st, en + 1).toString()
            // Login needs an 11-digit phone, a 5-character image code, a 6-digit SMS code and the
            // agreed protocol; for example, an image code of "ab12" keeps the button disabled.
            loginView.isEnabled = !TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11
                    && !TextUtils.isEmpty(imageCode) && imageCode.length == 5
                    && !TextUtils.isEmpty(verificationCode) && verificationCode.length == 6
                    && protocolAgreed
            // Sending the SMS does not depend on the SMS code or the protocol, only on the phone,
            // the image code and an idle countdown.
            checkCodeButtonView.isEnabled = (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11)
                    && (!TextUtils.isEmpty(imageCode) && imageCode.length == 5)
                    && countDownTimer.isFinished()
        }
    }

    /**
     * Attached to inputCheckCodeView; it uses the same trimming and button rules but stores the
     * result in verificationCode.
     */
    private val checkCodeTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val temp = editable.toString()

            var st = 0
            var en = temp.length - 1
            var ss = st
            while (st <= en) {
                val c = temp[if (ss == 0) st else en]
                if (ss == 0) {
                    if (c > ' ') {
                        ss = 1
                    } else {
                        st++
                    }
                } else if (c > ' ') {
                    break
                } else {
                    en--
                }
            }
            verificationCode = temp.subSequence(st, en + 1).toString()
            loginView.isEnabled = !TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11
                    && !TextUtils.isEmpty(imageCode) && imageCode.length == 5
                    && !TextUtils.isEmpty(verificationCode) && verificationCode.length == 6
                    && protocolAgreed
            checkCodeButtonView.isEnabled = (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11)
                    && (!TextUtils.isEmpty(imageCode) && imageCode.length == 5)
                    && countDownTimer.isFinished()
        }
    }

    /**
     * Shared by the image view and sendCodeView; after validating the phone it discards the
     * current image code and asks for a new image, which the imageCheckCode observer shows.
     */
    private val clickListener = View.OnClickListener {
        when {
            TextUtils.isEmpty(phoneNumber) -> {
                ToastUtils2.showToast("请输入手机号！")
                return@OnClickListener
            }
            phoneNumber.length != 11 -> {
                ToastUtils2.showToast("手机号格式错误！")
                return@OnClickListener
            }
        }
        // 清空验证码记录并置空验证码
        inputImageCodeView.setText("")
        // The old code belongs to the previous image, so it is dropped before the new request.
        imageCode = ""
        viewModel.fetchImageCheckCodeByPhoneNumber(phoneNumber)
    }

    /**
     * Only emptiness is checked here; the length rules are enforced by the button's enabled state.
     * The result arrives in the textMessageCheckCode observer, which dismisses the loading dialog.
     */
    private fun onCheckCodeClick(view: View) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.showToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils2.showToast("请输入图形验证码")
            return
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.showToastRes(R.string.feedback_tel_null)
            return
        }
        LoadingDialogHelper.showInternal(requireActivity(), "")
        viewModel.fetchTextMessageCheckCode(phoneNumber, imageCode)
    }

    /**
     * Validates the phone and checks that both codes are present, records the tracking event, then
     * runs a BackgroundTask whose string result becomes the session token for the login request.
     */
    private fun onLoginClick(view: View) {
        when {
            TextUtils.isEmpty(phoneNumber) -> {
                ToastUtils2.showToast("请输入手机号！")
                return
            }

            phoneNumber.length != 11 -> {
                ToastUtils2.showToast("手机号格式错误")
                return
            }
        }
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils2.showToast("请输入验证码")
            return
        }
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils2.showToast("请输入校验码")
            return
        }

        val eventBuilder = TrackEvent()
        eventBuilder.eventId = "s_login_sms"
        eventBuilder.eventName = "登录_登录_短信登录事件"
        EventTracker.track(eventBuilder)

        // The dialog stays up until a login result observer, a failure callback or the task
        // failure below dismisses it.
        LoadingDialogHelper.showInternal(requireActivity(), "")
        with(RiskTokenTask.create()) {
            setCallback {
                onSmsTokenReceived(it)
            }
            setCancelListener {
                hideLoading()
            }
            execute()
        }
    }

    /**
     * The token is stored before logging in because the later user-configuration requests read
     * sessionToken again.
     */
    private fun onSmsTokenReceived(token: String) {
        sessionToken = token
        // 短信登录
        viewModel.textMessageLogin(phoneNumber, imageCode, verificationCode, sessionToken, captchaToken)
    }

    /**
     * Only changes the view model's login mode to the account label; whichever observes that mode
     * decides what is shown.
     */
    private fun onSmsLoginLayoutClick(view: View) {
        viewModel.setLoginModeName(LoginModeType.ACCOUNT.label)
    }

    /**
     * Opens the user agreement page under ServerConfig.BASE_URL and draws the link underlined in the
     * grey colour resource.
     */
    private val userAgreementSpan: ClickableSpan = object : ClickableSpan() {

        override fun onClick(widget: View) {
            ActivityJump.openProtocol(hostActivity, "用户服务协议", false, "${ServerConfig.BASE_URL}questionList/userAgreement")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setUnderlineText(true)
            ds.color = ContextCompat.getColor(requireActivity(), R.color.color_666666)
        }
    }

    /**
     * Same as userAgreementSpan but for the privacy policy page.
     */
    private val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {

        override fun onClick(widget: View) {
            ActivityJump.openProtocol(hostActivity, "隐私政策", false, "${ServerConfig.BASE_URL}questionList/privacy")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setUnderlineText(true)
            ds.color = ContextCompat.getColor(requireActivity(), R.color.color_666666)
        }
    }

    /**
     * Storing the token and then clicking the image view runs clickListener, so a fresh image code
     * is requested and the next login attempt carries captchaToken.
     */
    private fun onCaptchaVerified(token: String) {
        captchaToken = token
        imageVerificationCodeView.performClick()
    }

    private fun hideLoading() {
        LoadingDialogHelper.dismiss()
    }

    // 按 3-4-4 分组插入空格
    private fun formatPhoneNumber(source: String): String {
        // The second index is 8 because the first space shifts positions: "13812345678" becomes
        // "138 12345678" and then "138 1234 5678".
        return source.insertAt(3, " ").insertAt(8, " ")
    }

    /**
     * Token and login info are saved only when infoBean is present, while the user setting is
     * passed on as given before the login-success event is broadcast.
     */
    override fun onUserConfigLoaded(infoBean: LoginInfoBean?, userBean: UserSettingBean?) {
        infoBean?.let {
            userManager.saveToken(it.data.token)
            userManager.saveLoginInfo(it)
        }
        userManager.saveUserSetting(userBean)
        EventBusHelper.notifyLoginSuccess()
    }

    /**
     * Type codes used here: 1 is a login reply, 3 is an SMS sent, 30 is an image-code payload and
     * 40 marks that the user configuration was fetched.
     */
    override fun onSuccess2(data: Any?, type: Int) {
        when (type) {
            1 -> {
                if (data !is LoginInfoBean) return
                LoadingDialogHelper.dismiss()
                val infoBean = data
                val dataBean = infoBean.data ?: return
                val code = dataBean.code
                // An empty code and "0" both continue, passing 40 so that completion comes back
                // through the 40 branch.
                when {
                    TextUtils.isEmpty(code) -> {
                        presenter.fetchUserConfigV3(infoBean, 40, sessionToken, captchaToken, false, null)
                    }

                    code == "0" -> {
                        presenter.fetchUserConfigV3(infoBean, 40, sessionToken, captchaToken, false, null)
                    }

                    // Code "-3" needs a captcha first; onCaptchaVerified handles the token and
                    // asks for a new image code.
                    code == "-3" -> {
                        LoadingDialogHelper.dismiss()
                        val activity = hostActivity ?: return
                        val popupView = CaptchaPopupView(activity)
                        popupView.setCaptchaListener(::onCaptchaVerified)
                        val builder = XPopup.Builder(activity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)

                        builder.asCustom(popupView).show()
                    }

                    else -> ToastUtils2.showToast(dataBean.msg)
                }
            }

            3 -> { // 验证码
                // The 500 ms delay keeps the dialog visible briefly before the countdown takes
                // over the button.
                LoadingDialogHelper.dismissWithDelay(500)
                checkCodeButtonView.isEnabled = false
                countDownTimer.start()
            }

            30 -> {
                LoadingDialogHelper.dismiss()
                val base64 = data as String
                if (TextUtils.isEmpty(base64)) return
                if (base64.isNotEmpty()) {
                    // The data-URI prefix is removed before Base64 decoding; when the bytes are
                    // not a decodable image, decodeByteArray returns null and the previous image
                    // stays.
                    val array = Base64.decode(base64.replace("data:image/png;base64,", ""), Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(array, 0, array.size)
                    if (bitmap != null) {
                        imageVerificationCodeView.setImageBitmap(bitmap)
                    }
                }
            }

            // A protocol status of 0 opens the agreement page, otherwise the login page; saving
            // app_user_protocol lets initData hide the protocol view on later starts of the same
            // version.
            40 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                hostActivity?.let {
                    if (userManager.agreeProtocol == 0) {
                        ActivityJump.openProtocol(it, "用户协议", true, "${ServerConfig.BASE_URL}questionList/userAgree")
                    } else {
                        ActivityJump.openLogin(it, true)
                    }
                    userManager.saveUsernamePref(phoneNumber)
                    spUtils.putBoolean("app_user_protocol", true)
                    EventTracker.setUserId(userManager.userId2.toString())
                    it.finish()
                }
            }
        }
    }

    /**
     * After a failed login (1) or SMS request (3), the captcha token and image field are cleared
     * and a new image is fetched, because the old image code is no longer valid; other types only
     * close the dialog.
     */
    override fun onFailure2(type: Int) {
        LoadingDialogHelper.dismiss()
        when (type) {
            1, 3 -> {
                captchaToken = ""
                inputImageCodeView.setText("")
                viewModel.fetchImageCheckCodeByPhoneNumber(phoneNumber)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sms_login
    }

    override fun onLoginToken(token: String?) {
        userManager.saveToken(token)
    }

    /**
     * Prefills the saved phone in 3-4-4 form and puts the cursor at its end.
     */
    override fun initData() {
        phoneNumber = userManager.usernamePref
        if (!TextUtils.isEmpty(phoneNumber)) {
            inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber))
            inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber).length)
        }
        presenter.setListener(this)
        presenter.setUserId(userManager.userId2)
        // The stored login_old_version decides whether the protocol row is needed: the same
        // version hides it only if the protocol was accepted earlier.
        val version = hostActivity?.getAppVersionName() ?: "2.8.2"
        if (version == spUtils.getString("login_old_version","")) {
            if (!spUtils.getBoolean("app_user_protocol", false)) {
                smsLoginProtocolView.visibility = View.VISIBLE
            } else {
                protocolAgreed = true
                smsLoginProtocolView.visibility = View.GONE
            }
        }else{
            // A new or first-seen version is recorded and the protocol row shown, leaving
            // protocolAgreed false until the box is ticked.
            spUtils.putString("login_old_version",version)
            smsLoginProtocolView.visibility = View.VISIBLE
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        inputPhoneNumberView = rootView.findViewById(R.id.fsl_input_phone_view)
        inputImageCodeView = rootView.findViewById(R.id.fsl_input_verification_code_view)

        sendCodeView = rootView.findViewById(R.id.fsl_get_verification_code_view)

        inputCheckCodeView = rootView.findViewById(R.id.fsl_input_check_code_view)

        imageVerificationCodeView = rootView.findViewById(R.id.fsl_image_verification_code_view)

        smsLoginProtocolView = rootView.findViewById(R.id.fsl_message_protocol)

        checkBoxView = rootView.findViewById(R.id.check)

        val checkTheAgreement = rootView.findViewById<TextView>(R.id.check_the_agreement)

        checkCodeButtonView = rootView.findViewById(R.id.fsl_get_check_code_view)

        loginView = rootView.findViewById(R.id.fsl_login_view)
        uuidView = rootView.findViewById(R.id.fsl_uuid_view)

        switchLoginTypeView = rootView.findViewById(R.id.fsl_switch_login_type_view)

        // Indices follow this text: positions 7 to 14 hold the first bracketed title (end 15
        // exclusive) and 16 to the end, 21, hold the second; changing the wording means moving
        // these numbers.
        val content = "我已阅读并同意《用户服务协议》和《隐私政策》"
        val builder = SpannableString(content)
        builder.setSpan(UnderlineSpan(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(UnderlineSpan(), 16, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The ClickableSpans over the same ranges make the titles open their pages.
        builder.setSpan(userAgreementSpan, 7, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.setSpan(privacyPolicySpan, 16, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        checkTheAgreement.text = builder
        // LinkMovementMethod is required for ClickableSpan clicks to fire, and the transparent
        // highlight hides the tap background.
        checkTheAgreement.setHighlightColor(Color.TRANSPARENT)
        checkTheAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Tapping this layout switches the view model to account login.
        rootView.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener {
            onSmsLoginLayoutClick(it)
        }
    }

    /**
     * Must run after initView, since phoneWatcher and countDownTimer are created here from the
     * views.
     */
    override fun bindListeners() {
        phoneWatcher.setGroupSizes(intArrayOf(3, 4, 4))
        phoneWatcher.setTextChangeListener(object : PhoneInputFormatter.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // An empty field clears phoneNumber and disables both buttons, then returns.
                if (TextUtils.isEmpty(editable)) {
                    phoneNumber = ""
                    loginView.isEnabled = false
                    checkCodeButtonView.isEnabled = false
                    return
                }
                var st = 0
                val temp = editable.toString()
                var en = temp.length - 1
                var ss = st
                while (st <= en) {
                    val c = temp[if (ss == 0) st else en]
                    if (ss == 0) {
                        if (c > ' ') {
                            ss = 1
                        } else {
                            st++
                        }
                    } else if (c > ' ') {
                        break
                    } else {
                        en--
                    }
                }
                // Trimmed like the other fields, then spaces from the 3-4-4 grouping are removed:
                // "138 1234 5678" becomes "13812345678".
                phoneNumber = temp.subSequence(st, en + 1).toString().replace(" ", "")
                val len = phoneNumber.length
                // Each time the number reaches 11 digits, a new image code is fetched and the
                // number is pushed to the view model; other lengths disable both buttons.
                if (len == 11) {
                    loginView.isEnabled = !TextUtils.isEmpty(imageCode) && imageCode.length == 5
                            && !TextUtils.isEmpty(verificationCode) && verificationCode.length == 6
                            && protocolAgreed
                    checkCodeButtonView.isEnabled = (!TextUtils.isEmpty(imageCode) && imageCode.length == 5)
                            && countDownTimer.isFinished()
                    viewModel.fetchImageCheckCodeByPhoneNumber(phoneNumber)
                    viewModel.setPhoneNumber(phoneNumber)
                } else {
                    loginView.isEnabled = false
                    checkCodeButtonView.isEnabled = false
                }
            }
        })
        inputPhoneNumberView.addTextChangedListener(phoneWatcher)
        inputImageCodeView.addTextChangedListener(imageCodeTextWatcher)
        inputCheckCodeView.addTextChangedListener(checkCodeTextWatcher)
        imageVerificationCodeView.setOnClickListener(clickListener)
        sendCodeView.setOnClickListener(clickListener)
        // Ticking enables login when the phone has 11 digits, the image code 5 characters and
        // the SMS code 6 digits; unticking always disables it.
        checkBoxView.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            protocolAgreed = isChecked
            if (isChecked) {
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length != 11) {
                    loginView.isEnabled = false
                } else if (TextUtils.isEmpty(verificationCode) || verificationCode.length != 6
                    || TextUtils.isEmpty(imageCode) || imageCode.length != 5) {
                    loginView.isEnabled = false
                } else {
                    loginView.isEnabled = true
                }
            } else {
                loginView.isEnabled = false
            }
        }
        checkCodeButtonView.setOnClickListener(::onCheckCodeClick)
        loginView.setOnClickListener(::onLoginClick)
        switchLoginTypeView.setOnClickListener(::onSwitchLoginClick)
        // Observers use the fragment view as lifecycle owner and are skipped when the fragment is
        // not attached.
        hostActivity?.let {
            viewModel.loginModeNameList.observe(viewLifecycleOwner) { data ->
                if (data != null && data.size > 0) {
                    accountList = data
                }
            }
            // Decodes the Base64 image the same way as onSuccess2 type 30; on failure it shows the
            // server message if there is one.
            viewModel.imageCheckCode.observe(viewLifecycleOwner) { result ->
                LoadingDialogHelper.dismiss()
                when (result) {
                    is SuccessResult -> {
                        val base64 = result.result?.data ?: ""
                        if (TextUtils.isEmpty(base64)) return@observe
                        if (base64.isNotEmpty()) {
                            val array = Base64.decode(base64.replace("data:image/png;base64,", ""), Base64.DEFAULT)
                            val bitmap = BitmapFactory.decodeByteArray(array, 0, array.size)
                            if (bitmap != null) {
                                imageVerificationCodeView.setImageBitmap(bitmap)
                            }
                        }
                    }
                    else -> {
                        result.result?.msg?.let { ToastUtils2.showToast(it) }
                    }
                }
            }
            // A successful send locks the button and starts the countdown; the server message is
            // shown as a toast whatever the outcome.
            viewModel.textMessageCheckCode.observe(viewLifecycleOwner) { result ->
                LoadingDialogHelper.dismissWithDelay(500)
                when (result) {
                    is SuccessResult -> {
                        checkCodeButtonView.isEnabled = false
                        countDownTimer.start()
                    }
                    else -> {
                        if (SgccApplication.isDebugBuild) {
                            result.throwable?.printStackTrace()
                        }
                    }
                }
                result.result?.msg?.let { ToastUtils2.showToast(it) }
            }
            // Login data is copied into a LoginInfoBean and saved with the token before the code
            // is checked, so it is stored even for "-3" or error codes.
            viewModel.textMessageLoginResult.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is SuccessResult -> {
                        val loginResultBean = result.result?.data
                        loginResultBean?.apply {
                            val infoBean = LoginInfoBean()
                            val dataBean = LoginInfoBean.DataBean()
                            dataBean.msg = msg ?: ""
                            dataBean.code = code ?: ""
                            dataBean.token = token ?: ""
                            // A missing userId is stored as 0.
                            dataBean.userId = userId?.toInt() ?: 0
                            infoBean.data = dataBean
                            userManager.saveLoginInfo(infoBean)
                            userManager.saveToken(loginResultBean.token)
                        }
                        val userId = loginResultBean?.userId.toString()
                        when (loginResultBean?.code) {
                            "0" -> {
                                // The reply arrives in the userInfo observer below.
                                viewModel.fetchUserConfigurationInfo(userId, sessionToken, captchaToken, false)
                            }
                            "-3" -> {
                                LoadingDialogHelper.dismiss()
                                val popupView = CaptchaPopupView(it)
                                // Inside this listener it is the captcha token, not the activity;
                                // clicking the image view refreshes the image code as in
                                // onCaptchaVerified.
                                popupView.setCaptchaListener {
                                    captchaToken = it
                                    imageVerificationCodeView.performClick()
                                }
                                val builder = XPopup.Builder(it)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                builder.asCustom(popupView).show()
                            }
                            else -> {
                                LoadingDialogHelper.dismiss()
                                loginResultBean?.msg?.let { message ->
                                    ToastUtils2.showToast(message)
                                }
                            }
                        }
                    }
                    else -> {
                        // A failed request resets the captcha token and image field and fetches a
                        // new image, matching onFailure2.
                        LoadingDialogHelper.dismiss()
                        result?.result?.msg?.let { message ->
                            ToastUtils2.showToast(message)
                        }
                        captchaToken = ""
                        inputImageCodeView.setText("")
                        viewModel.fetchImageCheckCodeByPhoneNumber(phoneNumber)
                    }
                }
            }
            // The response is written out as JSON with Moshi and read back with Gson as a
            // UserSettingBean; a missing agreeProtocol defaults to 1, which opens the login page
            // instead of the agreement page.
            viewModel.userInfo.observe(viewLifecycleOwner) { result ->
                LoadingDialogHelper.dismissWithDelay(0)
                when (result) {
                    is SuccessResult -> {
                        val response = result.result ?: return@observe
                        val userBean: UserSettingBean? =
                            JsonUtils.fromJsonType(userInfoJsonAdapter.toJson(response), USER_SETTING_TYPE)
                        userManager.saveUserSetting(userBean)
                        UserInfoTracker.logLoginUserInfo(userBean)
                        val protocolStatus = result.result?.data?.user?.agreeProtocol ?: 1
                        if (protocolStatus == 0) {
                            ActivityJump.openProtocol(it, "用户协议", true, "${ServerConfig.BASE_URL}questionList/userAgree")
                        } else {
                            ActivityJump.openLogin(it, true)
                        }
                        userManager.saveUsernamePref(phoneNumber)
                        spUtils.putBoolean("app_user_protocol", true)
                        EventTracker.setUserId(userManager.userId2.toString())
                        it.finish()
                    }
                    else -> {
                        result?.result?.msg?.let {
                            ToastUtils2.showToast(it)
                        }
                        result.throwable?.printStackTraceIfDebug()
                    }
                }
            }
        }
    }

    private fun onSwitchLoginClick(view: View) {
        // The dialog gets the latest non-empty account mode list and the shared view model.
        context?.let { SelectLoginDialog(it, accountList, viewModel).show() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the phone and SMS-code watchers are detached here.
        inputPhoneNumberView.removeTextChangedListener(phoneWatcher)
        inputCheckCodeView.removeTextChangedListener(checkCodeTextWatcher)
    }

    /**
     * Hiding saves a complete 11-digit number; showing again reloads the saved phone so a number
     * changed elsewhere appears here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11) {
                userManager.saveUsernamePref(phoneNumber)
            }
        } else {
            phoneNumber = userManager.usernamePref
            if (!TextUtils.isEmpty(phoneNumber)) {
                inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber))
                inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber).length)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Rewrites the field in 3-4-4 form on every start; setText passes through the text
        // watchers attached in initListeners.
        inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber))
        inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber).length)
    }

    /**
     * Called through LoginStateListener; it fetches only for a complete 11-digit number.
     */
    fun requestImageCode() {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11) {
            viewModel.fetchImageCheckCodeByPhoneNumber(phoneNumber)
        }
    }
}
