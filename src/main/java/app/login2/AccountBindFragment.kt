/*
 * Binds a WeChat identity (openid, nickname, unionid taken from the host activity) to a phone
 * number and password. onAttach copies the WeChat data, mode and source page from
 * NewLoginActivity. The input watchers keep `phone` and `password` current and enable the button
 * only for an 11-digit phone and a password of at least 8 characters. onLoginClick calls
 * bindWechat, and the reply comes back through onData with request code 90. Outside mode 1, a
 * successful reply saves the login info and token, then asks the view model for user settings. The
 * userInfoLive observer finishes the flow by opening the protocol or index page and closing the
 * activity.
 */
package app.login2

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.trip.business.login.ui.activity.NewLoginActivity
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.evtevia.ui.dialog.IOSDialog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.daltaza.fkb.saas.android.bean.AccessTokenBean
import com.daltaza.fkb.saas.android.bean.CheckWechatBindingBean
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.bean.WxUserInfo
import com.daltaza.fkb.saas.android.view.ClearEditText
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.login.vm.LoginViewModel
import navigation.ActivityJump
import app.navigation.UserInfoLogger
import app.config.ServerConfig
import app.user.UserManager
import app.util.JsonUtils
import app.util.LogUtils2
import app.loading.LoadingDialogHelper
import callback.DataCallback
import callback.ValueResult
import toast.ToastUtils2
import ui.fragment.BaseFragment
import json.FallbackAdapter
import input.PhoneInputFormatter
import login.LoginMode
import loginapi.UserAccountApi
import tracking.EventTracker

/**
 * 绑定账号密码
 */
class AccountBindFragment : BaseFragment(), DataCallback {

    /**
     * Phone field; the PhoneInputFormatter attached to it shows digits with spaces, while `phone`
     * keeps only the digits.
     */
    private lateinit var inputPhoneView: ClearEditText
    private lateinit var inputPasswordView: ClearEditText

    private lateinit var loginView: Button
    private lateinit var ivEye: ImageView

    /**
     * Flipped on each eye tap; starts false, so the password begins hidden.
     */
    private var passwordVisible = false
    private var accessToken: AccessTokenBean? = null
    /**
     * Source of openid, nickname and unionid for the bind request; if it or a field is null, an
     * empty string is sent instead.
     */
    private var wxUserInfo: WxUserInfo? = null
    /**
     * Copied from the activity's loginStatus. Value 1 locks the phone field, makes back close the
     * activity, and in onData closes after a toast instead of saving the login.
     */
    private var loginMode = 0
    /**
     * Digits only, no spaces. It is seeded from userManager.tel in initData and then rewritten by
     * the phone watcher on every edit.
     */
    private var phone = ""
    private var password = ""
    /**
     * Mode name restored through the view model when back is pressed outside mode 1.
     */
    private var sourcePage = ""

    private val moshi: Moshi by lazy {
        Moshi.Builder().add(FallbackAdapter()).build()
    }

