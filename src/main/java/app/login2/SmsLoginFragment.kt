/*
 * Runs the SMS login screen: the user types a phone number, an image code and an SMS code, agrees
 * to the protocol, and logs in. Each text watcher re-checks the same rules (11-digit phone,
 * 5-character image code, 6-character SMS code, protocol agreed) to enable the login and send-code
 * buttons. Requests go through the activity-scoped LoginViewModel, whose LiveData results are
 * observed in bindListeners. The same login, code and image results can also arrive through the
 * onData callback from UserAccountApi. Both paths end by saving the token and user settings,
 * opening either the protocol page or the index page, and finishing the host activity.
 */
package app.login2

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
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
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.loading.LoadingDialogHelper
import app.config.ServerConfig
import navigation.ActivityJump
import app.navigation.EventSender
import app.navigation.UserInfoLogger
import app.user.UserManager
import app.captcha.RiskTokenTask
import app.util.SendCodeCountDownTimer
import app.login.vm.LoginViewModel
import app.util2.JsonUtils
import app.ext.getAppVersionName
import app.ext.insertAt
import app.ext.printStackIfDebug
import callback.DataCallback
import callback.ValueResult
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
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
import ih.FallbackAdapter
import fh.PhoneInputFormatter
import login.LoginMode
import loginapi.UserAccountApi
import q6.EventTracker
import q6.TrackEvent
import com.lxj.xpopup.enums.PopupAnimation
import toast.ToastUtils2
import ui.fragment.BaseFragment

/**
 * 短信登录
 */
