/*
 * Binds a phone number and password to the Wx user held by the hosting NewLoginActivity, then logs
 * the user in. onAttach copies the Wx user info, mode and return login mode from the activity, and
 * the input watchers enable the login button only for an 11-digit phone and a password of 8 or
 * more characters. onConfirmClick sends the bind through WechatBindPresenter, which answers via
 * onSuccess2 or onFailure2. Outside mode 1, a successful bind saves the token and asks
 * LoginViewModel for user configuration, and the observer set up in initView stores it and opens
 * the next screen.
 */
package app.account

import android.content.Context
import android.content.DialogInterface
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

import app.quanotec.net.basemoudel.remote.utils.SPUtils

import com.jalbevia.trip.R

import com.google.gson.reflect.TypeToken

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

import java.lang.reflect.ParameterizedType

import app.account2.WechatBindPresenter
import app.callback.ResultListener
import app.callback.SuccessResult
import navigation.ActivityJump
import app.common.UserInfoTracker
import app.user.UserManager
import app.dialog.LoadingDialogHelper
import app.login.LoginViewModel
import app.login.auth.LoginModeType
import app.util.JsonUtils
import app.util.Logger

import ui.fragment.BaseFragment

import toast.ToastUtils2

import formatter.PhoneInputFormatter

import app.config.ApiConfig

import adapter.FallbackAdapter

import tracking.EventTracker

/**
 * 绑定账号和密码
 */
class AccountBindFragment : BaseFragment(), ResultListener {

    /**
     * Holds the phone number shown as groups separated by spaces; the phone field keeps the same
     * digits with the spaces removed.
     */
    private lateinit var phoneInput: ClearEditText

    private lateinit var passwordInput: ClearEditText

    private lateinit var loginButton: Button

    private lateinit var eyeIcon: ImageView

    /**
     * Starts false, matching the hidden-password icon and inputType that the first eye click
     * switches away from.
     */
    private var passwordVisible = false

    /**
     * All of the values below are copied from the hosting NewLoginActivity in onAttach, before any
     * view is created.
     */
    private var accessToken: AccessTokenBean? = null

    private var wxUserInfo: WxUserInfo? = null

    /**
     * Value 1 locks the phone field, makes the back button finish the activity, and ends the bind
     * without fetching user info; any other value takes the full login path. It is also sent to
     * bindWechat as a string.
     */
    private var mode = 0

