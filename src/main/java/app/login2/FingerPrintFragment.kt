/*
 * Runs a fingerprint login screen. While the fragment is visible, it starts biometric
 * authentication. On success, it fetches a risk token and then sends a user-config request with
 * request type 40. Responses come back through onData, onConfigLoaded and onTokenReceived: code
 * "0" or a null code completes login, and "-3" opens a captcha popup. signData and captchaCode are
 * state shared between the fingerprint callback, which sends requests, and the response handlers,
 * which fill or clear those values. The login-mode list from the activity-scoped view model feeds
 * the switch-login dialog.
 */
package app.login2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.login.vm.LoginViewModel
import app.captcha.RiskTokenTask
import app.config.ServerConfig
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.navigation.EventSender
import app.user.UserManager
import app.util.BiometricUtils
import app.util.LogUtils2
import app.util2.NumberUtils
import app.util2.StyledTextUtils
import callback.DataCallback
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog
import com.daltaza.fkb.saas.android.window.CaptchaPopupView
import loginapi.UserAccountApi
import tracking.EventTracker
import tracking.TrackEvent
import toast.ToastUtils2
import ui.fragment.BaseFragment

/**
 * 指纹登录
 */
class FingerPrintFragment : BaseFragment(), DataCallback, UserAccountApi.AccountCallback {
    /**
     * Built lazily with this fragment as its callback. initData also calls setCallback(this), so
     * responses come back here whichever callback path the API uses.
     */
    private val fingerPresenter: UserAccountApi by lazy { UserAccountApi(this) }

    /**
     * The ViewModel is scoped to the activity, so this instance is shared with any other fragment
     * of the same activity. The login-mode list and the config request both go through it.
     */
    private val loginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    companion object {
        private const val TAG = "FingerPrintFragment"
    }

    /**登录方式列表*/
    private val accountList = ArrayList<String>()

    /**
     * Lazy and tied to requireActivity(), so first access must come after the fragment is
     * attached, or it throws.
     */
    private val spUtils by lazy { SPUtils(requireActivity()) }

    private val userManager by lazy { UserManager.getInstance(requireContext()) }

    /**手机号码*/
    private lateinit var phoneView: TextView

    /**指纹登录图片*/
    private lateinit var fingerImageView: View

    /**UUID*/
    private lateinit var uuidView: TextView

