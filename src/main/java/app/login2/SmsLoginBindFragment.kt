/*
 * Binds a WeChat account to a phone number by SMS code, inside NewLoginActivity. onAttach copies
 * the WeChat token, WeChat user, bind type and previous login mode from the host activity, then
 * the view setup and listeners wire the phone and code fields, whose watchers enable the code and
 * login buttons. Requests go through UserAccountApi, which answers in onData: code 100 starts the
 * 60-second resend countdown and code 90 carries the bind result. When bindType is not 1, a
 * successful bind saves the login data and asks LoginViewModel for the user configuration, and the
 * observer set in bindListeners finishes the login.
 */
package app.login2

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.config.ServerConfig
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.navigation.UserInfoLogger
import app.user.UserManager
import app.util.JsonUtils
import app.util.LogUtils2
import app.util.SendCodeCountDownTimer
import app.login.vm.LoginViewModel
import app.ext.insertAt
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.evtevia.trip.business.login.ui.activity.NewLoginActivity
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.user.data.UserInfoBean
import com.evtevia.ui.dialog.IOSDialog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.daltaza.fkb.saas.android.bean.AccessTokenBean
import com.daltaza.fkb.saas.android.bean.CheckWechatBindingBean
import com.daltaza.fkb.saas.android.bean.CheckWechatBindingData
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.bean.WxUserInfo
import com.daltaza.fkb.saas.android.view.ClearEditText
import callback.DataCallback
import callback.ValueResult
import formatter.PhoneInputFormatter
import adapter.FallbackAdapter
import login.LoginMode
import loginapi.UserAccountApi
import tracking.EventTracker
import toast.ToastUtils2
import ui.fragment.BaseFragment

class SmsLoginBindFragment : BaseFragment(), DataCallback {

    private lateinit var inputPhoneNumberView: ClearEditText
    private lateinit var inputCheckCodeView: ClearEditText
    private lateinit var getCheckCodeView: TextView
    private lateinit var loginView: TextView
    /**
     * These three are filled from the host activity in onAttach. bindType 1 locks the phone field,
     * and makes back and a successful bind close the activity instead of continuing the login.
     */
    private var accessTokenBean: AccessTokenBean? = null
    private var wxUserInfo: WxUserInfo? = null
    private var bindType: Int = 0
    /**
     * The API is given this fragment as its DataCallback, so its replies arrive in onData and
     * onError3.
     */
    private val presenter by lazy { UserAccountApi(this) }
    private val spUtils by lazy { SPUtils(currentActivity()) }
    private val userManager by lazy { UserManager.getInstance(requireActivity()) }
    /**
     * Used only to turn the user info response back into JSON in the user info observer.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder().add(FallbackAdapter()).build()
    }

    /**
     * Generic types are erased at runtime, so KBaseBean<UserInfoBean> is described with
     * Types.newParameterizedType to get an adapter for the full type.
     */
    private val userInfoJsonAdapter: JsonAdapter<KBaseBean<UserInfoBean>> by lazy {
        val newParameterizedType = Types.newParameterizedType(
            KBaseBean::class.java,
            UserInfoBean::class.java
        )
        moshi.adapter(newParameterizedType)
    }


    companion object

    /**
     * Lazy, so it must not be touched before initView assigns inputPhoneNumberView.
     */
    private val phoneFormatter by lazy {
        PhoneInputFormatter(inputPhoneNumberView)
    }

