/*
 * Lets a user log in by drawing an unlock pattern, checked against a pattern saved for the current
 * phone. initView binds the views. initData and bindListeners read them, so initView must run
 * first. initData loads the phone and the saved pattern from SPUtils and styles the locker cells.
 * When a drawn pattern matches, a RiskTokenTask runs and then calls presenter.fetchUserConfigV3
 * with action 40; onSuccess2 handles the reply by navigating, showing a captcha popup or showing
 * the server message. Wrong patterns use up remainingAttempts, and the fifth wrong one wipes the
 * saved pattern and switches to account login.
 */
package app.account

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account2.WechatBindPresenter
import ui.fragment.BaseFragment
import app.callback.ResultListener
import app.common.EventBusHelper
import navigation.ActivityJump
import app.user.UserManager
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.dialog.LoadingDialogHelper
import app.login.LoginViewModel
import app.login.auth.LoginModeType
import app.config.ServerConfig
import app.captcha.RiskTokenTask
import helper.AmountFormatter
import app.util2.NumberUtils
import app.util2.StyledTextUtils
import com.github.ihsg.patternlocker.DefaultLockerHitCellView
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import com.lxj.xpopup.enums.PopupAnimation
import lockcell.PatternHitCellView
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import com.github.ihsg.patternlocker.PatternLockerView
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.dialog.SelectListMenu
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog
import com.daltaza.fkb.saas.android.view.lock.GoneLineView
import com.daltaza.fkb.saas.android.window.CaptchaPopupView

/**
 * The presenter gets this fragment both in its constructor and through setListener, so it reports
 * back here as ResultListener (onSuccess2, onFailure2) and as LoginStateListener (token and config
 * callbacks).
 */
class GraphicLoginFragment : BaseFragment(), ResultListener, WechatBindPresenter.LoginStateListener {

    private lateinit var phoneHintView: TextView
    private lateinit var actionHintView: TextView
    private lateinit var lockerView: PatternLockerView
    private lateinit var uuidView: TextView
    private lateinit var switchLoginTypeView: TextView

    private var phone: String = ""
    /**
     * Drops by one on each rejected pattern, whether too short or mismatched. This class never
     * raises it again.
     */
    private var remainingAttempts: Int = 5
    private var loginAccounts = ArrayList<String>()
    private val selectMenu by lazy { SelectListMenu(requireActivity()) }
    /**
     * Read once in initData. It is compared as one whole string with the joined indices of the
     * drawn cells.
     */
    private var savedGraphic = ""
    private val presenter by lazy { WechatBindPresenter(this) }
    private val spUtils by lazy { SPUtils(requireActivity()) }
    private val userManager by lazy { UserManager.getInstance(requireActivity()) }
    /**
     * Scoped to the host activity, so setLoginModeName here reaches every observer of that
     * activity's LoginViewModel.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LoginViewModel::class.java) }
    private val vibrator by lazy { requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    /**
     * Holds the last value delivered by RiskTokenTask, which is passed as the third argument of
     * fetchUserConfigV3.
     */
    private var pattern: String = ""
    /**
     * Set by the captcha popup after a "-3" result and cleared when action 1 fails. Whatever it
     * holds, empty by default, goes with the next config fetch.
     */
    private var captchaToken = ""