    /** 切换登录类型*/
    private lateinit var switchLoginTypeView: TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_finger_print
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        phoneView = view.findViewById(R.id.ffp_account_login_view)
        fingerImageView = view.findViewById(R.id.ffp_finger_image_view)
        uuidView = view.findViewById(R.id.ffp_uuid_view)
        switchLoginTypeView = view.findViewById(R.id.ffp_switch_login_type_view)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending biometric prompt so it does not outlive this fragment.
        BiometricUtils.cancelAuthentication()
    }

    override fun onResume() {
        super.onResume()
        LogUtils2.logDebugWithTag(TAG, "进入onResume(), isHidden = $isHidden")
        //如果现在是显示状态,则显示指纹弹窗
        if (!isHidden) {
            // A fragment hidden through show/hide still receives onResume. The isHidden check
            // keeps a hidden fragment from popping up the fingerprint prompt.
            BiometricUtils.authenticateFromFragment(this, fingerCallback)
        }
    }

    override fun initData() {
        fingerPresenter.setCallback(this)


        // The cached user id is set before any request can be sent from the fingerprint callback.
        fingerPresenter.setCachedUserId(userManager.userId2)
        //显示格式化后的手机号码
        phoneView.text = StyledTextUtils.formatWithSpaces(
            NumberUtils.maskPhone(
                userManager.phone
            )
        )

    }

    override fun bindListeners() {
        //重试一次 指纹校验
        fingerImageView.setOnClickListener { v ->
            BiometricUtils.authenticateFromFragment(this, fingerCallback)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //切换登录方式
        switchLoginTypeView.setOnClickListener { v ->
            context?.let {
                val selectLoginDialog = SelectLoginDialog(it, accountList, loginViewModel)
                selectLoginDialog.showLoginPopup()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Only a non-null, non-empty list replaces accountList. Null or empty emissions keep the
        // previous entries. The dialog is built on each click, so it sees the latest list.
        loginViewModel.loginModeNameListLive.observe(viewLifecycleOwner) { modeList: ArrayList<String>? ->
            if (modeList != null && modeList.size > 0) {
                accountList.clear()
                accountList.addAll(modeList)
            }
        }
    }


    /**
     * Filled by the risk token task just before each config request.
     */
    private var signData = ""

    /**
     * Stays empty until the captcha popup supplies a value. onFailure clears it for type 1, so a
     * used code is not resent.
     */
    private var captchaCode = ""


    /**
     * 生物识别,指纹识别
     *
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    private val fingerCallback: (Int, CharSequence) -> Unit =
        { errorCode: Int, errorMessage: CharSequence ->
            when (errorCode) {
                // 200 means the fingerprint matched, -200 means it was rejected, and any other
                // code shows a generic error.
                200 -> {//验证成功
                    //埋点
                    val event = TrackEvent()
                    event.eventId = "s_login_finger"
                    event.eventName = "登录_登录_指纹登录事件"
                    EventTracker.track(event)

                    // requireActivity() throws if the callback fires after the fragment has
                    // detached.
                    val context = requireActivity()

                    LoadingDialogHelper.show(context)

                    val riskTask = RiskTokenTask.create()
                    // The callback is set before execute(), and the config request is sent only
                    // once the risk token arrives. Without a token, nothing is sent and the
                    // loading dialog stays up.
                    riskTask.setCallback {
                        this@FingerPrintFragment.signData = it
                        //接口调用,获取配置
                        fingerPresenter.fetchUserConfigWithRisk(
                            null,
                            40,
                            signData,
                            captchaCode,
                            true,
                            loginViewModel
                        )
                    }
                    riskTask.execute()
                }

                -200 -> {
                    ToastUtils2.show("指纹认证失败，请检查后再试")
                }

                else -> {
                    ToastUtils2.show("未知异常")
                }
            }
        }

    /**
     * token 回调,做持久化保存
     * @param token token
     */
    override fun onTokenReceived(token: String?) {
        // Persists each token the API reports, independently of onConfigLoaded.
        userManager.saveToken(token)
    }


    /**
     * 配置信息回调
     *
     * @param user 用户信息
     * @param bean 用户配置
     */
    override fun onConfigLoaded(
        user: LoginInfoBean?,
        bean: UserSettingBean?
    ) {
        //用户不为空,则需要保存用户信息
        if (user != null) {
            //保存用户token和用户信息
            userManager.saveToken(user.data.token)
            // User data is saved only when present. The user setting below is saved in either
            // case.
            userManager.saveLoginInfo(user)
        }

        userManager.saveUserSetting(bean)
        //发送信号,表明用户信息已经准备完毕
        EventSender.sendSignal9()
    }

    /**
     * 主要的回调
     * @param data 数据
     * @param requestType 请求类型
     */
    override fun onData(data: Any?, requestType: Int) {
        // Only request type 40 is handled; any other type is ignored.
        when (requestType) {
            40 -> {
                if (data is UserSettingBean) {
                    val dataBase = data.data
                    val code = dataBase.code
                    // A missing code is treated the same as "0", meaning success.
                    if (code == null) {
                        finishWithLogin()
                    } else {
                        when (code) {
                            "0" -> {
                                finishWithLogin()
                            }

                            "-3" -> {
                                //错误码为-3，需要输入验证码
                                LoadingDialogHelper.dismissAfter()
                                // Code "-3" means a captcha is required. The loading dialog is
                                // dismissed first, and nothing is shown if the host activity is
                                // gone.
                                val activity = hostActivity ?: return
                                var captchaPopupView = CaptchaPopupView(activity)
                                // The listener only stores the code; it sends no request. The
                                // stored value goes out with the next fingerprint-triggered
                                // request, and null becomes an empty string.
                                captchaPopupView.setCaptchaListener {
                                    captchaCode = it ?: ""
                                }

                                XPopup.Builder(activity)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .asCustom(captchaPopupView)
                                    .show()
                            }

                            else -> {
                                LoadingDialogHelper.dismissAfter()
                                // Any other code shows the server's message and leaves the user on
                                // this screen.
                                ToastUtils2.show(dataBase.msg)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * 请求失败回调
     * @param type 类型
     */
    override fun onFailure(type: Int) {
        LoadingDialogHelper.dismissAfter()
        // A failure of type 1 discards the captcha code so the next attempt starts without it.
        if (1 == type) {
            captchaCode = ""
        }
        LoadingDialogHelper.dismissAfter()
    }


    /**
     * 登陆成功之后,切换页面
     */
    private fun finishWithLogin() {
        LoadingDialogHelper.dismissAfter(0)

        val activity = hostActivity ?: return
        // A status of 0 sends the user to the user-agreement page; any other value goes straight
        // to the index page.
        if (userManager.agreeProtocolStatus == 0) {
            ActivityJump.openProtocol(
                activity,
                "用户协议",
                true,
                ServerConfig.H5_BASE_URL + "questionList/userAgree"
            )
        } else {
            ActivityJump.openIndex(activity, true)
        }

        // The flag is stored on both branches, after the next screen is opened.
        spUtils.put("app_user_protocol", true)
        EventTracker.setUserId(userManager.userId2.toString())
        // Finishing the host activity removes the login screen, so back navigation does not return
        // here.
        activity.finish()
    }
}
