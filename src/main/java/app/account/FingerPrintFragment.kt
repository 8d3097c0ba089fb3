/*
 * Runs the fingerprint login screen. It shows the masked phone number, starts biometric
 * authentication on resume and when the fingerprint icon is tapped, and lets the user switch to
 * another login method. A successful scan shows a loading dialog, gets a fingerprint code from a
 * background task and asks WechatBindPresenter for the user configuration with request status 40.
 * The presenter reports back through onSuccess2, onFailure2, onLoginSuccess and onTokenReceived.
 * The response code decides whether to finish login, ask for a captcha or show the server message,
 * while the account list comes from the LoginViewModel shared with the host activity.
 */
package app.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.config.ServerConfig
import app.account2.WechatBindPresenter
import app.callback.ResultListener
import app.common.EventBusHelper
import navigation.ActivityJump
import app.user.UserManager
import app.dialog.LoadingDialogHelper
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.login.LoginViewModel
import app.captcha.RiskTokenTask
import app.util.BiometricAuthHelper
import app.util.Logger
import ui.fragment.BaseFragment
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog
import com.daltaza.fkb.saas.android.window.CaptchaPopupView
import helper.AmountFormatter
import app.util2.NumberUtils
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent

/**
 * @description: 指纹登录
 *
 */
class FingerPrintFragment : BaseFragment(), ResultListener, WechatBindPresenter.LoginStateListener {

    companion object

    /** 登录界面控件 */
    /**
     * 登录账号
     */
    private lateinit var phoneView: TextView
    /**
     * 指纹登录图标
     */
    private lateinit var fingerImageView: View
    /**
     * 显示UUID
     */
    private lateinit var uuidView: TextView
    /**
     * 切换登录方式
     */
    private lateinit var switchLoginTypeView: TextView

    /** 业务数据 */
    private val presenter : WechatBindPresenter by lazy { WechatBindPresenter(this) }
    /**
     * 与Activity共享的ViewModel
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(requireActivity()).get(LoginViewModel::class.java) }
    /**
     * 登录账号集合
     */
    private val accountList = ArrayList<String>()

    /** SharePerefrece操作工具类 */
    private val spUtils : SPUtils by lazy { SPUtils(requireActivity()) }
    /** userToken存储类 */
    private val userInfoManager : UserManager by lazy { UserManager.getInstance(requireContext()) }

    /**
     * 指纹登录获取的指纹编码
     */
    private var fingerprintCode : String = ""
    /**
     * 验证码
     */
    private var captchaCode : String = ""

    /** 指纹认证结果回调 */
    private val fingerprintCallback: (Int, CharSequence) -> Unit = { status: Int, message: CharSequence ->
        when (status) {
            // Status 200 from the biometric helper means the scan passed; the request is sent only
            // once BackgroundTask delivers the fingerprint code, together with the current
            // captchaCode, which stays empty until a captcha has been entered.
            200 -> {
                val builder = TrackEvent()
                builder.eventId = "s_login_finger"
                builder.eventName = "登录_登录_指纹登录事件"
                EventTracker.track(builder)

                //显示loading
                LoadingDialogHelper.showLoading(requireActivity())
                val backgroundTask = RiskTokenTask.create()
                backgroundTask.setCallback {
                    fingerprintCode = it
                    // The 40 passed here is the status that onSuccess2 checks, so changing one
                    // requires changing the other.
                    presenter.fetchUserConfigV3(null,
                        40, fingerprintCode,
                        captchaCode,true,viewModel)
                }
                backgroundTask.execute()
            }
            -200 -> {
                // Status -200 means the scan was rejected; every other status falls through to the
                // unknown-error toast.
                ToastUtils2.showToast("指纹认证失败，请检查后再试")
            }
            else -> {
                ToastUtils2.showToast("未知异常")
            }
        }
    }

    override fun getLayoutId() : Int {
        return R.layout.fragment_finger_print
    }

    override fun initView(
        contentView : View,
        savedInstanceState : Bundle?
    ) {
        // 绑定控件
        phoneView = contentView.findViewById(R.id.ffp_account_login_view)
        fingerImageView = contentView.findViewById(R.id.ffp_finger_image_view)
        uuidView = contentView.findViewById(R.id.ffp_uuid_view)
        switchLoginTypeView = contentView.findViewById(R.id.ffp_switch_login_type_view)
    }

    override fun initData() {
        // Registers this fragment as the presenter's result listener; this is also the first
        // access that creates the lazy presenter.
        presenter.setListener(this)
        presenter.setUserId(userInfoManager.getUserId2())
        // 视图数据初始化
        phoneView.text = NumberUtils.maskPhone(AmountFormatter.format(userInfoManager.getUsernamePref()))
    }

