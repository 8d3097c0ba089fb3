/*
 * Lets the user bind an account by entering an 11-digit phone number and a 6-digit verification
 * code; the host activity supplies the login type, page source and third-party user info. Code
 * requests and the bind call go through the presenter, and the results come back to onSuccess2 or
 * onFailure2: code 100 starts the resend countdown, and code 90 either finishes the activity or
 * saves the login token and asks the shared view model for user configuration. LoginResultObserver
 * receives that configuration, saves it and opens the agreement page or the home page. onAttach
 * fills the host values and initView binds the views before setupListeners or any lazy helper
 * reads them.
 */
package app.account

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import app.account2.WechatBindPresenter
import ui.fragment.BaseFragment
import navigation.ActivityJump
import app.common.UserInfoTracker
import app.config.ApiConfig
import app.user.UserManager
import app.dialog.LoadingDialogHelper
import formatter.PhoneInputFormatter
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.json.insertAt
import app.login.LoginViewModel
import app.login.auth.LoginModeType
import app.callback.Result
import app.callback.ResultListener
import app.callback.SuccessResult
import toast.ToastUtils2
import tracking.EventTracker
import app.util.JsonUtils
import app.util.Logger
import app.util.SendCodeTimer
import com.jalbevia.trip.R
import com.evtevia.trip.business.login.ui.activity.NewLoginActivity
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.evtevia.ui.dialog.IOSDialog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.daltaza.fkb.saas.android.bean.CheckWechatBindingBean
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.AccessTokenBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.bean.WxUserInfo
import com.daltaza.fkb.saas.android.view.ClearEditText

class SmsLoginBindFragment : BaseFragment(), ResultListener {
    /**
     * Assigned in initView, and reading any of these before that throws.
     */
    private lateinit var inputPhoneNumberView: ClearEditText
    private lateinit var inputCheckCodeView: ClearEditText
    private lateinit var getCheckCodeView: TextView

    private lateinit var loginView: TextView
    private var accessToken: AccessTokenBean? = null
    /**
     * Copied from the host activity in onAttach; a null value sends empty strings for openid,
     * nickname and unionid in the bind call.
     */
    private var wxUserInfo: WxUserInfo? = null
    /**
     * Reports back through onSuccess2 and onFailure2, because this fragment is its ResultListener.
     */
    private val presenter by lazy { WechatBindPresenter(this@SmsLoginBindFragment) }
    private val spUtils by lazy { SPUtils(activity) }
    private val userManager by lazy { UserManager.getInstance(requireActivity()) }
    /**
     * Set from the host in onAttach. Value 1 locks the phone field, makes back finish the
     * activity, and ends a successful bind without fetching configuration.
     */
    private var loginType = 0

