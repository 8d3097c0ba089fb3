/*
 * Runs a phone-and-password login screen that also needs a 5-character image verification code and
 * an accepted agreement. Text watchers copy the three inputs into tel, password and
 * verificationCode and re-check the rule that enables the login button. A login click first runs
 * RiskTokenTask; its request id becomes uuid and is sent with loginViewModel.login. Login and
 * user-info results come back through LiveData observers (and, for the same steps, through onData
 * and onError3). These either fetch the user configuration, show a captcha popup and refresh the
 * image code, or show the server message. A successful user-info result saves the settings, opens
 * the protocol or index screen and finishes the host activity.
 */
package app.login2

import android.graphics.BitmapFactory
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
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import ui.fragment.BaseFragment
import callback.DataCallback
import callback.ValueResult
import app.captcha.RiskTokenTask
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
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
import config.ApiPaths
import org.greenrobot.eventbus.Subscribe
import app.ext.getAppVersionName
import input.PhoneInputFormatter
import json.FallbackAdapter
import app.loading.LoadingDialogHelper
import login.LoginMode
import navigation.ActivityJump
import app.navigation.EventSender
import app.navigation.UserInfoLogger
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.enums.PopupAnimation
import app.config.ServerConfig
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import app.user.UserManager
import app.util.JsonUtils
import app.util.LogUtils2
import app.login.vm.LoginViewModel

/**
 * As a DataCallback, onData and onError3 receive results keyed by an integer index; index 1
 * repeats the same branching as the loginResultLive observer.
 */
class AccountFragment : BaseFragment(), DataCallback {

    override fun getLayoutId(): Int = R.layout.fragment_account

    /**
     * All views are assigned in initView, so reading any of them before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputPhoneView: ClearEditText
    private lateinit var inputPasswordView: ClearEditText
    private lateinit var inputVerificationCodeView: ClearEditText

    private lateinit var codeImageView: ImageView
    private lateinit var getCodeView: TextView
    private lateinit var accountProtocolView: View
    private lateinit var checkBoxView: CheckBox
    private lateinit var loginView: Button
    private lateinit var forgetPasswordView: TextView
    private lateinit var loginQuestionHintView: TextView
    private lateinit var uuidHintView: TextView
    private lateinit var switchLoginTypeView: TextView
    private lateinit var ivEye: ImageView

    /**
     * Flipped by togglePasswordVisibility; it decides which icon and which inputType the password
     * field gets.
     */
    private var passwordVisible = false
    /**
     * Part of the login-button rule; set from the checkbox, or set to true in initData when the
     * agreement was already accepted for this app version.
     */
    private var protocolAgreed = false

    /**
     * Always digits only: the formatter's spaces are stripped before storing. It is seeded from
     * userManager.tel and reloaded when the fragment is shown again or an event arrives.
     */
    private var tel = ""
    private var password = ""
    private var verificationCode = ""
    /**
     * Request id from RiskTokenTask, sent with login and again with getUserConfigurationInfo.
     */
    private var uuid = ""
    /**
     * Captcha token from CaptchaPopupView, sent with the next login; cleared after a failed login
     * so it is not reused.
     */
    private var token = ""

    /**
     * activityViewModels shares one LoginViewModel with the host activity, so the login-mode
     * changes made here are seen by whatever else observes it there.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()
    private val spUtils by lazy { SPUtils(hostActivity()) }
    /**
     * Filled from loginModeNameListLive and passed to SelectLoginDialog; it stays empty until that
     * list first arrives non-empty.
     */
    private val loginTypes = ArrayList<String>()
    private val selectListMenu by lazy { SelectListMenu(requireContext()) }

    private val userManager by lazy { UserManager.getInstance(requireContext()) }