    /**
     * Buzzes for 500 ms. API 26 and newer use a one-shot VibrationEffect at default amplitude;
     * older devices use the millisecond overload.
     */
    private fun vibrate2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(effect)
        } else {
            vibrator.vibrate(500)
        }
    }

    override fun onLoginToken(token: String?) {
        userManager.saveToken(token)
    }

    override fun onUserConfigLoaded(bean: LoginInfoBean?, userSettingBean: UserSettingBean?) {
        // A null bean skips both the token and the login info, but the user setting is still saved
        // (even if null) and the login event is posted either way.
        if (bean != null) userManager.saveToken(bean.data.token)
        if (bean != null) userManager.saveLoginInfo(bean)
        userManager.saveUserSetting(userSettingBean)
        EventBusHelper.postLoginEvent()
    }

    override fun onSuccess2(data: Any?, action: Int) {
        LoadingDialogHelper.dismissWithDelay(0)
        // Only action 40 with a UserSettingBean is handled; every other result just closes the
        // loading dialog. A null inner data returns without navigating.
        if (40 == action && data is UserSettingBean) {
            val result = data.data ?: return
            when (result.code) {
                // A null code and "0" both lead to navigation.
                null -> {
                    navigateAfterLogin()
                }

                "0" -> {
                    navigateAfterLogin()
                }

                "-3" -> {
                    // Does not navigate but shows a captcha popup. The token the popup reports is
                    // only stored in captchaToken for a later request.
                    LoadingDialogHelper.dismiss()

                    getHostActivity()?.let {
                        it.apply {
                            XPopup.Builder(it)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(
                                    CaptchaPopupView(this).apply {
                                        setCaptchaListener {
                                            captchaToken = it
                                        }
                                    }
                                )
                                .show()
                        }
                    }
                }

                else -> {
                    // Any other code shows the message from the result.
                    LoadingDialogHelper.dismiss()
                    ToastUtils2.show(result.msg)
                }
            }
        }
    }

    /**
     * Opens the agreement page when getAgreeProtocol() returns 0, otherwise the index screen. In
     * both cases it then sets app_user_protocol, tags analytics with the user id and finishes the
     * host activity.
     */
    private fun navigateAfterLogin() {
        getHostActivity()?.let {
            it.apply {
                if (userManager.getAgreeProtocol() == 0) {
                    val url = ServerConfig.BASE_URL + "questionList/userAgree"
                    ActivityJump.openProtocol(it, "用户协议", true, url)
                } else {
                    ActivityJump.openIndex(it, true)
                }
                spUtils.putBoolean("app_user_protocol", true)
                EventTracker.setUserId(userManager.getUserId2().toString())
                it.finish()
            }
        }
    }

    /**
     * Only action 1 clears captchaToken; other failures just hide the dialog.
     */
    override fun onFailure2(action: Int) {
        LoadingDialogHelper.dismissWithDelay(0)
        if (1 == action) {
            captchaToken = ""
        }
    }

    /**
     * SPUtils keys end with the phone, e.g. phone "123" reads "GRAPHIC_VALUE123" and
     * "showGraphicPath123", so each account keeps its own pattern and path setting.
     */
    override fun initData() {
        presenter.setListener(this)
        presenter.setUserId(userManager.getUserId2())
        phone = userManager.usernamePref

        // Defaults to an empty string when nothing is stored.
        savedGraphic = spUtils.getString("GRAPHIC_VALUE$phone", "")

        phoneHintView.text = NumberUtils.maskPhone(AmountFormatter.format(phone))

        // The normal cell view is rebuilt from its own style decorator. If the locker's cell view
        // is null, all the styling below is skipped.
        val normalCell = lockerView.normalCellView as com.github.ihsg.patternlocker.DefaultLockerNormalCellView?
        normalCell?.let {
            val cell: com.github.ihsg.patternlocker.DefaultStyleDecorator = it.getStyleDecorator()
            lockerView.normalCellView = DefaultLockerNormalCellView(cell)
            // When the flag is true or unset, hit cells use the decorator's hit and error colours.
            // When it is false, the linked line is replaced by GoneLineView and hits are drawn by
            // PatternHitCellView.
            if (spUtils.getBoolean("showGraphicPath$phone", true)) {
                val hitCellView = DefaultLockerHitCellView()
                    .setHitColor(cell.getHitColor())
                    .setErrorColor(cell.getErrorColor())
                lockerView.hitCellView = hitCellView
            } else {
                lockerView.linkedLineView = GoneLineView(requireActivity())
                lockerView.hitCellView = PatternHitCellView(requireActivity(), cell)
            }
        }
    }

    /**
     * Must run before initData and bindListeners, because both read these lateinit views.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        phoneHintView = view.findViewById(R.id.fg_phone_hint_view)
        actionHintView = view.findViewById(R.id.fg_action_hint_view)
        lockerView = view.findViewById(R.id.fg_locker_view)
        uuidView = view.findViewById(R.id.fg_uuid_view)
        switchLoginTypeView = view.findViewById(R.id.fg_switch_login_type_view)
    }

    override fun bindListeners() {
        lockerView.setOnPatternChangedListener(object : com.github.ihsg.patternlocker.OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {}

            override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {}

            // Fewer than 4 cells is an error without any comparison. For example, a 3-cell pattern
            // with 5 attempts left marks the locker red and shows 4 remaining.
            override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
                val error = hitIndexList.size < 4
                view.updateStatus(error)
                if (error) {
                    vibrate2()
                    remainingAttempts -= 1
                    actionHintView.setTextColor(resources.getColor(R.color.color_d94646, requireActivity().theme))
                    actionHintView.text = String.format("手势密码不正确 剩余尝试次数%s次", remainingAttempts)

                }else {
                    val context = requireContext()
                    // Builds the drawn pattern as one string so it can be compared exactly with
                    // savedGraphic.
                    val graphic = StyledTextUtils.joinIntegers(hitIndexList)

                    if (savedGraphic == graphic) {
                        val builder = TrackEvent()
                        builder.eventId = "s_login_graphic"
                        builder.eventName = "登录_登录_手势登录事件"
                        EventTracker.track(builder)
                        LoadingDialogHelper.showInternal(context)

                        // The request waits for the risk token: fetchUserConfigV3 is called only
                        // from this callback, with action 40, which onSuccess2 matches.
                        RiskTokenTask.create().apply {
                            setCallback {
                                pattern = it
                                presenter.fetchUserConfigV3(null, 40, pattern, captchaToken, true, viewModel)
                            }
                            execute()
                        }
                    } else {
                        vibrate2()
                        remainingAttempts -= 1
                        actionHintView.setTextColor(resources.getColor(R.color.color_d94646, requireActivity().theme))
                        actionHintView.text = String.format("手势密码不正确 剩余尝试次数%s次", remainingAttempts)

                    }
                }

                // No attempts left: drop the saved gesture and fall back to account login
                if (remainingAttempts == 0) {
                    // The check runs after both error branches, so it fires on the very attempt
                    // that brings the count to 0.
                    resetGraphic()
                    viewModel.setLoginModeName(LoginModeType.ACCOUNT.label)
                }
            }

            override fun onClear(view: PatternLockerView) {}
        })

        viewModel.loginModeNameList.observe(
            viewLifecycleOwner,
            Observer<Any?> {
                // The value is cast to a list of mode names. Null or empty values leave
                // loginAccounts unchanged, so the last non-empty list is kept.
                val data = it as ArrayList<String>?
                if (data != null && data.isNotEmpty()) {
                    loginAccounts.clear()
                    loginAccounts.addAll(data)
                }
            }
        )

        switchLoginTypeView.setOnClickListener {
            context?.let {
                // The dialog receives the current loginAccounts list together with the shared
                // viewModel.
                SelectLoginDialog(it, loginAccounts, viewModel).showLoginPopup()
            }
        }
    }

    /**
     * Clears the stored pattern and the OPEN_GRAPHIC flag for this phone. The in-memory
     * savedGraphic keeps its old value.
     */
    private fun resetGraphic() {
        spUtils.putString("GRAPHIC_VALUE$phone", "")
        spUtils.putBoolean("OPEN_GRAPHIC$phone", false)
    }

    override fun getLayoutId() = R.layout.fragment_graphic
}