    /**
     * activityViewModels gives the instance owned by the host activity, so mode switches and user
     * info results are shared with it.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Dispatches on the callback code; codes other than 90 and 100 are ignored.
     */
    override fun onData(`object`: Any?, code: Int) {
        when (code) {
            90 -> {
                if(`object` is CheckWechatBindingBean){
                    // With bindType 1 the loading dialog closes at once. A data code of "-100"
                    // shows the error dialog; any other code toasts the top-level message and
                    // closes the activity.
                    if (bindType == 1){
                        LoadingDialogHelper.dismissAfter(0)
                        val checkWechatBindingBean = `object` as CheckWechatBindingBean
                        if (checkWechatBindingBean.data.code == "-100") {
                            val msg = checkWechatBindingBean.data.msg
                            val iosDialog: IOSDialog = buildErrorDialog(msg)
                            iosDialog.show()
                        } else {
                            ToastUtils2.show(checkWechatBindingBean.msg)
                            currentActivity()?.finish()
                        }
                        return
                    }else{
                        val checkWechatBindingBean = `object` as CheckWechatBindingBean
                        // On failure the dialog is shown. On success the loading dialog stays up
                        // until the user info observer dismisses it.
                        if (checkWechatBindingBean.data.code == "-100") {
                            LoadingDialogHelper.dismissAfter(0)
                            val msg = checkWechatBindingBean.data.msg
                            val iosDialog : IOSDialog = buildErrorDialog(msg)
                            iosDialog.show()
                        } else {
                            val data: CheckWechatBindingData = checkWechatBindingBean.data
                            val dataBean = data
                            // Copies the bind response into a LoginInfoBean, replacing a null msg,
                            // code or token with an empty string before it is saved.
                            val loginInfoBean = LoginInfoBean()
                            val dataBean2 = LoginInfoBean.DataBean()
                            dataBean2.msg = dataBean.getMsg() ?: ""
                            dataBean2.code = dataBean.getCode() ?: ""
                            dataBean2.token = dataBean.getToken() ?: ""
                            dataBean2.userId = dataBean.getUserId()
                            loginInfoBean.data = dataBean2
                            userManager.saveLoginInfo(loginInfoBean)
                            userManager.saveToken(data.getToken())
                            // The result comes back through getUserInfoLive, observed in
                            // bindListeners.
                            viewModel.getUserConfigurationInfo(
                                checkWechatBindingBean.data.userId.toString(), "", "", false
                            )
                        }
                    }


                }else{
                    // A code-90 reply that is not a CheckWechatBindingBean only closes the loading
                    // dialog.
                    LoadingDialogHelper.dismissAfter(0)
                }


            }

            100 -> {
                LoadingDialogHelper.dismissAfter(0)
                getCheckCodeView.isEnabled = false
                // The end time uses the elapsedRealtime clock so the phone watcher can keep the
                // button disabled during the countdown. For example, a code sent at 5000 ms gives
                // 65000, and edits before then leave the button off. The 60000 ms matches the
                // timer's duration.
                codeCountDownEnd = SystemClock.elapsedRealtime() + 60000
                countDownTimer.start()
            }

            else -> {

            }
        }
    }

    /**
     * The OK button's empty lambda means tapping it only dismisses the dialog.
     */
    private fun buildErrorDialog(msg: String): IOSDialog {
        val iosDialog: IOSDialog = IOSDialog(context)
        iosDialog.setMessageCentered(msg)
        iosDialog.setTitle("绑定失败")
        iosDialog.setPositiveButtonAndDismiss(
            "确定"
        ) { dialog, which -> }
        context?.let {
            iosDialog.setNegativeButtonTextColor(it.getColor(R.color.color_999999)) // 设置取消按钮文字颜色
        }
        return iosDialog
    }

    /**
     * Errors only close the loading dialog; no message is shown here.
     */
    override fun onError3(code: Int) {
        LoadingDialogHelper.dismissAfter()
    }

    override fun getLayoutId() = R.layout.fragment_sms_login_bind