    /**
     * Serializes the KBaseBean<UserInfoBean> reply back to JSON, so that Gson can reparse the same
     * text as a UserSettingBean in the observer.
     */
    private val userInfoJsonAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        moshi.adapter(
            Types.newParameterizedType(
                KBaseBean::class.java,
                UserInfoBean::class.java
            )
        )
    }

    private val spUtils: SPUtils by lazy {
        SPUtils(hostActivity())
    }

    private val userManager: UserManager by lazy {
        UserManager.getInstance(requireContext())
    }

    private val accountViewModel: LoginViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not NewLoginActivity; the later lines reuse the
        // smart-cast `context`.
        accessToken = (context as NewLoginActivity).accessTokenBean
        wxUserInfo = context.wxUserInfo
        loginMode = context.loginStatus
        sourcePage = context.lastLoginMode
    }

    override fun getLayoutId(): Int = R.layout.fragment_bind_account

    override fun initView(view: View, savedInstanceState: Bundle?) {
        inputPhoneView = view.findViewById(R.id.account_input_phone_view)
        inputPasswordView = view.findViewById(R.id.account_input_pwd_view)
        // In mode 1 the phone is fixed, so the field can be neither edited nor focused.
        if (loginMode == 1) {
            inputPhoneView.isEnabled = false
            inputPhoneView.isFocusable = false
            inputPhoneView.isFocusableInTouchMode = false
        }
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener(this::onBackClick)

        ivEye = view.findViewById(R.id.ivEye)
        loginView = view.findViewById(R.id.fa_account_login_view)

        view.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener(this::onSmsLoginClick)

        // The observer's lifecycle owner is the host activity, so it stays registered for the
        // activity's lifetime rather than the fragment view's. It closes the loading dialog shown
        // in onLoginClick.
        accountViewModel.userInfoLive.observe(hostActivity()!!) {
            LoadingDialogHelper.dismissAfter(0)
            if (it is ValueResult) {
                it.result?.let { bean ->
                    val jsonStr = userInfoJsonAdapter.toJson(bean)
                    LogUtils2.logInfoWithTag(
                        "AccountFragment",
                        "用户配置信息 = $jsonStr"
                    )

                    // Reparses the whole reply JSON into the settings shape before it is logged
                    // and stored.
                    val userSettingBean: UserSettingBean? = JsonUtils.fromJsonType(
                        jsonStr,
                        object : TypeToken<UserSettingBean?>() {}.type
                    )

                    UserInfoLogger.logUserInfo(userSettingBean)
                    userManager.saveUserSetting(userSettingBean)
                }
                // The agreement page opens only when user.agreeProtocol equals 0; a null user or a
                // null flag goes straight to the index page.
                var showAgreement = false
                it.result?.data?.user?.let {

                    it.agreeProtocol?.let {
                        showAgreement = it == 0
                    }
                }
                if (showAgreement) {
                    ActivityJump.openProtocol(
                        hostActivity(),
                        "用户协议",
                        true,
                        ServerConfig.h5BaseUrl + "questionList/userAgree"
                    )
                } else {
                    ActivityJump.openIndex(hostActivity()!!, true)
                }

                // These steps run in both branches, so the protocol preference is set to true even
                // when the agreement page is opened.
                userManager.saveUsernamePref(phone)
                spUtils.putBoolean("app_user_protocol", true)
                EventTracker.track(userManager.getUserId2().toString())
                hostActivity()!!.finish()
            } else {
                // Not a ValueResult: the server message from the result, if present, is toasted
                // and the throwable is logged.
                it?.result?.let { bean ->
                    bean.msg?.let {
                        ToastUtils2.show(it)
                    }
                }
                LogUtils2.logStackTrace(it?.throwable)
            }
        }
    }

    override fun initData() {
        // bindListeners prefills the field from this value, so it shows a number only if this has
        // run before it.
        phone = userManager.tel
    }

    override fun bindListeners() {
        loginView.setOnClickListener(this::onLoginClick)
        ivEye.setOnClickListener(this::onEyeClick)
        // Groups of 3, 4 and 4 digits, so 13812345678 is shown as "138 1234 5678".
        phoneTextWatcher.setFormat(intArrayOf(3, 4, 4))
        phoneTextWatcher.setListener(object : PhoneInputFormatter.Listener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val trim = s.toString().trim { it <= ' ' }
                phone = trim.replace(" ", "")
                // A phone of exactly 11 digits alone does not enable the button; the password must
                // also be non-empty and at least 8 characters after trimming.
                if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                    loginView.isEnabled = !TextUtils.isEmpty(password) && password.length >= 8
                } else {
                    loginView.isEnabled = false
                }
            }
        })
        // The prefill happens before the watcher is attached, so this setText does not go through
        // the formatter's listener.
        if (!TextUtils.isEmpty(phone)) {
            inputPhoneView.setText(formatPhone(phone))
            inputPhoneView.setSelection(formatPhone(phone).length)
        }
        inputPhoneView.addTextChangedListener(phoneTextWatcher)
        inputPasswordView.addTextChangedListener(textWatcher)
    }

    /**
     * Lazy because inputPhoneView is lateinit; the first access in bindListeners comes after
     * initView has assigned it.
     */
    private val phoneTextWatcher: PhoneInputFormatter by lazy {
        PhoneInputFormatter(inputPhoneView)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            password = s.toString().trim { it <= ' ' }
            // Repeats the phone watcher's rule, because either field may be the one edited last.
            loginView.isEnabled = !TextUtils.isEmpty(phone) && phone.length == 11 &&
                    !TextUtils.isEmpty(password) && password.length >= 8
        }
    }

    /**
     * The fragment passes itself as the DataCallback, so bind replies arrive in onData and
     * failures arrive in onError3.
     */
    private val bindHelper: UserAccountApi by lazy {
        UserAccountApi(this)
    }

    @SensorsDataInstrumented
    private fun onLoginClick(v: View) {
        // Checks only for an empty phone, the 11-digit length and an empty password; the
        // 8-character minimum is enforced only by the button being disabled.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showRes(R.string.feedback_tel_null)
            return
        }
        if (phone.length != 11) {
            ToastUtils2.showRes(R.string.toast_feedback_tel_error)
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils2.showRes(R.string.label_password_isEmpty)
            return
        }

        // The dialog is closed in onData, in onError3, or in the userInfoLive observer once the
        // settings request returns.
        LoadingDialogHelper.showInternal(requireContext())
        bindHelper.bindWechat(
            wxUserInfo?.openid ?: "",
            wxUserInfo?.nickname ?: "",
            wxUserInfo?.unionid ?: "",
            "0",
            phone,
            password,
            loginMode.toString(),
            ""
        )
    }

    /**
     * Builds a dialog whose only action, the positive button, just dismisses it. No reference is
     * kept, so each caller shows a new instance.
     */
    private fun createErrorDialog(msg: String): IOSDialog {
        val iosDialog = IOSDialog(context)
        iosDialog.setMessageCentered(msg)
        iosDialog.setTitle("绑定失败")
        iosDialog.setPositiveButtonAndDismiss(
            "确定"
        ) { _, _ -> }
        context?.let {
            iosDialog.setNegativeButtonTextColor(it.getColor(R.color.color_999999))
        }
        return iosDialog
    }

    @SensorsDataInstrumented
    private fun onEyeClick(v: View) {
        // Toggles between visible and masked password input and swaps the eye icon to match.
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            ivEye.setImageResource(R.drawable.icon_pwd_show)
            inputPasswordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            ivEye.setImageResource(R.drawable.icon_pwd_hide)
            inputPasswordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Changing inputType can change the field's font, so it is reset to the default typeface
        // each time.
        inputPasswordView.typeface = Typeface.DEFAULT
        // Puts the cursor after the trimmed password, which is the end of the text when there is
        // no surrounding whitespace.
        inputPasswordView.setSelection(password.length)
    }

    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        // Mode 1 has no previous login screen inside this activity to return to, so the activity
        // is closed.
        if (loginMode == 1) {
            hostActivity()?.finish()
        } else {
            accountViewModel.setLoginModeName(sourcePage)
        }
    }

    @SensorsDataInstrumented
    private fun onSmsLoginClick(v: View) {
        // The view model switches the host to the SMS binding mode by its mode name.
        accountViewModel.setLoginModeName(LoginMode.BIND_SMS.modeName)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches both watchers added in bindListeners.
        inputPhoneView.removeTextChangedListener(phoneTextWatcher)
        inputPasswordView.removeTextChangedListener(textWatcher)
    }

    override fun onData(result: Any?, requestCode: Int) {
        // Only the bind reply (code 90) is handled here; a reply of another type just closes the
        // loading dialog.
        if (requestCode == 90) {
            if (result is CheckWechatBindingBean) {
                if (loginMode == 1) {
                    LoadingDialogHelper.dismissAfter(0)
                    // The code "-100" inside data marks a failed bind, and its message is shown in
                    // the error dialog.
                    if (result.data.code == "-100") {
                        createErrorDialog(result.data.msg).show()
                    } else {
                        ToastUtils2.show(result.msg)
                        hostActivity()?.finish()
                    }
                } else {
                    if (result.data.code == "-100") {
                        LoadingDialogHelper.dismissAfter(0)
                        createErrorDialog(result.data.msg).show()
                    } else {
                        val beanData = result.data
                        // Stores the reply as a LoginInfoBean, replacing null msg, code and token
                        // with empty strings.
                        userManager.saveLoginInfo(
                            LoginInfoBean().apply {
                                this.data = LoginInfoBean.DataBean().apply {
                                    this.msg = beanData.msg ?: ""
                                    this.code = beanData.code ?: ""
                                    this.token = beanData.token ?: ""
                                    this.userId = result.data.userId
                                }

                            }
                        )
                        // The loading dialog stays open here; the userInfoLive observer closes it
                        // when the settings request returns.
                        userManager.saveToken(result.data.token)
                        //获取用户配置信息
                        accountViewModel.getUserConfigurationInfo(
                            result.data.userId.toString(),
                            "",
                            "",
                            false
                        )
                    }
                }
            } else {
                LoadingDialogHelper.dismissAfter(0)
            }
        }
    }

    override fun onError3(requestCode: Int) {
        // Called without an argument, so the helper's default delay applies, unlike the zero delay
        // used elsewhere.
        LoadingDialogHelper.dismissAfter()
    }


    /**
     * Inserts spaces after the 3rd and 7th digits. The second insert is at index 8 because the
     * first space shifts the text. For example, "123456789" becomes "123 456789" and then "123
     * 4567 89". An empty or null input returns "".
     */
    private fun formatPhone(phone: String?): String {
        if (TextUtils.isEmpty(phone)) return phone ?: ""
        val stringBuilder = StringBuilder(phone ?: "")
        if ((phone?.length ?: 0) > 3) stringBuilder.insert(3, " ")
        if ((phone?.length ?: 0) > 8) stringBuilder.insert(8, " ")
        return stringBuilder.toString()
    }

    companion object
}