    /**
     * Moshi实例，用于 JSON 序列化
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(FallbackAdapter())
            .build()
    }

    /**
     * 用户信息的JsonAdapter
     */
    private val userInfoAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        // Builds a parameterized type so the adapter serializes the generic
        // KBaseBean<UserInfoBean> with its data field typed, which a raw KBaseBean class would not
        // give.
        val type: ParameterizedType =
            Types.newParameterizedType(KBaseBean::class.java, UserInfoBean::class.java)
        moshi.adapter(type)
    }

    /**
     * Digits only, because the phone watcher removes spaces; it is first filled from
     * userManager.usernamePref in initData.
     */
    private var phone = ""

    private var password = ""

    /**
     * Created lazily because the activity and context are only available after the fragment is
     * attached.
     */
    private val spUtils by lazy { SPUtils(activity) }

    private val userManager by lazy { UserManager.getInstance(requireContext()) }

    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Filled from getLastLoginMode and passed back to setLoginModeName when back is pressed
     * outside mode 1.
     */
    private var redirectUrl = ""

    /**
     * Wraps phoneInput, so it must not be touched before initView has assigned the field.
     */
    private val phoneTextWatcher: PhoneInputFormatter by lazy {
        PhoneInputFormatter(phoneInput)
    }

    private val passwordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // trim with `it <= ' '` removes spaces and control characters at both ends, so a
            // password of "  abc12345 " counts as 8 characters.
            password = s.toString().trim { it <= ' ' }
            // Reads the phone field as the phone watcher last stored it. For example, an 11-digit
            // phone with "abc1234" (7 characters) disables the button, and "abc12345" enables it.
            val isLoginEnable =
                !TextUtils.isEmpty(phone) && phone.length == 11 && !TextUtils.isEmpty(password) && password.length >= 8
            loginButton.isEnabled = isLoginEnable
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_account
    }

    /**
     * The phone field is locked in mode 1 because the number then comes from userManager.usernamePref and
     * cannot be edited.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        phoneInput = view.findViewById(R.id.account_input_phone_view)
        passwordInput = view.findViewById(R.id.account_input_pwd_view)
        if (mode == 1) {
            phoneInput.isEnabled = false
            phoneInput.isFocusable = false
            phoneInput.isFocusableInTouchMode = false
        }
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackClick(it)
        }
        eyeIcon = view.findViewById(R.id.ivEye)
        loginButton = view.findViewById(R.id.fa_account_login_view)
        view.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener {
            onSmsLoginClick(it)
        }
        // 用户信息返回
        viewModel.userInfo.observe(viewLifecycleOwner) { result ->
            LoadingDialogHelper.dismissWithDelay(0)
            // The user info is converted from the Moshi-typed KBaseBean to JSON and read back with
            // Gson as a UserSettingBean, so fields with matching names carry over.
            if (result is SuccessResult) {
                result.result?.let {
                    // 转化为json 字符串
                    val jsonStr = userInfoAdapter.toJson(it)
                    Logger.logInfo(TAG, "用户配置信息 = $jsonStr")
                    val type = object : TypeToken<UserSettingBean>() {}.type
                    val userSetting = JsonUtils.fromJsonType(jsonStr, type) as UserSettingBean?
                    UserInfoTracker.logLoginUserInfo(userSetting)
                    userManager.saveUserSetting(userSetting)
                }
                // A null result, data, user or agreeProtocol at any level yields null, and null
                // goes to the main screen the same way as any non-zero value.
                val agreeProtocol =
                    ((if (result.result != null && result.result.data != null && (result.result.data!!.user) != null && (result.result.data!!.user!!.agreeProtocol != null)) ((result.result as KBaseBean<UserInfoBean>?)!!.data!!.user!!.agreeProtocol) else null))

                // Only an explicit 0 opens the agreement web page; 1 or null opens the main
                // activity.
                if (agreeProtocol != null && agreeProtocol == 0) {
                    ActivityJump.openProtocol(
                        activity,
                        "用户协议",
                        true,
                        ApiConfig.apiUrl + "questionList/userAgree"
                    )
                } else {
                    ActivityJump.openIndex(activity!!, true)
                }

                // These saves and finish() run on both branches, so the login activity closes
                // whether the agreement page or the main screen was opened.
                userManager.saveUsernamePref(phone)
                spUtils.putBoolean("app_user_protocol", true)
                EventTracker.setLoginId(userManager.userId2.toString())
                activity!!.finish()
            } else {
                (result?.result as? KBaseBean<*>)?.let {
                    it.msg?.let { msg -> ToastUtils2.showMessage(msg) }
                }
                Logger.printStackTrace(result.throwable)
            }
        }
    }

    override fun bindListeners() {
        loginButton.setOnClickListener {
            onConfirmClick(it)
        }
        eyeIcon.setOnClickListener {
            onEyeIconClick(it)
        }
        // The grouping 3, 4, 4 matches the split that formatPhone produces for an 11-digit number.
        phoneTextWatcher.setGroupSizes(intArrayOf(3, 4, 4))
        // This local watcher shadows the helper property; it is handed to the helper through
        // setTextWatcher, while the helper itself is what gets attached to phoneInput.
        val phoneTextWatcher = object : PhoneInputFormatter.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Spaces are removed so that "123 4567 8901" becomes "12345678901" and passes the
                // 11-character check.
                phone = s.toString().trim { it <= ' ' }.replace(" ", "")
                if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                    val isLoginEnable =
                        !TextUtils.isEmpty(password) && password.length >= 8
                    loginButton.isEnabled = isLoginEnable
                } else {
                    loginButton.isEnabled = false
                }
            }
        }
        this.phoneTextWatcher.setTextChangeListener(phoneTextWatcher)

        // The stored phone is written to the field before either watcher is attached, so this
        // setText reaches neither of them.
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(formatPhone(phone))
            phoneInput.setSelection(formatPhone(phone).length)
        }
        phoneInput.addTextChangedListener(this.phoneTextWatcher)
        passwordInput.addTextChangedListener(passwordTextWatcher)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a NewLoginActivity; any other host makes this cast throw.
        accessToken = (context as NewLoginActivity).accessTokenBean
        wxUserInfo = context.wxUserInfo
        mode = context.loginStatus
        redirectUrl = context.lastLoginModeName
    }

    override fun onDestroy() {
        super.onDestroy()
        phoneInput.removeTextChangedListener(phoneTextWatcher)
        passwordInput.removeTextChangedListener(passwordTextWatcher)
    }

    /**
     * 格式化账号
     */
    private fun formatPhone(content: String?): String {
        // Spaces are inserted at indexes 3 and 8 of the growing text, while the checks use the
        // original length. For "12345678901", the result is "123 45678901" and then "123 4567
        // 8901"; an 8-character input gets only the first space.
        if (TextUtils.isEmpty(content)) return content ?: ""
        val result = StringBuilder(content ?: "")
        if ((content?.length ?: 0) > 3) {
            result.insert(3, " ")
        }
        if ((content?.length ?: 0) > 8) {
            result.insert(8, " ")
        }
        return result.toString()
    }

    /**
     * 创建绑定失败的对话框
     */
    private fun showErrorDialog(errorMessage: String): IOSDialog {
        // Returns the dialog without showing it, so callers must call show(). The grey message
        // colour is applied only while the fragment still has a context.
        return IOSDialog(this.context).apply {
            setMessageCentered(errorMessage)
            setTitle("绑定失败")
            setPositiveButtonAndDismiss(
                "确定"
            ) { di, which ->
                onDialogConfirm(di, which)
            }
            this@AccountBindFragment.context?.let {
                setMessageTextColor(it.getColor(R.color.color_999999))
            }
        }
    }

    override fun onSuccess2(data: Any?, code: Int) {
        // Only code 90 is handled here; a result with any other code does nothing.
        if (code == 90) {
            if (data is CheckWechatBindingBean) {
                if (mode == 1) {
                    LoadingDialogHelper.dismissWithDelay(0)
                    // A data code of "-100" means the bind failed, and its msg is shown in the
                    // error dialog.
                    if (data.data.code == "-100") {
                        showErrorDialog(data.data.msg).show()
                    } else {
                        ToastUtils2.showMessage(data.msg)
                        activity?.finish()
                    }
                } else {
                    if (data.data.code == "-100") {
                        LoadingDialogHelper.dismissWithDelay(0)
                        showErrorDialog(data.data.msg).show()
                    } else {
                        // The bind response is repacked into a LoginInfoBean, with nulls turned
                        // into empty strings, before it is saved. The user-info request then leads
                        // to the observer in initView, which closes the loading dialog.
                        val info = data.data
                        val loginInfo = LoginInfoBean()
                        val dataBean = LoginInfoBean.DataBean()
                        dataBean.setMsg(info.msg ?: "")
                        dataBean.setCode(info.code ?: "")
                        dataBean.setToken(info.token ?: "")
                        dataBean.setUserId(info.userId)
                        loginInfo.setData(dataBean)
                        // 保存登录信息
                        userManager.saveLoginInfo(loginInfo)
                        userManager.saveToken(info.token)
                        viewModel.fetchUserConfigurationInfo(
                            data.data.userId.toString(), "",
                            "", false
                        )
                    }
                }
            } else {
                LoadingDialogHelper.dismissWithDelay(0)
            }
        }
    }

    override fun onFailure2(code: Int) {
        // Uses the helper's default delay, unlike the other dismiss calls, and shows no message.
        LoadingDialogHelper.dismissWithDelay()
    }

    override fun initData() {
        phone = userManager.usernamePref
    }

    /**
     * 点击确认按钮
     */
    private fun onConfirmClick(view: View) {
        // The checks run in order: empty phone, then a phone not 11 digits long, then an empty
        // password. The presenter answers through onSuccess2 or onFailure2, since it is built with
        // this fragment as its ResultListener.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showResource(R.string.feedback_tel_null)
        } else if (phone.length != 11) {
            ToastUtils2.showResource(R.string.toast_feedback_tel_error)
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils2.showResource(R.string.label_password_isEmpty)
        } else {
            LoadingDialogHelper.showInternal(requireContext())
            // A missing wxUserInfo sends empty openid, nickname and unionid rather than blocking
            // the request.
            val openID = wxUserInfo?.openid ?: ""
            val nickName = wxUserInfo?.nickname ?: ""
            val unionId = wxUserInfo?.unionid ?: ""
            bindPresenter.bindWechat(
                openID, nickName,
                unionId,
                "0", phone,
                password,
                mode.toString(),
                ""
            )
        }
    }

    /**
     * 点击小眼睛
     */
    private fun onEyeIconClick(view: View) {
        // Flips between the visible-password and the password input variation, and swaps the icon
        // to match.
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            eyeIcon.setImageResource(R.drawable.icon_pwd_show)
            passwordInput.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            eyeIcon.setImageResource(R.drawable.icon_pwd_hide)
            passwordInput.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        // 保持输入光标位置
        passwordInput.typeface = Typeface.DEFAULT
        // The trimmed password length is never longer than the field text, so this index always
        // stays within range; surrounding spaces leave the cursor short of the true end.
        passwordInput.setSelection(password.length)
    }

    /**
     * 点击返回按钮
     */
    private fun onBackClick(view: View) {
        // Mode 1 closes the screen; otherwise the view model switches back to the mode saved in
        // redirectUrl.
        if (mode == 1) {
            activity?.finish()
        } else {
            viewModel.setLoginModeName(redirectUrl)
        }
    }

    /**
     * 短信验证码登录
     */
    private fun onSmsLoginClick(view: View) {
        // 切换到绑定短信验证码
        viewModel.setLoginModeName(LoginModeType.BIND_SMS.label)
    }

    private fun onDialogConfirm(di: DialogInterface, i: Int) {

    }

    companion object {
        private const val TAG = "AccountFragment"
    }

    /**
     * 绑定presenter
     */
    private val bindPresenter: WechatBindPresenter by lazy { WechatBindPresenter(this) }
}