    override fun initData() {
        // Pre-fills the stored phone number in 3-4-4 groups and puts the cursor at the end.
        phone = userManager.getTel()
        if (!TextUtils.isEmpty(phone)) {
            inputPhoneNumberView.setText(formatPhone(phone))
            inputPhoneNumberView.setSelection(formatPhone(phone).length)
        }

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        inputPhoneNumberView = view.findViewById(R.id.fsl_input_phone_view)
        inputCheckCodeView = view.findViewById(R.id.fsl_input_check_code_view)
        // bindType is already known here because onAttach runs before the view is created.
        if (bindType == 1){
            inputPhoneNumberView.isEnabled = false
            inputPhoneNumberView.isFocusable = false
            inputPhoneNumberView.isFocusableInTouchMode = false
        }
        getCheckCodeView = view.findViewById(R.id.fsl_get_check_code_view)
        loginView = view.findViewById(R.id.fsl_login_view)
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener { view: View? ->
            if (bindType == 1){
                currentActivity()?.finish()
            }else{
                // Goes back to the mode read from getLastLoginMode in onAttach.
                viewModel.switchLoginMode(sourcePage)    // 返回上一级
            }
        }
        // 密码登录
        view.findViewById<TextView>(R.id.smsLoginLayout).setOnClickListener { view: View? ->
            viewModel.switchLoginMode(LoginMode.BIND_PASS.getModeName()) // 密码登录
        }
    }

    override fun onAttach(context: Context){
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val newLoginActivity: NewLoginActivity = context as NewLoginActivity
        accessTokenBean = newLoginActivity.getAccessTokenBean()
        wxUserInfo = newLoginActivity.getWxUserInfo()
        bindType = newLoginActivity.getLoginStatus()
        sourcePage = newLoginActivity.getLastLoginMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is cancelled so it stops updating getCheckCodeView after the fragment is
        // gone.
        inputPhoneNumberView.removeTextChangedListener(phoneFormatter)
        inputCheckCodeView.removeTextChangedListener(checkCodeWatcher)
        countDownTimer.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Each start rewrites the field from the digits last captured in phone, formatted with
        // spaces.
        inputPhoneNumberView.setText(formatPhone(phone))
        inputPhoneNumberView.setSelection(formatPhone(phone).length)
    }