class SmsLoginFragment : BaseFragment(), DataCallback,
    UserAccountApi.AccountCallback {

    /**
     * All views are lateinit and are assigned only in initView, so initView must run before
     * initData, bindListeners or any lazy field that reads a view; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputPhoneNumberView: ClearEditText
    private lateinit var inputVerificationCodeView: EditText
    private lateinit var imageVerificationCodeView: ImageView
    private lateinit var getVerificationCodeView: TextView
    private lateinit var inputCheckCodeView: ClearEditText
    private lateinit var smsLoginProtocolView: View
    private lateinit var checkBoxView: CheckBox
    private lateinit var getCheckCodeView: TextView
    private lateinit var loginView: TextView
    private lateinit var uuidView: TextView
    private lateinit var switchLoginTypeView: TextView

    /**
     * Read by every enable check. It is set from the checkbox, or set true in initData when the
     * stored version matches and the protocol was already accepted.
     */
    private var isProtocolAgreed = false
    /**
     * Filled by the RiskTokenTask callback just before textMessageLogin. It is reused for the
     * user-config requests that follow a successful login.
     */
    private var riskToken = ""
    /**
     * Set by the captcha popup when a login result comes back with code -3. It is cleared whenever
     * a login attempt fails or onError3 receives code 1 or 3.
     */
    private var captchaToken = ""
    /**
     * Digits only: the phone watcher strips the grouping spaces, so every length check here
     * compares against 11 raw digits.
     */
    private var phoneNumber = ""
    /**
     * Trimmed content of the image-code field. It is cleared together with the field whenever a
     * new image is requested.
     */
    private var imageCheckCode = ""
    /**
     * Trimmed content of the SMS-code field; the login button needs exactly 6 characters here.
     */
    private var smsCode = ""

    //账号登录方式
    private var loginTypes = arrayListOf<String>()

    /**
     * Passes this fragment as the AccountCallback, which makes it receive onConfigLoaded and
     * onTokenReceived; initData sets the same callback again.
     */
    private val userAccountApi by lazy { UserAccountApi(this) }

    /**
     * Underlined link over the user-agreement title in the consent text; a tap opens that H5 page
     * through ActivityJump.
     */
    private val userAgreementSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // 用户服务协议
            ActivityJump.openProtocol(
                getHostActivity(),
                "用户服务协议",
                false,
                ServerConfig.h5BaseUrl + "questionList/userAgreement"
            )
        }

        // Draws the link underlined in the grey project colour instead of the default link colour.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(requireActivity(), R.color.color_666666)
        }
    }

    /**
     * Second link in the same consent text, opening the privacy-policy H5 page.
     */
    private val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // 隐私政策
            ActivityJump.openProtocol(
                getHostActivity(),
                "隐私政策",
                false,
                ServerConfig.h5BaseUrl + "questionList/privacy"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(requireActivity(), R.color.color_666666)
        }
    }

    private val spUtils by lazy { SPUtils(requireActivity()) }

    private val userManager by lazy { UserManager.getInstance(requireActivity()) }

    private val selectListMenu by lazy { SelectListMenu(requireActivity()) }

    /**
     * Lazy, so it binds to inputPhoneNumberView on first use in bindListeners, after initView has
     * assigned the view.
     */
    private val phoneInputFormatter by lazy { PhoneInputFormatter(inputPhoneNumberView) }

    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Counts down 60000 ms in 1000 ms ticks, which is 60 ticks. Its isFinished flag is part of
     * every send-code enable check, so the button stays disabled during the countdown.
     */
    private val countDownTimer by lazy { SendCodeCountDownTimer(getCheckCodeView, 60000L, 1000L) }

    /**
     * Moshi 实例
     */
    private val moshi by lazy {
        // Built once with FallbackAdapter and used only by userInfoJsonAdapter to turn the
        // user-info response back into JSON.
        Moshi.Builder()
            .add(FallbackAdapter())
            .build()
    }

    companion object

    override fun getLayoutId(): Int = R.layout.fragment_sms_login

    /**
     * Prefills the phone field with the stored number in its spaced form and puts the cursor at
     * the end. It then decides whether to show the consent row by comparing the app version with
     * the one saved under login_old_version.
     */
    override fun initData() {
        //读取用户名
        phoneNumber = userManager.getTel()
        if (!TextUtils.isEmpty(phoneNumber)) {
            inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber))
            inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber).length)
        }
        userAccountApi.setCallback(this)
        userAccountApi.setCachedUserId(userManager.getUserId2())

        // Falls back to a fixed version string when there is no host activity or the name lookup
        // returns null.
        val old_version: String = getHostActivity()?.getAppVersionName() ?: "2.8.2"

        // The consent row is hidden, and agreement is assumed, only when the saved version equals
        // the current one and app_user_protocol was stored as true after an earlier successful
        // login.
        if (old_version == spUtils.getString("login_old_version", "")) {
            if (!spUtils.getBoolean("app_user_protocol", false)) {
                //隐私协议
                smsLoginProtocolView.visibility = View.VISIBLE
            } else {
                isProtocolAgreed = true
                smsLoginProtocolView.visibility = View.GONE
            }
        } else {
            // A new or first version records itself and always shows the consent row;
            // isProtocolAgreed stays false until the checkbox is ticked.
            spUtils.putString("login_old_version", old_version)
            smsLoginProtocolView.visibility = View.VISIBLE
        }
    }

    /**
     * 初始View
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        inputPhoneNumberView = view.findViewById(R.id.fsl_input_phone_view)
        inputVerificationCodeView = view.findViewById(R.id.fsl_input_verification_code_view)
        getVerificationCodeView = view.findViewById(R.id.fsl_get_verification_code_view)
        inputCheckCodeView = view.findViewById(R.id.fsl_input_check_code_view)
        imageVerificationCodeView = view.findViewById(R.id.fsl_image_verification_code_view)
        smsLoginProtocolView = view.findViewById(R.id.fsl_message_protocol)
        checkBoxView = view.findViewById(R.id.check)
        val checkTheAgreementView: TextView = view.findViewById(R.id.check_the_agreement)
        getCheckCodeView = view.findViewById(R.id.fsl_get_check_code_view)
        loginView = view.findViewById(R.id.fsl_login_view)
        uuidView = view.findViewById(R.id.fsl_uuid_view)
        switchLoginTypeView = view.findViewById(R.id.fsl_switch_login_type_view)

        //协议
        val style = SpannableString("我已阅读并同意《用户服务协议》和《隐私政策》")

        // Offsets follow the fixed text. Characters 7 to 14 (end index 15 is exclusive) are the
        // bracketed user-agreement title, and 16 to the end (length 22) are the bracketed privacy
        // title. Changing the wording means updating these offsets.
        style.setSpan(
            UnderlineSpan(),
            7,
            15,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        style.setSpan(
            UnderlineSpan(),
            16,
            style.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The clickable spans cover the same ranges as the underlines. The INCLUSIVE flags would
        // only matter if this text were later edited.
        style.setSpan(
            userAgreementSpan,
            7,
            15,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        style.setSpan(
            privacyPolicySpan,
            16,
            style.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        checkTheAgreementView.text = style
        // A transparent highlight hides the press colour, and LinkMovementMethod is what lets the
        // ClickableSpans receive taps in a plain TextView.
        checkTheAgreementView.highlightColor = Color.TRANSPARENT
        checkTheAgreementView.movementMethod = LinkMovementMethod.getInstance()

        view.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener {
            // Asks the shared view model to switch the host to account-login mode; this fragment
            // only reports the choice.
            loginViewModel.setLoginModeName(LoginMode.ACCOUNT.getModeName())
        }
    }

    /**
     * 监听器设置
     */
    override fun bindListeners() {
        // The 3-4-4 grouping matches formatPhoneNumber, so typed and prefilled numbers look the
        // same.
        phoneInputFormatter.setGroupSizes(intArrayOf(3, 4, 4))
        phoneInputFormatter.setFormatListener(object : PhoneInputFormatter.FormatListener() {
            override fun afterTextChanged(s: Editable?) {
                // Empty text returns early, so phoneNumber keeps its previous value when the field
                // is cleared.
                if (TextUtils.isEmpty(s)) {
                    return
                }

                // Trims characters up to space and then removes the grouping spaces; for example,
                // "123 4567 8901" becomes 11 digits.
                phoneNumber = s.toString().trim { it <= ' ' }
                phoneNumber = phoneNumber.replace(" ", "")

                val isSpaceEntered = phoneNumber.length == 11
                // Only a full 11-digit number recomputes the buttons and requests a new image
                // code. Any other length disables both buttons.
                if (isSpaceEntered) {
                    // Despite the name, this is true when the image code is present and exactly 5
                    // characters long; the SMS flag below works the same way for 6 characters.
                    val isImageCheckCodeEmpty = !TextUtils.isEmpty(imageCheckCode)
                            && imageCheckCode.length == 5

                    val isSmsCodeEmpty =
                        !TextUtils.isEmpty(smsCode) && smsCode.length == 6

                    val isSmsLoginEnable =
                        isImageCheckCodeEmpty && isSmsCodeEmpty && isProtocolAgreed

                    loginView.isEnabled = isSmsLoginEnable

                    val isGetCheckCodeEnable = !TextUtils.isEmpty(imageCheckCode)
                            && imageCheckCode.length == 5
                            && countDownTimer.isFinished
                    getCheckCodeView.isEnabled = isGetCheckCodeEnable

                    //发送请求获取图形验证码
                    loginViewModel.getImageCheckCodeByPhoneNumber(phoneNumber)
                    loginViewModel.setPhoneNumber(phoneNumber)
                } else {
                    loginView.isEnabled = false
                    getCheckCodeView.isEnabled = false
                }
            }
        })
        // The formatter is the watcher; its FormatListener above runs after it has regrouped the
        // text.
        inputPhoneNumberView.addTextChangedListener(phoneInputFormatter)

        inputVerificationCodeView.addTextChangedListener(imageCodeWatcher)
        inputCheckCodeView.addTextChangedListener(smsCodeWatcher)

        //验证码
        imageVerificationCodeView.setOnClickListener(getCodeClickListener)
        getVerificationCodeView.setOnClickListener(getCodeClickListener)

        // 协议CheckBox点击
        checkBoxView.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            isProtocolAgreed = isChecked
            if (isChecked) {
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length != 11) {
                    loginView.isEnabled = false
                    return@OnCheckedChangeListener
                }
                if (TextUtils.isEmpty(smsCode)) {
                    loginView.isEnabled = false
                    return@OnCheckedChangeListener
                }
                loginView.isEnabled = true
            } else {
                loginView.isEnabled = false
            }
        })

        //获取短信验证码
        getCheckCodeView.setOnClickListener {
            // Checks run top to bottom and stop at the first missing field. Only after they pass
            // is the loading dialog shown and the SMS code requested.
            when {
                TextUtils.isEmpty(phoneNumber) -> {
                    ToastUtils2.showToast("请输入手机号")
                    return@setOnClickListener
                }
                TextUtils.isEmpty(imageCheckCode) -> {
                    ToastUtils2.showToast("请输入图形验证码")
                    return@setOnClickListener
                }
                TextUtils.isEmpty(phoneNumber) -> {
                    ToastUtils2.showToast(R.string.feedback_tel_null)
                    return@setOnClickListener
                }
            }

            LoadingDialogHelper.showInternal(this.requireActivity(), "")
            loginViewModel.getTextMessageCheckCode(phoneNumber, imageCheckCode)
        }

        //登录
        loginView.setOnClickListener {
            // Validation order: empty phone, wrong length, empty image code, empty SMS code. Each
            // failure shows its own toast and sends nothing.
            when {
                TextUtils.isEmpty(phoneNumber) -> {
                    ToastUtils2.showToast("请输入手机号！")
                    return@setOnClickListener
                }
                phoneNumber.length != 11 -> {
                    ToastUtils2.showToast("手机号格式错误")
                    return@setOnClickListener
                }
                TextUtils.isEmpty(imageCheckCode) -> {
                    ToastUtils2.showToast("请输入验证码")
                    return@setOnClickListener
                }
                TextUtils.isEmpty(smsCode) -> {
                    ToastUtils2.showToast("请输入校验码")
                    return@setOnClickListener
                }
            }

            //埋点
            val sms = TrackEvent()
            sms.eventId = "s_login_sms"
            sms.eventName = "登录_登录_短信登录事件"
            EventTracker.trackEvent(sms)

            LoadingDialogHelper.showInternal(this.requireActivity(), "")

            // The login request is sent only inside the risk-token callback, so riskToken is
            // always set before textMessageLogin. If the task is cancelled, the loading dialog is
            // closed and no request is made.
            RiskTokenTask.create().apply {
                setCallback {
                    riskToken = it
                    loginViewModel.textMessageLogin(
                        phoneNumber,
                        imageCheckCode,
                        smsCode,
                        riskToken,
                        captchaToken
                    )
                }
                setCancelListener {
                    LoadingDialogHelper.dismissWithDefaultDelay()
                }
                execute()
            }
        }

        //切换登录方式
        switchLoginTypeView.setOnClickListener {
            // Shows whatever loginTypes currently holds, which starts empty until
            // loginModeNameListLive delivers a list.
            context?.let { ctx ->
                SelectLoginDialog(ctx, loginTypes, loginViewModel).showLoginPopup()
            }
        }

        getHostActivity()?.let {
            // Replaces loginTypes only with a non-empty list, so an empty or null update keeps the
            // previous list.
            loginViewModel.loginModeNameListLive.observe(it) { loginModeNameList ->
                if (loginModeNameList != null && loginModeNameList.size > 0) {
                    loginTypes = loginModeNameList;
                }
            }
            // Observers are tied to the host activity's lifecycle, not the fragment view.
            loginViewModel.imageCheckCodeLive.observe(it) { imageCheckCodeFetchUiState ->

                LoadingDialogHelper.dismissWithDefaultDelay()
                if (imageCheckCodeFetchUiState is ValueResult) {
                    val bean = imageCheckCodeFetchUiState.result
                    val imgData = bean?.data ?: ""
                    if (TextUtils.isEmpty(imgData)) {
                        return@observe
                    }

                    // Strips the PNG data-URI prefix if present and decodes with Base64 DEFAULT
                    // flags. A null bitmap from bad data leaves the old image in place.
                    val decodedBytes =
                        Base64.decode(imgData.replace("data:image/png;base64,", ""), 0)
                    val decodedBitmap = BitmapFactory.decodeByteArray(
                        decodedBytes, 0,
                        decodedBytes.size
                    )
                    if (decodedBitmap != null) {
                        imageVerificationCodeView.setImageBitmap(decodedBitmap)
                    }
                } else {
                    // The failure state still carries a result, so a server message is shown when
                    // there is one.
                    val bean = imageCheckCodeFetchUiState.result
                    bean?.msg?.let { msg -> ToastUtils2.showToast(msg) }
                }
            }

            // Success disables the send button and starts the 60-second countdown. The server
            // message is toasted on both success and failure.
            loginViewModel.textMessageCheckCodeLive.observe(it) { mobileCheckCodeFetchUiState ->
                LoadingDialogHelper.dismissAfter(500)
                if (mobileCheckCodeFetchUiState is ValueResult) {
                    getCheckCodeView.isEnabled = false
                    countDownTimer.start()
                } else {
                    if (SgccApplication.isInternalBuild()) {
                        mobileCheckCodeFetchUiState.throwable?.printStackTrace()
                    }
                }
                val bean = mobileCheckCodeFetchUiState.result
                bean?.msg?.let { msg -> ToastUtils2.showToast(msg) }
            }

            // A successful response is saved as a LoginInfoBean with missing fields replaced by
            // empty strings or 0, and the token is saved separately. The code then decides the
            // next step.
            loginViewModel.login4ResultLive.observe(it) { login4ResultFetchUiState ->

                if (login4ResultFetchUiState is ValueResult) {
                    val login = login4ResultFetchUiState.result?.data
                    login?.let { loginResultData ->
                        val bean = LoginInfoBean().also { loginInfoBean ->
                            loginInfoBean.data = LoginInfoBean.DataBean().also { dataBean ->
                                dataBean.msg = loginResultData.msg ?: ""
                                dataBean.code = loginResultData.code ?: ""
                                dataBean.token = loginResultData.token ?: ""
                                dataBean.userId = loginResultData.userId ?: 0
                            }
                        }
                        //保存token
                        userManager.saveLoginInfo(bean)
                        userManager.saveToken(loginResultData.token)
                    }

                    val code = login?.code
                    // Only used when code is "0", which means login is not null; otherwise
                    // toString would give the text "null".
                    val userId = login?.userId.toString()
                    // Code "0" loads the user configuration with the saved risk and captcha
                    // tokens. Its result arrives in userInfoLive, which finishes the login.
                    if (code == "0") {
                        loginViewModel.getUserConfigurationInfo(
                            userId,
                            riskToken,
                            captchaToken,
                            false
                        )
                    } else if (code == "-3") {
                        LoadingDialogHelper.dismissWithDefaultDelay()
                        val captchaPopupView = CaptchaPopupView(it)
                        captchaPopupView.setCaptchaListener { token ->
                            captchaToken = token
                            imageVerificationCodeView.performClick()
                        }
                        XPopup.Builder(it)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(captchaPopupView)
                            .show()
                    } else {
                        LoadingDialogHelper.dismissWithDefaultDelay()
                        login?.let { loginResultData ->
                            loginResultData.msg?.let { msg -> ToastUtils2.showToast(msg) }
                        }
                    }
                } else {
                    LoadingDialogHelper.dismissWithDefaultDelay()
                    login4ResultFetchUiState?.let { login4ResultFetchState ->
                        login4ResultFetchState.result?.let { bean ->
                            bean.msg?.let { msg ->
                                ToastUtils2.showToast(
                                    msg
                                )
                            }
                        }
                    }
                    captchaToken = ""
                    inputVerificationCodeView.setText("")
                    loginViewModel.getImageCheckCodeByPhoneNumber(phoneNumber)
                }
            }

            // Final step of the LiveData path after getUserConfigurationInfo.
            loginViewModel.userInfoLive.observe(it) { info ->
                LoadingDialogHelper.dismissAfter(0)
                if (info is ValueResult) {
                    info.result?.let { bean ->
                        //保存用户信息
                        val json = userInfoJsonAdapter.toJson(bean)
                        val userSettingBean: UserSettingBean = JsonUtils.fromJsonType(
                            json,
                            object : TypeToken<UserSettingBean>() {}.type
                        )
                        userManager.saveUserSetting(userSettingBean)
                        UserInfoLogger.logUserInfo(userSettingBean)

                        //跳转
                        val isProtocol = bean.data?.user?.agreeProtocol == 0
                        if (isProtocol) {
                            ActivityJump.openProtocol(
                                it,
                                "用户协议",
                                true,
                                ServerConfig.h5BaseUrl + "questionList/userAgree"
                            )
                        } else {
                            ActivityJump.openIndex(it, true)
                        }

                        userManager.saveUsernamePref(phoneNumber)

                        // Marks the protocol as accepted, so on the next launch with the same
                        // version initData hides the consent row.
                        spUtils.putBoolean("app_user_protocol", true)
                        EventTracker.trackUserId(userManager.getUserId2().toString())

                        // Finishes the host activity after navigating, so back does not return to
                        // login.
                        it.finish()
                    }
                } else {
                    info.result?.let { bean ->
                        bean.msg?.let { msg ->
                            ToastUtils2.showToast(
                                msg
                            )
                        }
                    }
                    info.throwable?.printStackIfDebug()
                }
            }
        }
    }

    /**
     * Covers a number prefilled in initData, which may not have triggered the text watcher;
     * without this call no image code would appear until the user edits the number.
     */
    override fun onViewInflated() {
        //首次触发获取图形验证码
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11) {
            loginViewModel.getImageCheckCodeByPhoneNumber(phoneNumber)
        }
    }

    /**
     * Codes 1 and 3 reset the captcha token and image code and fetch a new image. Every other code
     * only closes the loading dialog.
     */
    override fun onError3(code: Int) {
        LoadingDialogHelper.dismissWithDefaultDelay()
        when (code) {
            1,
            3 -> {
                captchaToken = ""
                inputVerificationCodeView.setText("")
                loginViewModel.getImageCheckCodeByPhoneNumber(phoneNumber)
            }
        }
    }

    /**
     * 获取图形验证码
     */
    private val getCodeClickListener = View.OnClickListener {
        // A full 11-digit phone is required because the image is requested for that number.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.showToast("请输入手机号！")
            return@OnClickListener
        } else if (phoneNumber.length != 11) {
            ToastUtils2.showToast("手机号格式错误！")
            return@OnClickListener
        }
        // Clearing the field also runs imageCodeWatcher, which disables both buttons until a new
        // code is typed; imageCheckCode is then cleared directly as well.
        inputVerificationCodeView.setText("")
        imageCheckCode = ""
        loginViewModel.getImageCheckCodeByPhoneNumber(phoneNumber)
    }

    private val imageCodeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Recomputes both buttons with the same rules as the phone watcher. Login needs phone 11,
        // image code 5, SMS code 6 and agreement; send-code needs phone 11, image code 5 and a
        // finished timer.
        override fun afterTextChanged(s: Editable) {
            imageCheckCode = s.toString().trim { it <= ' ' }
            val isPhoneNumberEmpty = !TextUtils.isEmpty(phoneNumber)
                    && phoneNumber.length == 11
            val isImageCodeEmpty = !TextUtils.isEmpty(imageCheckCode)
                    && imageCheckCode.length == 5
            val isCheckCodeEmpty = !TextUtils.isEmpty(smsCode)
                    && smsCode.length == 6
            val smsLoginEnableStatus =
                isPhoneNumberEmpty && isImageCodeEmpty && isCheckCodeEmpty &&
                        isProtocolAgreed
            loginView.isEnabled = smsLoginEnableStatus
            getCheckCodeView.isEnabled = (!TextUtils.isEmpty(phoneNumber)
                    && phoneNumber.length == 11
                    && !TextUtils.isEmpty(imageCheckCode)
                    && imageCheckCode.length == 5
                    && countDownTimer.isFinished)
        }
    }

    private val smsCodeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Mirror of imageCodeWatcher, triggered by edits to the SMS-code field, so the buttons
        // stay correct whichever field changes last.
        override fun afterTextChanged(s: Editable) {
            smsCode = s.toString().trim { it <= ' ' }
            val isPhoneNumberEmpty = !TextUtils.isEmpty(phoneNumber)
                    && phoneNumber.length == 11
            val isImageCkeckCodeEmpty = !TextUtils.isEmpty(imageCheckCode)
                    && imageCheckCode.length == 5
            val isCheckCodeEmpty = !TextUtils.isEmpty(smsCode)
                    && smsCode.length == 6

            val smsLoginEnable = isPhoneNumberEmpty && isImageCkeckCodeEmpty
                    && isCheckCodeEmpty && isProtocolAgreed
            loginView.isEnabled = smsLoginEnable

            getCheckCodeView.isEnabled =
                (!TextUtils.isEmpty(phoneNumber)
                        && phoneNumber.length == 11
                        && !TextUtils.isEmpty(imageCheckCode)
                        && imageCheckCode.length == 5
                        && countDownTimer.isFinished)
        }
    }

    /**
     * Detaches the phone formatter and the SMS watcher from their fields when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        inputPhoneNumberView.removeTextChangedListener(phoneInputFormatter)
        inputCheckCodeView.removeTextChangedListener(smsCodeWatcher)
    }

    /**
     * 登录业务实现
     */
    override fun onData(o: Any?, type: Int) {
        // Result codes from UserAccountApi: 1 is a login result, 30 is an image code, 3 means an
        // SMS code was sent, and 40 is the value passed to fetchUserConfigWithRisk below.
        when (type) {
            1 ->
                if (o is LoginInfoBean) {
                    LoadingDialogHelper.dismissWithDefaultDelay()
                    val bean = o as LoginInfoBean
                    val dataBean = bean.data
                    if (dataBean == null) {
                        return
                    }
                    val code = dataBean.code
                    // An empty code and code "0" are handled the same way: both request the user
                    // config with type 40, so the type-40 branch below completes the login.
                    if (TextUtils.isEmpty(code)) {
                        //登录成功
                        userAccountApi!!.fetchUserConfigWithRisk(
                            bean,
                            40,
                            riskToken,
                            captchaToken,
                            false,
                            null
                        )
                    } else if (code == "0") {
                        userAccountApi!!.fetchUserConfigWithRisk(
                            bean,
                            40,
                            riskToken,
                            captchaToken,
                            false,
                            null
                        )
                    } else if (code == "-3") {
                        //显示验证码弹框
                        LoadingDialogHelper.dismissWithDefaultDelay()
                        getHostActivity()?.let {
                            val captchaPopupView = CaptchaPopupView(it)
                            captchaPopupView.setCaptchaListener { token ->
                                captchaToken = token
                                //刷新图形验证码
                                imageVerificationCodeView.performClick()
                            }
                            XPopup.Builder(it)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(captchaPopupView)
                                .show()
                        }
                    } else {
                        // Any other non-empty code only shows the message; the loading dialog was
                        // already closed at the top of this branch.
                        ToastUtils2.showToast(dataBean.msg)
                    }
                }
            30 -> {
                //图形验证码返回，界面loading需要关闭
                LoadingDialogHelper.dismissWithDefaultDelay()
                // The cast throws if type 30 arrives with anything other than a String.
                val baseImageString = o as String
                if (TextUtils.isEmpty(baseImageString)) {
                    return
                }
                //设置图形验证码图片
                val decodedBytes =
                    Base64.decode(
                        baseImageString.replace("data:image/png;base64,", ""),
                        0
                    )
                val decodedBitmap =
                    BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                if (decodedBitmap != null) {
                    imageVerificationCodeView.setImageBitmap(decodedBitmap)
                }
            }
            3 -> {
                //短信验证码返回
                LoadingDialogHelper.dismissAfter(500)
                getCheckCodeView.isEnabled = false
                countDownTimer.start()
            }
            // Uses the stored agreement status instead of the response, then saves the phone,
            // marks the protocol accepted, tracks the user id and finishes, as the LiveData path
            // does.
            40 -> {
                LoadingDialogHelper.dismissAfter(0)
                getHostActivity()?.run {
                    if (userManager.getAgreeProtocolStatus() == 0) {
                        // 用户协议
                        ActivityJump.openProtocol(
                            this,
                            "用户协议",
                            true,
                            ServerConfig.h5BaseUrl + "questionList/userAgree"
                        )
                    } else {
                        ActivityJump.openIndex(this, true)
                    }

                    userManager.saveUsernamePref(phoneNumber)

                    spUtils.putBoolean("app_user_protocol", true)
                    EventTracker.trackUserId(userManager.getUserId2().toString())
                    finish()
                }
            }
        }
    }

    /**
     * Callback from UserAccountApi. It stores the token, login info and settings, then sends
     * signal 9 through EventSender.
     */
    override fun onConfigLoaded(loginInfo: LoginInfoBean?, userSetting: UserSettingBean?) {
        loginInfo?.let {
            userManager.saveToken(it.data.token)
            userManager.saveLoginInfo(it)
        }
        userManager.saveUserSetting(userSetting)
        EventSender.sendSignal9()
    }

    override fun onTokenReceived(token: String) {
        userManager.saveToken(token)
    }

    /**
     * Hiding saves a complete 11-digit number as the username preference. Showing again reloads
     * the stored phone and refills the field in its spaced form.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11) {
                userManager.saveUsernamePref(phoneNumber)
            }
        } else {
            phoneNumber = userManager.getTel()
            if (!TextUtils.isEmpty(phoneNumber)) {
                inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber))
                inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber).length)
            }
        }
    }

    /**
     * Rewrites the field from phoneNumber on every start, putting the cursor after the last
     * character.
     */
    override fun onStart() {
        super.onStart()
        inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber))
        inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber).length)
    }

    /**
     * Moshi JsonAdapter
     */
    private val userInfoJsonAdapter by lazy {
        // Moshi needs the full generic type KBaseBean<UserInfoBean> to serialize the nested data,
        // so it is built with Types.newParameterizedType.
        val userInfoDataBean =
            Types.newParameterizedType(
                KBaseBean::class.java,
                UserInfoBean::class.java
            )
        moshi.adapter<KBaseBean<UserInfoBean?>>(userInfoDataBean)
    }

    /**
     * 手机号格式化
     */
    private fun formatPhoneNumber(text: String): String {
        // Adds a space at index 3, then at index 8 of the already longer string. For 12345678901
        // the spaces end up after the 3rd and 7th digits, giving the 3-4-4 grouping.
        return text.insertAt(3, " ")
            .insertAt(8, " ")
    }
}