    override fun initView(itemView: View, savedInstanceState: Bundle?) {
        // Paired with EventSender.postSticky(this) in onDestroy.
        EventSender.removeSticky(this)

        inputPhoneView =
            itemView.findViewById<ClearEditText>(R.id.account_input_phone_view)

        inputPasswordView =
            itemView.findViewById<ClearEditText>(R.id.account_input_pwd_view)

        inputVerificationCodeView =
            itemView.findViewById<ClearEditText>(R.id.fa_input_code_view)

        codeImageView = itemView.findViewById<ImageView>(R.id.fa_image_code_view)
        getCodeView = itemView.findViewById<TextView>(R.id.fa_get_code_view)
        accountProtocolView = itemView.findViewById<View>(R.id.fa_account_protocol)
        ivEye = itemView.findViewById<ImageView>(R.id.ivEye)
        checkBoxView = itemView.findViewById<CheckBox>(R.id.check)
        loginView = itemView.findViewById<Button>(R.id.fa_account_login_view)
        forgetPasswordView = itemView.findViewById<TextView>(R.id.account_forget_pwd_view)
        loginQuestionHintView =
            itemView.findViewById<TextView>(R.id.account_login_question_hint_view)
        uuidHintView = itemView.findViewById<TextView>(R.id.fa_uuid_view)
        switchLoginTypeView = itemView.findViewById<TextView>(R.id.fa_switch_login_type_view)
        initAgreementText(itemView)

        // Switching to SMS login only changes the mode name in the shared view model.
        itemView.findViewById<TextView>(R.id.smsLoginLayout)
            .setOnClickListener(::onSmsLoginClick)
    }