    override fun bindListeners() {
        // The groups match formatPhone, which puts spaces after the 3rd and 7th digits, so
        // "13800001111" shows as "138 0000 1111".
        phoneFormatter.setGroupSizes(intArrayOf(3, 4, 4))
        phoneFormatter.setFormatListener(object : PhoneInputFormatter.FormatListener {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)){
                    return
                }
                // Spaces are removed so phone holds only the digits. Exactly 11 of them are needed
                // before any button can turn on.
                val trim = s.toString().trim { it <= ' ' }
                phone = trim.replace(" ", "")
                if (phone.length == 11) {
                    // The code button needs an 11-digit phone and no running countdown. Login
                    // also needs a 6-character code.
                    loginView.isEnabled = !TextUtils.isEmpty(checkCode) && checkCode.length == 6
                    getCheckCodeView.isEnabled = SystemClock.elapsedRealtime() >= codeCountDownEnd  // 倒计时中保持不可点击
                } else {
                    loginView.isEnabled = false
                    getCheckCodeView.isEnabled = false
                }
            }
        })
        inputPhoneNumberView.addTextChangedListener(phoneFormatter)
        inputCheckCodeView.addTextChangedListener(checkCodeWatcher)
        getCheckCodeView.setOnClickListener { view: View? -> requestCheckCode() }
        loginView.setOnClickListener { view: View? ->
            if (TextUtils.isEmpty(phone)) {
                ToastUtils2.show("请输入手机号！")
                return@setOnClickListener
            } else if (phone.length != 11) {
                ToastUtils2.show("手机号格式错误")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(checkCode)) {
                ToastUtils2.show("请输入校验码")
                return@setOnClickListener
            }
            LoadingDialogHelper.showInternal(requireContext())
            // Missing WeChat fields are sent as empty strings, and bindType is sent as text. The
            // reply arrives in onData as code 90.
            presenter.bindWechat(wxUserInfo?.openid ?: "",wxUserInfo?.nickname ?: "",wxUserInfo?.unionid?: "","1",phone,"",bindType.toString(),checkCode)
        }
        // Observes on the view lifecycle, so the observer is removed when this view is destroyed.
        viewModel.getUserInfoLive().observe(viewLifecycleOwner) {
            // Each emission closes the loading dialog first, whatever the outcome.
            LoadingDialogHelper.dismissAfter(0)
            if (it is ValueResult<*>) {
                val valueResult: ValueResult<*> = it as ValueResult<*>
                //解析用户配置信息
                val any: Any? = valueResult.getResult()
                if (any != null) {
                    // The response is written back to JSON and re-read as a UserSettingBean, which
                    // is logged and saved.
                    val settingBeanJson = userInfoJsonAdapter.toJson(any as KBaseBean<UserInfoBean>?)
                    LogUtils2.logInfoWithTag("AccountFragment", "用户配置信息 = $settingBeanJson")
                    val userSettingBean = JsonUtils.fromJsonType<UserSettingBean>(
                        settingBeanJson,
                        object : TypeToken<UserSettingBean?>() {}.getType()
                    )
                    UserInfoLogger.logUserInfo(userSettingBean)
                    userManager.saveUserSetting(userSettingBean)
                }
                // The protocol page opens only when the user's agreeProtocol is 0. A missing
                // response or user goes straight to the index screen.
                var needAgreeProtocol = false
                val userInfoBean = valueResult.getResult() as KBaseBean<UserInfoBean>?
                if (userInfoBean != null) {
                    val userInfo = userInfoBean.getData()?.getUser()
                    if (userInfo != null) {
                        needAgreeProtocol = userInfo.getAgreeProtocol() == 0
                    }
                }
                if (needAgreeProtocol) {
                    ActivityJump.openProtocol(
                        currentActivity(),
                        "用户协议",
                        true,
                        ServerConfig.H5_BASE_URL + "questionList/userAgree"
                    )
                } else {
                    ActivityJump.openIndex(currentActivity()!!, true)
                }
                // After navigation starts, the phone is saved as the username, the protocol flag
                // is set, the tracker gets the user id, and this activity closes.
                userManager.saveUsernamePref(phone)
                spUtils.put("app_user_protocol", true) //保存已读用户协议
                EventTracker.setUserId(userManager.getUserId2().toString())
                currentActivity()!!.finish()
            } else {
                // For any other result, shows its message when there is one and logs its
                // throwable.
                val message = it?.getResult()?.getMsg()
                if (message != null) {
                    ToastUtils2.show(message)
                }
                LogUtils2.logStackTrace(it.getThrowable())
            }
        }
    }

    /**
     * Lazy, so it attaches to getCheckCodeView only after initView has assigned it. It runs for 60
     * s with 1 s ticks.
     */
    private val countDownTimer by lazy {
        SendCodeCountDownTimer(getCheckCodeView, 60000, 1000)
    }

    private var phone: String = ""
    private var checkCode: String = ""
    /**
     * 0 means no countdown has run, so any elapsedRealtime value passes the check.
     */
    private var codeCountDownEnd = 0L

    private val checkCodeWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Enables login only with an 11-digit phone and a 6-character trimmed code. This matches
        // the phone watcher, so whichever field changes last sets the button.
        override fun afterTextChanged(s: Editable) {
            val trim = s.toString().trim { it <= ' ' }
            checkCode = trim
            loginView.isEnabled = !TextUtils.isEmpty(phone)
                    && phone.length == 11
                    && !TextUtils.isEmpty(checkCode)
                    && checkCode.length == 6
        }
    }

    private var sourcePage: String = ""
    /**
     * Only an empty phone is rejected here. The loading dialog stays up until onData code 100 or
     * onError3 closes it.
     */
    private fun requestCheckCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show(R.string.feedback_tel_null)
            return
        }
        LoadingDialogHelper.showInternal(requireContext())
        presenter.sendWechatBindingSms(phone)
    }

    /**
     * The second space goes at index 8 because the first one has already shifted the text.
     * "13800001111" becomes "138 00001111" and then "138 0000 1111".
     */
    private fun formatPhone(text: String): String {
        return text.insertAt(3, " ").insertAt(8, " ")
    }
}