    override fun bindListeners() {
        fingerImageView.setOnClickListener {
            BiometricAuthHelper.authenticateFromFragment(this@FingerPrintFragment, fingerprintCallback)
        }
        switchLoginTypeView.setOnClickListener {
            val ct = context
            if (null != ct) {
                SelectLoginDialog(ct, accountList, viewModel).showLoginPopup()
            }
        }

        // Only a non-empty list replaces accountList, so a null or empty update keeps the accounts
        // already offered by the switch dialog; the observer follows the fragment view's lifecycle.
        viewModel.loginModeNameList.observe(viewLifecycleOwner) {
            val list = it as ArrayList<String>?
            if (list != null && list.size > 0) {
                accountList.clear()
                accountList.addAll(list)
            }
        }
    }

    override fun onSuccess2(t : Any?, status : Int) {
        // Only responses to the status 40 request that carry a UserSettingBean are handled; a null
        // code is treated like "0" and completes login.
        if (status == 40 && t is UserSettingBean) {
            val userSettingBean = t
            val code: String? = userSettingBean.data.code
            if (code == null) {
                finishWithProtocol()
                return
            }

            if (code == "0") {
                finishWithProtocol()
            } else if (code == "-3") { // 需要图形验证时弹出验证码弹窗
                LoadingDialogHelper.dismiss()
                getHostActivity()?.let { activity ->
                    val captchaDialog = CaptchaPopupView(activity)
                    // The entered captcha is only stored and no request is resent here, so it goes
                    // out with the next fingerprint attempt.
                    captchaDialog.setCaptchaListener { code ->
                        setCaptchaOf(code)
                    }
                    XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(captchaDialog)
                        .show()
                }
            } else {
                LoadingDialogHelper.dismiss()
                ToastUtils2.showToast(userSettingBean.data.msg)
            }
        }
    }

    private fun finishWithProtocol() {
        // Loading is dismissed first; navigation, the saved protocol flag, the login id report and
        // closing the screen all run only while an activity is attached.
        LoadingDialogHelper.dismissWithDelay(0)
        // 判断是否需要显示用户协议页面
        val activity = getHostActivity()
        if (activity != null) {
            // An agreement status of 0 opens the user agreement web page first; any other value
            // opens the main screen directly.
            if (userInfoManager.getAgreeProtocol() == 0) {
                ActivityJump.openProtocol(activity, "用户协议", true, ServerConfig.BASE_URL + "questionList/userAgree")
            } else {
                ActivityJump.openIndex(activity, true)
            }
            spUtils.putBoolean("app_user_protocol", true)
            // 上报账号信息
            EventTracker.setLoginId(userInfoManager.getUserId2().toString())
            //关闭登录界面
            activity.finish()
        }
    }

    override fun onFailure2(code : Int) {
        LoadingDialogHelper.dismiss()
        // Failure code 1 clears the stored captcha so the next attempt is sent without one.
        if (1 == code) {
            captchaCode = ""
        }
        //失败之后释放Loading状态
        LoadingDialogHelper.dismiss()
    }

    override fun onResume() {
        super.onResume()
        Logger.logDebug("FingerPrintFragment","进入onResume(), isHidden = ${isHidden()}")
        // Authentication starts on its own only while the fragment is visible, so a hidden
        // fragment does not prompt for a fingerprint.
        if (!isHidden) {
            BiometricAuthHelper.authenticateFromFragment(this@FingerPrintFragment, fingerprintCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels authentication on the shared helper so it does not keep prompting on behalf of a
        // destroyed fragment.
        BiometricAuthHelper.cancelAuthentication()
    }

    private fun setCaptchaOf(captcha : String?) {
        // A null captcha is stored as an empty string.
        captchaCode = captcha ?: ""
    }

    override fun onUserConfigLoaded(loginBean : LoginInfoBean?, settingBean : UserSettingBean?) {
        // 更新用户信息
        loginBean?.let { // 保存用户token及登录信息
            // Token and login info are saved only when a login bean arrives; the user setting is
            // saved and the login event posted in either case.
            userInfoManager.saveToken(it.data.token)
            userInfoManager.saveLoginInfo(it)
        }
        userInfoManager.saveUserSetting(settingBean)
        EventBusHelper.postLoginEvent()
    }

    /** 获取到accessToken后保存 */
    override fun onLoginToken(accessToken : String?) {
        // The presenter delivers the token here and it is passed on to UserManager as received.
        userInfoManager.saveToken(accessToken)
    }

}