    /**
     * MoshiProvider.instance is the lazy initializer, so Moshi is built on first use.
     */
    private val moshi: Moshi by lazy(MoshiProvider.instance)
    /**
     * A parameterized type is needed so the generic KBaseBean<UserInfoBean> can be serialized with
     * its nested UserInfoBean.
     */
    private val userInfoJsonAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        moshi.adapter(
            Types.newParameterizedType(KBaseBean::class.java, UserInfoBean::class.java)
        )
    }

    /**
     * Lazy so that it wraps inputPhoneNumberView only after initView has assigned it.
     */
    private val phoneInputHelper by lazy {
        PhoneInputFormatter(inputPhoneNumberView)
    }
    /**
     * Store and factory come from the host activity, so this LoginViewModel is shared at activity
     * scope.
     */
    private val viewModel by createViewModelLazy(
        LoginViewModel::class,
        storeProducer = ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(this)
    )
    /**
     * Counts 60000 ms on the get-code view in 1000 ms ticks, and is started only after a code is
     * sent.
     */
    private val countDownTimer by lazy {
        SendCodeTimer(
            getCheckCodeView,
            60 * 1000,
            1000
        )
    }

    /**
     * Holds digits without spaces, e.g. the input "138 0013 8000" is stored as "13800138000".
     */
    private var phoneNumber = ""
    private var checkCode = ""
    private var codeCountDownEnd = 0L
    private val checkCodeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            checkCode = s.toString().trim { it <= ' ' }
            // Login is enabled only for an 11-character phone and an exactly 6-character code;
            // e.g. the code "12345" keeps it disabled.
            loginView.isEnabled =
                !(TextUtils.isEmpty(phoneNumber) || phoneNumber.length != 11 || TextUtils.isEmpty(
                    checkCode
                ) || checkCode.length != 6)

        }
    }

    /**
     * 获取验证码
     */
    private fun requestCheckCode() {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.show("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.showRes(R.string.feedback_tel_null)
            return
        }
        // The loading dialog is dismissed in onSuccess2 (code 100) or in onFailure2.
        LoadingDialogHelper.showLoading(requireContext())
        presenter.sendWechatBindingSms(phoneNumber)
    }

    /**
     * The positive button has no action of its own, and the dialog only shows the server message.
     */
    private fun createErrorDialog(mag: String): IOSDialog {
        val dialog = IOSDialog(context)
        dialog.setMessageCentered(mag)
        dialog.setTitle("绑定失败")
        dialog.setPositiveButtonAndDismiss(
            "确定"
        ) { di: DialogInterface?, i: Int -> }
        // Without a context the button keeps its default color.
        context?.let {
            dialog.setPositiveButtonTextColor(
                it.getColor(
                    R.color.color_999999
                )
            )
        }
        return dialog
    }

    override fun onSuccess2(o: Any?, code: Int) {
        when (code) {
            //查询用户是否绑定微信
            90 -> {
                if (o is CheckWechatBindingBean) {
                    // With loginType 1 the bind result ends the flow here, and no user
                    // configuration is fetched.
                    if (loginType == 1) {
                        LoadingDialogHelper.dismissWithDelay(0)
                        // A data code of "-100" shows the error dialog and keeps the user on this
                        // page.
                        if (o.data.code == "-100") {
                            val mag = o.data.msg
                            createErrorDialog(mag).show()
                        } else {
                            ToastUtils2.show(o.msg)
                            activity?.finish()
                        }
                    } else {
                        if (o.data.code == "-100") {
                            LoadingDialogHelper.dismissWithDelay(0)
                            val mag = o.data.msg
                            createErrorDialog(mag).show()
                        } else {
                            // Null response fields become empty strings. The login info and token
                            // are saved before the configuration request, and the loading dialog
                            // stays up until LoginResultObserver dismisses it.
                            val loginInfoBean = LoginInfoBean()
                            val dataBean = LoginInfoBean.DataBean()
                            dataBean.msg = o.data.msg ?: ""
                            dataBean.code = o.data.code ?: ""
                            dataBean.token = o.data.token ?: ""
                            dataBean.setUserId(o.data.userId)
                            loginInfoBean.data = dataBean
                            userManager.saveLoginInfo(loginInfoBean)
                            userManager.saveToken(o.data.token)
                            viewModel.fetchUserConfigurationInfo(
                                o.data.userId.toString(),
                                "",
                                "",
                                false
                            )
                        }
                    }
                } else {
                    // A result of an unexpected type only closes the loading dialog.
                    LoadingDialogHelper.dismissWithDelay(0)
                }
            }
            //发送验证码成功
            100 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                // Disabled while the countdown runs.
                getCheckCodeView.isEnabled = false
                codeCountDownEnd = SystemClock.elapsedRealtime() + 60000
                countDownTimer.start()
            }
        }
    }

    override fun onFailure2(code: Int) {
        // Failures only close the loading dialog, and no message is shown here.
        LoadingDialogHelper.dismiss()
    }

    override fun initData() {
        // Prefills the stored phone in its spaced form, with the cursor at the end.
        phoneNumber = userManager.usernamePref
        if (!TextUtils.isEmpty(phoneNumber)) {
            inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber))
            inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber).length)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        inputPhoneNumberView = view.findViewById(R.id.fsl_input_phone_view)
        inputCheckCodeView = view.findViewById(R.id.fsl_input_check_code_view)
        // For loginType 1 the prefilled number cannot be edited.
        if (loginType == 1) {
            inputPhoneNumberView.isEnabled = false
            inputPhoneNumberView.isFocusable = false
            inputPhoneNumberView.isFocusableInTouchMode = false
        }
        getCheckCodeView = view.findViewById(R.id.fsl_get_check_code_view)
        loginView = view.findViewById(R.id.fsl_login_view)
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener(View.OnClickListener {
            if (loginType == 1) {
                activity?.finish()
            } else {
                // Hands pageSource from the host to the view model as the login mode name.
                viewModel.setLoginModeName(pageSource)
            }
        })

        view.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener {
            viewModel.setLoginModeName(LoginModeType.BIND_PASS.label)
        }
    }

    override fun bindListeners() {
        // The 3-4-4 grouping matches the spaces added by formatPhoneNumber.
        phoneInputHelper.setGroupSizes(intArrayOf(3, 4, 4))
        phoneInputHelper.setTextChangeListener(object : PhoneInputFormatter.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // An empty field clears phoneNumber and disables both buttons.
                if (TextUtils.isEmpty(editable)) {
                    phoneNumber = ""
                    loginView.isEnabled = false
                    getCheckCodeView.isEnabled = false
                    return
                }
                phoneNumber =
                    editable.toString().trim { it <= ' ' }.replace(" ", "")
                // Exactly 11 digits enables the get-code view unless its countdown runs, and login
                // additionally needs a 6-character code.
                if (phoneNumber.length == 11) {
                    loginView.isEnabled =
                        !(TextUtils.isEmpty(checkCode) || checkCode.length != 6)
                    getCheckCodeView.isEnabled = SystemClock.elapsedRealtime() >= codeCountDownEnd
                } else {
                    loginView.isEnabled = false
                    getCheckCodeView.isEnabled = false
                }
            }
        })

        // Both watchers are removed again in onDestroy.
        inputPhoneNumberView.addTextChangedListener(phoneInputHelper)
        inputCheckCodeView.addTextChangedListener(checkCodeWatcher)
        //获取验证码
        getCheckCodeView.setOnClickListener { v ->
            requestCheckCode()
        }
        //登录
        loginView.setOnClickListener { v ->
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils2.show("请输入手机号！")
                return@setOnClickListener
            }
            //判断手机号是否符合规则
            if (phoneNumber.length != 11) {
                ToastUtils2.show("手机号格式错误")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(checkCode)) {
                ToastUtils2.show("请输入校验码")
                return@setOnClickListener
            }
            // The bind call sends the wxUserInfo fields, a fixed "1", the phone, an empty string,
            // loginType as text and the code; its response arrives in onSuccess2.
            LoadingDialogHelper.showLoading(requireContext())
            presenter.bindWechat(
                wxUserInfo?.openid ?: "",
                wxUserInfo?.nickname ?: "",
                wxUserInfo?.unionid ?: "",
                "1",
                phoneNumber,
                "",
                loginType.toString(),
                checkCode
            )
        }
        // Observed with the view lifecycle as owner, so the observer is removed when the view is
        // destroyed.
        viewModel.userInfo.observe(viewLifecycleOwner, LoginResultObserver())
    }

    private var pageSource = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be NewLoginActivity, or this cast throws.
        accessToken = (context as NewLoginActivity).accessTokenBean
        wxUserInfo = context.wxUserInfo
        loginType = context.loginStatus
        pageSource = context.lastLoginModeName
    }

    override fun onDestroy() {
        super.onDestroy()
        inputPhoneNumberView.removeTextChangedListener(phoneInputHelper)
        inputCheckCodeView.removeTextChangedListener(checkCodeWatcher)
        countDownTimer.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, rewriting the field in spaced form with the cursor at the end.
        inputPhoneNumberView.setText(formatPhoneNumber(phoneNumber))
        inputPhoneNumberView.setSelection(formatPhoneNumber(phoneNumber).length)
    }

    private fun formatPhoneNumber(phoneNumber: String): String {
        // Spaces go after digits 3 and 7, because index 8 counts the space already inserted at 3:
        // "13800138000" becomes "138 0013 8000".
        return phoneNumber.insertAt(3, " ").insertAt(8, " ")
    }

    override fun getLayoutId(): Int = R.layout.fragment_sms_login_bind

    private inner class LoginResultObserver : Observer<Result<KBaseBean<UserInfoBean>>> {

        override fun onChanged(value: Result<KBaseBean<UserInfoBean>>) {
            // A missing data, user or field counts as 1, which leads to the home page.
            fun KBaseBean<UserInfoBean>.agreeProtocol(): Int {
                return this.data?.user?.agreeProtocol ?: 1
            }

            // Closes the loading dialog left open by the code 90 path.
            LoadingDialogHelper.dismissWithDelay(0)
            if (value is SuccessResult) {

                value.result?.let {
                    // Moshi writes the result as JSON, and JsonUtils reads that JSON back through
                    // the Gson type token into UserSettingBean.
                    val jsonStr = userInfoJsonAdapter.toJson(it)
                    Logger.logInfo("AccountFragment", "用户配置信息 = $jsonStr")
                    val userSetting =
                        JsonUtils.fromJsonType(jsonStr, UserSettingTypeToken().type) as UserSettingBean?
                    UserInfoTracker.logLoginUserInfo(userSetting)
                    userManager.saveUserSetting(userSetting)
                }

                // The value 0 opens the user agreement page, and anything else opens the home
                // page.
                if (value.result?.agreeProtocol() == 0) {
                    ActivityJump.openProtocol(
                        activity,
                        "用户协议",
                        true,
                        ApiConfig.apiUrl + "questionList/userAgree"
                    )
                } else {
                    ActivityJump.openIndex(activity!!, true)
                }

                // After navigation starts, stores the username, the protocol flag and the tracking
                // user id, then closes this activity.
                userManager.saveUsernamePref(phoneNumber)
                spUtils.put("app_user_protocol", true)
                EventTracker.setUserId(userManager.userId2.toString())
                activity!!.finish()
            } else {
                // On failure, shows any server message and logs the throwable.
                value.result?.msg?.let {
                    ToastUtils2.show(it)
                }
                Logger.printStackTrace(value.throwable)
            }

        }
    }
}