    private val userAgreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityJump.openProtocol(
                hostActivity(),
                "用户服务协议",
                false,
                ServerConfig.h5BaseUrl + "questionList/userAgreement",
            )
        }

        // Underlines the span and paints it color_666666; the Resources.getColor overload that
        // takes a theme needs API 23 or later.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = requireActivity().resources.getColor(R.color.color_666666, requireActivity().theme)
        }
    }

    /**
     * Remembers agreement per app version. If the stored login_old_version equals the current
     * version and app_user_protocol is true, the agreement area is hidden and protocolAgreed
     * starts true. Otherwise the area is shown. After an upgrade from a stored "2.8.1", the first
     * launch stores the new version and shows the area. Later launches of that version hide it
     * when app_user_protocol is true.
     */
    override fun initData() {
        tel = userManager.tel
        // When there is no host activity, the literal fallback version is compared instead.
        val appVersion = hostActivity()?.getAppVersionName() ?: "2.8.2"
        if (appVersion == spUtils.getString("login_old_version", "")) {
            if (spUtils.getBoolean("app_user_protocol", false)) {
                protocolAgreed = true
                accountProtocolView.visibility = View.GONE
            } else {
                accountProtocolView.visibility = View.VISIBLE
            }
        } else {
            spUtils.putString("login_old_version", appVersion)
            accountProtocolView.visibility = View.VISIBLE
        }
    }

    // 隐私政策可点击部分的Span
    private val privacyPolicySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // 跳转到隐私政策页面
            ActivityJump.openProtocol(
                hostActivity(),
                "隐私政策",
                false,
                ServerConfig.h5BaseUrl + "questionList/privacy",
            )
        }

        /**
         * 重写 updateDrawState，设置Span文字的显示效果：下划线和颜色
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = requireActivity().resources.getColor(R.color.color_666666, requireActivity().theme)
        }
    }

    /**
     * The span offsets are character indexes into the fixed text: 《 of the user agreement is index
     * 7 and its 》 is index 14, so the end is 15. 和 is 15 and the privacy title runs from 16 to
     * length 22. Any change to the text means recounting all four ranges.
     */
    private fun initAgreementText(itemView: View) {
        val checkTheAgreement =
            itemView.findViewById<TextView>(R.id.check_the_agreement)
        val text = "我已阅读并同意《用户服务协议》和《隐私政策》"
        // 《用户服务协议》位于 7..15，《隐私政策》位于 16..末尾
        val spannableString: SpannableString = SpannableString(text).apply {
            // 为用户服务协议添加下划线
            setSpan(
                UnderlineSpan(),
                7,
                15,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // 为隐私政策添加下划线
            setSpan(
                UnderlineSpan(),
                16,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // 为用户服务协议设置 ClickableSpan
            setSpan(
                userAgreementSpan,
                7,
                15,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )

            // 为隐私政策设置 ClickableSpan
            setSpan(
                privacyPolicySpan,
                16,
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
        }
        checkTheAgreement.apply {
            setText(spannableString)
            // A highlight color of 0 is fully transparent, so tapping a link shows no highlight
            // box.
            highlightColor = 0
            // Without LinkMovementMethod the TextView never passes touches to the ClickableSpans,
            // and the links would not open.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Lazy because inputPhoneView is lateinit; it is first read in bindListeners, after initView
     * has assigned the view.
     */
    private val phoneInputFormatter: PhoneInputFormatter by lazy { PhoneInputFormatter(inputPhoneView) }
    private val passwordWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // trim with it <= ' ' drops leading and trailing spaces and control characters. With an
        // 11-digit tel, a 5-character code and agreement given, "abc12345" (8 chars) enables login
        // and "abc1234" (7 chars) disables it.
        override fun afterTextChanged(s: Editable) {
            password = s.toString().trim { it <= ' ' }
            loginView.isEnabled = tel.isNotEmpty()
                    && tel.length == 11
                    && password.isNotEmpty()
                    && password.length >= 8
                    && verificationCode.isNotEmpty()
                    && verificationCode.length == 5
                    && protocolAgreed
        }
    }

    private val verificationCodeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Same enable rule as passwordWatcher; here the code must be exactly 5 characters after
        // trimming, so "12 34" counts as 5 but "1234" keeps the button disabled.
        override fun afterTextChanged(s: Editable) {
            verificationCode = s.toString().trim { it <= ' ' }
            loginView.isEnabled = tel.isNotEmpty()
                    && tel.length == 11
                    && password.isNotEmpty()
                    && password.length >= 8
                    && verificationCode.isNotEmpty()
                    && verificationCode.length == 5
                    && protocolAgreed
        }
    }

    /**
     * Used only by userInfoJsonAdapter, to turn the user-info result back into JSON before
     * JsonUtils parses it as UserSettingBean.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(FallbackAdapter())
            .build()
    }
    /**
     * Types.newParameterizedType builds KBaseBean<UserInfoBean>, so Moshi serializes the generic
     * wrapper with its typed data.
     */
    private val userInfoJsonAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        moshi.adapter(
            Types.newParameterizedType(
                KBaseBean::class.java,
                UserInfoBean::class.java,
            ),
        )
    }

    override fun bindListeners() {
        loginView.setOnClickListener(::onLoginClick)
        forgetPasswordView.setOnClickListener(::onForgetPasswordClick)
        loginQuestionHintView.setOnClickListener(::onLoginQuestionClick)
        getCodeView.setOnClickListener(::onGetCodeClick)
        // Tapping the image itself also refreshes the code, and performClick on it is how the
        // captcha callbacks request a new image.
        codeImageView.setOnClickListener(::onGetCodeClick)
        checkBoxView.setOnCheckedChangeListener(::onAgreeCheckChanged)
        ivEye.setOnClickListener(::togglePasswordVisibility)

        // Groups the 11 digits as 3-4-4, matching formatPhone.
        phoneInputFormatter.setSegments(intArrayOf(3, 4, 4))
        phoneInputFormatter.setListener(object : PhoneInputFormatter.Listener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // "123 4567 8901" becomes "12345678901". At length 11 the other fields and
                // agreement decide the button, a new image code is fetched and the number is
                // stored in the view model. Any other length disables login.
                tel = s.toString().trim { it <= ' ' }.replace(" ", "")
                if (tel.isNotEmpty() && tel.length == 11) {
                    loginView.isEnabled =
                        password.isNotEmpty() && password.length >= 8 && verificationCode.isNotEmpty() && verificationCode.length == 5 && protocolAgreed
                    loginViewModel.getImageCheckCodeByPhoneNumber(tel)
                    loginViewModel.phoneNumber = tel
                } else {
                    loginView.isEnabled = false
                }
            }
        })

        // The saved number is set before phoneInputFormatter is attached, so this setText does not
        // reach its listener; onViewInflated fetches the first image code instead.
        if (!TextUtils.isEmpty(tel)) {
            inputPhoneView.setText(formatPhone(tel))
            inputPhoneView.setSelection(formatPhone(tel).length)
        }
        inputPhoneView.addTextChangedListener(phoneInputFormatter)

        inputPasswordView.addTextChangedListener(passwordWatcher)

        inputVerificationCodeView.addTextChangedListener(verificationCodeWatcher)

        switchLoginTypeView.setOnClickListener(::onSwitchLoginTypeClick)

        // Observers use the activity as lifecycle owner, so they stay active for the activity's
        // lifetime; with no host activity none are registered.
        val context = hostActivity() ?: return
        loginViewModel.loginModeNameListLive.observe(
            context,
            { list ->
                if (list != null && list.isNotEmpty()) {
                    loginTypes.clear()
                    loginTypes.addAll(list)
                }
            },
        )

        loginViewModel.loginResultLive.observe(
            context,
            { kBaseBean ->
                if (kBaseBean is ValueResult) {
                    // A successful response is saved as a LoginInfoBean and token before checking
                    // its code. Null msg, code and token become empty strings, and a null userId
                    // becomes 0.
                    val dataBean = kBaseBean.result?.data
                    dataBean?.let {
                        val bean = LoginInfoBean().apply {
                            val dataBean = LoginInfoBean.DataBean().apply {
                                msg = it.msg.orEmpty()
                                code = it.code.orEmpty()
                                token = it.token.orEmpty()
                                userId = it.userId ?: 0
                            }
                            data = dataBean
                        }
                        userManager.saveLoginInfo(bean)
                        userManager.saveToken(it.token)
                    }

                    val userId = dataBean?.userId.toString()
                    when (dataBean?.code) {
                        // A null, empty or "0" code counts as success and moves on to the user
                        // configuration request, using the current uuid and captcha token.
                        null, "", "0" -> {
                            loginViewModel.getUserConfigurationInfo(userId, uuid, token, false)
                        }

                        "-3" -> {
                            LoadingDialogHelper.dismissAfter()
                            val view = CaptchaPopupView(context)
                            view.setCaptchaListener {
                                token = it
                                codeImageView.performClick()
                            }
                            XPopup.Builder(context)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(view)
                                .show()
                        }

                        else -> {
                            LoadingDialogHelper.dismissAfter()
                            dataBean?.msg?.let { ToastUtils2.showMessage(it) }
                        }
                    }
                } else {
                    // A failed request clears the captcha token and the code field; the setText
                    // triggers verificationCodeWatcher, which empties verificationCode and
                    // disables login before a new image code is requested.
                    LoadingDialogHelper.dismissAfter()
                    kBaseBean?.result?.msg?.let { ToastUtils2.showMessage(it) }
                    token = ""
                    inputVerificationCodeView.setText("")
                    loginViewModel.getImageCheckCodeByPhoneNumber(tel)
                }
            },
        )

        loginViewModel.userInfoLive.observe(context) { kBaseBean ->
            LoadingDialogHelper.dismissDelayed(0L)
            if (kBaseBean is ValueResult) {
                kBaseBean.result?.let {
                    // The result is serialized with Moshi and reparsed by JsonUtils into
                    // UserSettingBean, which is the shape that UserInfoLogger and saveUserSetting
                    // take.
                    val jsonStr = userInfoJsonAdapter.toJson(it)
                    LogUtils2.logInfoWithTag("AccountFragment", "用户配置信息 = $jsonStr")
                    val type = object : TypeToken<UserSettingBean>() {}.type
                    val userSettingBean = JsonUtils.fromJsonType(jsonStr, type) as UserSettingBean
                    UserInfoLogger.logUserInfo(userSettingBean)
                    userManager.saveUserSetting(userSettingBean)
                }

                // agreeProtocol equal to 0 sends the user to the agreement page; any other value,
                // or a missing user, opens the index screen.
                if (kBaseBean.result?.data?.user?.agreeProtocol == 0) {
                    ActivityJump.openProtocol(
                        context,
                        "用户协议",
                        true,
                        ServerConfig.h5BaseUrl + "questionList/userAgree",
                    )
                } else {
                    ActivityJump.openIndex(context, true)
                }
                userManager.saveUsernamePref(tel)
                // This is the flag initData reads to hide the agreement area on later launches of
                // the same version.
                spUtils.putBoolean("app_user_protocol", true)

                EventTracker.setUserId("${userManager.userId2}")

                context.finish()
            } else {
                kBaseBean?.result?.msg?.let { ToastUtils2.showMessage(it) }
                LogUtils2.logStackTrace(kBaseBean.throwable)
            }
        }

        // Strips the PNG data-URI prefix and decodes the Base64 into a bitmap. Malformed Base64
        // makes Base64.decode throw IllegalArgumentException. Bytes that are not an image give a
        // null bitmap, and the previous image stays.
        loginViewModel.imageCheckCodeLive.observe(
            context,
            { kBaseBean ->
                LoadingDialogHelper.dismissAfter()
                if (kBaseBean is ValueResult) {
                    val base64 = kBaseBean.result?.data?.orEmpty().orEmpty()
                    if (!TextUtils.isEmpty(base64)) {
                        val base64Data = base64.replace("data:image/png;base64,", "")
                        val decodedString: ByteArray = Base64.decode(base64Data, Base64.DEFAULT)
                        val decodedByte =
                            BitmapFactory.decodeByteArray(
                                decodedString,
                                0,
                                decodedString.size,
                            )
                        if (decodedByte != null) {
                            codeImageView.setImageBitmap(decodedByte)
                        }
                    }
                } else {
                    kBaseBean.result?.msg?.let { ToastUtils2.showMessage(it) }
                }
            },
        )
    }

    /**
     * Fetches the first image code for a number prefilled in bindListeners, since that prefill
     * bypassed the formatter listener.
     */
    override fun onViewInflated() {
        if (!TextUtils.isEmpty(tel) && tel.length == 11) {
            loginViewModel.getImageCheckCodeByPhoneNumber(tel)
        }
    }

    /**
     * Index 1 is a login result, 40 finishes navigation and 30 carries a Base64 image; other
     * indexes are ignored. Each branch casts o unchecked, so another type throws
     * ClassCastException.
     */
    override fun onData(o: Any?, index: Int) {
        when (index) {
            1 -> {
                val loginInfoBean = o as LoginInfoBean
                val dataBean = loginInfoBean.data ?: return
                when (dataBean.code) {
                    null, "", "0" -> {
                        loginViewModel.getUserConfigurationInfo(
                            "" + dataBean.userId,
                            uuid,
                            token,
                            false,
                        )
                    }

                    "-3" -> {
                        LoadingDialogHelper.dismissAfter()
                        hostActivity()?.let { activity ->
                            val view = CaptchaPopupView(activity)
                            view.setCaptchaListener {
                                token = it
                                codeImageView.performClick()
                            }
                            XPopup.Builder(activity)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(view)
                                .show()
                        }
                    }

                    else -> {
                        LoadingDialogHelper.dismissAfter()
                        ToastUtils2.showMessage(dataBean.msg)
                    }
                }
            }

            40 -> {
                // Navigation waits for the loading dialog to close; the protocol decision here
                // comes from userManager.agreeProtocolStatus instead of a response.
                LoadingDialogHelper.dismissThen(0L) {
                    val context = hostActivity() ?: return@dismissThen
                    if (userManager.agreeProtocolStatus == 0) {
                        ActivityJump.openProtocol(
                            context,
                            "用户协议",
                            true,
                            ServerConfig.h5BaseUrl + "questionList/userAgree",
                        )
                    } else {
                        ActivityJump.openIndex(context, true)
                    }
                    userManager.saveUsernamePref(tel)
                    spUtils.putBoolean("app_user_protocol", true)

                    EventTracker.setUserId("${userManager.userId2}")

                    context.finish()
                }
            }

            30 -> {
                val strCode = o as String
                // An empty string leaves the current image unchanged.
                if (TextUtils.isEmpty(strCode)) return
                val base64Data = strCode.replace("data:image/png;base64,", "")
                val decodedString: ByteArray = Base64.decode(base64Data, Base64.DEFAULT)
                val decodedByte =
                    BitmapFactory.decodeByteArray(
                        decodedString,
                        0,
                        decodedString.size,
                    )
                if (decodedByte != null) {
                    codeImageView.setImageBitmap(decodedByte)
                }
            }
        }
    }

    /**
     * Every error dismisses loading; only index 1 also clears the captcha token and code and
     * requests a new image.
     */
    override fun onError3(index: Int) {
        LoadingDialogHelper.dismissAfter()
        when (index) {
            1 -> {
                token = ""
                inputVerificationCodeView.setText("")
                loginViewModel.getImageCheckCodeByPhoneNumber(tel)
            }
        }
    }

    /**
     * Re-posts this fragment as a sticky event, undoing the removeSticky in initView, and detaches
     * the formatter and the password watcher.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventSender.postSticky(this)
        inputPhoneView.removeTextChangedListener(phoneInputFormatter)
        inputPasswordView.removeTextChangedListener(passwordWatcher)
    }

    /**
     * When hidden, a complete 11-digit number is saved. When shown again, the saved number is
     * reloaded; phoneInputFormatter is attached by then, so this setText passes through it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            if (!TextUtils.isEmpty(tel) && tel.length == 11) {
                userManager.saveUsernamePref(tel)
            }
        } else {
            tel = userManager.tel
            if (!TextUtils.isEmpty(tel)) {
                inputPhoneView.setText(formatPhone(tel))
                inputPhoneView.setSelection(formatPhone(tel).length)
            }
        }
    }

    /**
     * Runs on the main thread through EventBus; only messages whose what equals the checked
     * constant reload the saved number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        if (message.what == 1048576) {
            tel = userManager.tel
            if (TextUtils.isEmpty(tel)) return
            inputPhoneView.setText(formatPhone(tel))
            inputPhoneView.setSelection(formatPhone(tel).length)
        }
    }

    /**
     * Inserts a space after the third character, then at index 8 of the grown string.
     * "12345678901" becomes "123 45678901" and then "123 4567 8901". "1234" gives "123 4", an
     * 8-character input gets only the first space, and null gives "".
     */
    private fun formatPhone(tel: String?): String {
        if (TextUtils.isEmpty(tel)) return tel ?: ""
        val stringBuilder = StringBuilder(tel ?: "")
        if ((tel?.length ?: 0) > 3) {
            stringBuilder.insert(3, " ")
        }
        if ((tel?.length ?: 0) > 8) {
            stringBuilder.insert(8, " ")
        }
        return stringBuilder.toString()
    }

    /**
     * Changing inputType to a password variation also switches the field to a monospace typeface,
     * so Typeface.DEFAULT is set again afterwards. The cursor is then moved to the end of the
     * trimmed password.
     */
    @SensorsDataInstrumented
    private fun togglePasswordVisibility(view: View?) {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            ivEye.setImageResource(R.drawable.icon_pwd_show)
            inputPasswordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            ivEye.setImageResource(R.drawable.icon_pwd_hide)
            inputPasswordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        inputPasswordView.typeface = Typeface.DEFAULT
        inputPasswordView.setSelection(password.length)
    }

    /**
     * Passes the current loginTypes, which is still empty if the mode list has not arrived yet.
     */
    @SensorsDataInstrumented
    private fun onSwitchLoginTypeClick(view: View?) {
        context?.let {
            SelectLoginDialog(it, loginTypes, loginViewModel).showLoginPopup()
        }
    }

    /**
     * Runs the checks in order and shows the first failure: empty phone, wrong length, empty
     * password, then empty code. Password length, code length and agreement are enforced only by
     * the button's enabled state. Cancelling the risk task closes the loading dialog.
     */
    @SensorsDataInstrumented
    private fun onLoginClick(view: View?) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtils2.showResource(R.string.feedback_tel_null)
            return
        }
        if (tel.length != 11) {
            ToastUtils2.showResource(R.string.toast_feedback_tel_error)
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils2.showResource(R.string.label_password_isEmpty)
            return
        }
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils2.showMessage("请输入验证码！")
            return
        }

        TrackEvent().apply {
            eventId = "s_login_userPwd"
            eventName = "登录_登录_密码登录事件"
        }.also(EventTracker::track)

        LoadingDialogHelper.showInternal(requireContext())
        RiskTokenTask.create().apply {
            setCallback(::onSignResult)
            setCancelListener { LoadingDialogHelper.dismissAfter() }
        }.execute()
    }

    /**
     * Stores the risk request id so the later configuration request sends the same uuid.
     */
    private fun onSignResult(requestId: String) {
        uuid = requestId
        loginViewModel.login(tel, password, verificationCode, uuid, token)
    }

    @SensorsDataInstrumented
    private fun onLoginQuestionClick(view: View?) {
        ActivityJump.openWhiteTitle(
            requireActivity(),
            "登录有问题",
            ServerConfig.h5BaseUrl + ApiPaths.questionListLoginPath,
        )
    }

    /**
     * Also reached through codeImageView.performClick after a captcha. It needs an 11-digit tel
     * and clears any typed code before the new image is loaded.
     */
    @SensorsDataInstrumented
    private fun onGetCodeClick(view: View?) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtils2.showMessage("请输入手机号！")
            return
        }
        if (tel.length != 11) {
            ToastUtils2.showMessage("手机号格式错误！")
            return
        }
        verificationCode = ""
        inputVerificationCodeView.setText("")
        loginViewModel.getImageCheckCodeByPhoneNumber(tel)
    }

    /**
     * Applies the same length rule as the watchers. With a 12-digit tel, a 9-character password
     * and a 5-character code, checking enables login; unchecking always disables it.
     */
    @SensorsDataInstrumented
    private fun onAgreeCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        protocolAgreed = isChecked
        if (protocolAgreed) {
            if (tel.length != 11 || password.length < 8 || verificationCode.length != 5) {
                loginView.isEnabled = false
                return
            }
            loginView.isEnabled = true
        } else {
            loginView.isEnabled = false
        }
    }

    @SensorsDataInstrumented
    private fun onSmsLoginClick(view: View?) {
        loginViewModel.setLoginModeName(LoginMode.SMS.modeName)
    }

    /**
     * Hands the current digits-only tel to the forgot-password screen along with -1.
     */
    @SensorsDataInstrumented
    private fun onForgetPasswordClick(view: View?) {
        ActivityJump.openForgetPwWithData(requireActivity(), -1, tel)
    }

    companion object
}
