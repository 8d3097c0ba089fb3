/*
 * Gesture-pattern login screen for the phone number held by UserManager. It reads the stored
 * pattern for that phone from SPUtils, styles the locker cells, and compares each drawn pattern
 * with the stored one. On a match it obtains a value from RiskTokenTask and then asks
 * UserAccountApi for the user setting under request code 40. The answer comes back through onData,
 * onConfigLoaded and onTokenReceived, which save the session and either enter the app or show a
 * captcha whose token is kept for the next attempt. initData and bindListeners use the views that
 * initView binds, so initView has to run first.
 */
package app.login2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import ui.fragment.BaseFragment
import callback.DataCallback
import app.captcha.RiskTokenTask
import com.github.ihsg.patternlocker.PatternLockerView
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.daltaza.fkb.saas.android.bean.LoginInfoBean
import com.daltaza.fkb.saas.android.bean.UserSettingBean
import com.daltaza.fkb.saas.android.dialog.SelectListMenu
import com.daltaza.fkb.saas.android.dialog.SelectLoginDialog
import com.daltaza.fkb.saas.android.view.lock.GoneLineView
import com.daltaza.fkb.saas.android.window.CaptchaPopupView
import app.config.ServerConfig
import app.loading.LoadingDialogHelper
import com.github.ihsg.patternlocker.DefaultLockerHitCellView
import lockcell.PatternHitCellView
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import loginapi.UserAccountApi
import login.LoginMode
import navigation.ActivityJump
import app.navigation.EventSender
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.lxj.xpopup.enums.PopupAnimation
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import app.user.UserManager
import app.util2.NumberUtils
import app.util2.StyledTextUtils
import app.login.vm.LoginViewModel

class GraphicLoginFragment : BaseFragment(), DataCallback, UserAccountApi.AccountCallback {
    private lateinit var phoneHintView: TextView
    private lateinit var actionHintView: TextView
    private lateinit var lockerView: PatternLockerView
    private lateinit var uuidView: TextView
    private lateinit var switchLoginTypeView: TextView
    private var phoneStr: String = ""
    /**
     * Attempts left. Every too-short or wrong draw lowers it, and reaching 0 ends pattern login. A
     * successful match does not reset it.
     */
    private var failCount = 5
    /**
     * Login mode names from the view model, handed to SelectLoginDialog. It keeps the last
     * non-empty list it received.
     */
    private val accountList = ArrayList<String>()
    private val selectListMenu by lazy { SelectListMenu(requireActivity()) }
    /**
     * Stored pattern for this phone, compared with the joined cell indices of each draw. It is
     * empty when nothing is stored.
     */
    private var graphicValue: String = ""
    private val presenter: UserAccountApi by lazy { UserAccountApi(this) }
    private val spUtils by lazy { SPUtils(requireActivity()) }
    private val userManager: UserManager by lazy { UserManager.getInstance(requireActivity()) }
    /**
     * Scoped to the activity, so this fragment shares one LoginViewModel instance with others
     * created from the same activity.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }
    private val vibrator by lazy { requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    /**
     * Holds the value delivered by RiskTokenTask's callback, which is sent as the third argument
     * of the setting request.
     */
    private var pattern: String = ""
    /**
     * Captcha token set by CaptchaPopupView. It stays empty until a captcha is solved and is
     * cleared again on an error for request code 1.
     */
    private var token: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_graphic
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        phoneHintView = view.findViewById(R.id.fg_phone_hint_view)
        actionHintView = view.findViewById(R.id.fg_action_hint_view)
        lockerView = view.findViewById(R.id.fg_locker_view)
        uuidView = view.findViewById(R.id.fg_uuid_view)
        switchLoginTypeView = view.findViewById(R.id.fg_switch_login_type_view)
    }

    override fun initData() {
        presenter.setCallback(this)
        presenter.setCachedUserId(userManager.getUserId())
        phoneStr = userManager.tel
        // Keys carry the phone number as a suffix, so each number keeps its own pattern and path
        // setting.
        graphicValue = spUtils.getString("GRAPHIC_VALUE${phoneStr}","")
        phoneHintView.text = StyledTextUtils.formatWithSpaces(NumberUtils.maskPhone(phoneStr))
        // When the locker has no normal cell view, the styling block is skipped and the locker
        // keeps its defaults.
        val normal = lockerView.normalCellView as DefaultLockerNormalCellView?
        if (normal != null) {
            val cell = normal.getStyleDecorator()
            lockerView.normalCellView = DefaultLockerNormalCellView(cell)
            // Defaults to true, so the path is drawn unless it was switched off for this phone.
            val showPath = spUtils.getBoolean("showGraphicPath${phoneStr}", true)
            if (showPath) {
                // Hit cells reuse the hit and fill colors of the normal cell style, so both states
                // match.
                val hitBuilder = DefaultLockerHitCellView().setHitColor(cell.getHitColor()).setFillColor(cell.getFillColor())
                lockerView.hitCellView = hitBuilder
            } else {
                // Drawing of the connecting line is hidden when the path should not be shown
                lockerView.linkedLineView = GoneLineView(requireActivity())
                lockerView.hitCellView =
                    PatternHitCellView(
                        requireActivity(), cell
                    )
            }
        }
    }

    override fun bindListeners() {
        lockerView.setOnPatternChangedListener(object : OnPatternChangeListener {
            // index lists the touched cell indices in the order they were drawn.
            override fun onComplete(view: PatternLockerView, index: MutableList<Int>) {
                // Patterns with fewer than four points count as a failed attempt
                val failed = index.size < 4
                // The locker is told right away whether the draw is an error. A match passes false
                // before the server has answered.
                view.updateState(failed)
                if (failed) {
                    vibrateError()
                    --failCount
                    actionHintView.setTextColor(
                        resources.getColor(
                            R.color.color_d94646,
                            requireActivity().theme
                        )
                    )
                    actionHintView.text = String.format("手势密码不正确 剩余尝试次数%s次", failCount)
                } else {
                    // The comparison only works if the stored value was produced by this same join
                    // of cell indices.
                    val value = StyledTextUtils.joinIntegers(index)
                    if (graphicValue == value) {
                        val event = TrackEvent()
                        event.setEventId("s_login_graphic")
                        event.setEventName("登录_登录_手势登录事件")
                        EventTracker.track(event)
                        // The loading dialog stays open until onData or onError dismisses it.
                        LoadingDialogHelper.show(requireContext())
                        val riskTokenTask = RiskTokenTask.create()
                        // The request goes out only after the risk task delivers its value.
                        // Request code 40 is the one onData checks, and token carries any captcha
                        // answer from an earlier "-3" response.
                        riskTokenTask.setCallback {
                            pattern = it
                            presenter.fetchUserConfigWithRisk(
                                null,
                                40,
                                pattern,
                                token,
                                true,
                                viewModel
                            )
                        }
                        riskTokenTask.execute()
                    } else {
                        vibrateError()
                        --failCount
                        actionHintView.setTextColor(
                            resources.getColor(
                                R.color.color_d94646,
                                requireActivity().theme
                            )
                        )
                        actionHintView.text = String.format("手势密码不正确 剩余尝试次数%s次", failCount)
                    }
                }
                // Out of attempts: forget the stored pattern and fall back to account login
                if (failCount == 0) {
                    clearGraphicStore()
                    viewModel.setLoginModeName(LoginMode.ACCOUNT.getModeName())
                }
            }

            override fun onStart(view: PatternLockerView) {

            }

            override fun onClear(view: PatternLockerView) {

            }

            override fun onChange(view: PatternLockerView, index: MutableList<Int>) {

            }
        })
        // Only non-null, non-empty lists replace accountList; other values leave the previous
        // entries in place.
        viewModel.getLoginModeNameListLive().observe(viewLifecycleOwner) {
            if (it != null && it.size > 0) {
                accountList.clear()
                accountList.addAll(it)
            }
        }
        switchLoginTypeView.setOnClickListener { v ->
            if (context != null) {
                SelectLoginDialog(requireContext(), accountList,viewModel).showLoginPopup()
            }
        }
    }

    private fun clearGraphicStore() {
        // Clears both the pattern and the OPEN_GRAPHIC flag for this phone, using the same
        // phone-suffixed keys as initData.
        spUtils.putString("GRAPHIC_VALUE${phoneStr}", "")
        spUtils.putBoolean("OPEN_GRAPHIC${phoneStr}", false)
    }

    // Shows the user agreement or opens the home page, then closes the login screen
    private fun enterApp() {
        // Without a host activity nothing happens: no navigation, no flag and no tracking.
        val activity = getHostActivity()
        if (activity != null) {
            // Agreement status 0 sends the user to the agreement page before the home page.
            if (userManager.getAgreementStatus() == 0) {
                ActivityJump.openProtocol(activity, "用户协议", true, ServerConfig.BASE_URL + "questionList/userAgree")
            } else {
                ActivityJump.openIndex(activity, true)
            }
            // The flag is written on both branches, before the login is tracked and the screen
            // closes.
            spUtils.putBoolean("app_user_protocol", true)
            EventTracker.login(userManager.getUserId().toString())
            activity.finish()
        }
    }

    override fun onData(baseResponse: Any?, requestCode: Int) {
        // Loading is dismissed at once for every response, including those ignored below.
        LoadingDialogHelper.dismiss(0L)
        // 40 is the request code of the user setting request
        if (40 == requestCode && baseResponse is UserSettingBean) {
            // A response without data returns silently, after loading has already been dismissed.
            val data = baseResponse.data ?: return
            // A null code is treated the same as "0".
            if (data.code == null) {
                enterApp()
            } else {
                when (data.code) {
                    "0" -> {
                        enterApp()
                    }
                    "-3" -> {
                        // Server asks for a captcha before the login can go on
                        LoadingDialogHelper.dismissDelayed()
                        // The listener only stores the token. Nothing here resends the request, so
                        // the user must draw the pattern again for the token to be sent.
                        val activity = getHostActivity()
                        if (activity != null) {
                            CaptchaPopupView(activity).also {
                                it.setCaptchaListener {
                                    token = it
                                }
                                XPopup.Builder(activity)
                                    .popupAnimation(
                                        PopupAnimation.ScaleAlphaFromCenter
                                    )
                                    .asCustom(it)
                                    .show()
                            }
                        }
                    }
                    else -> {
                        // Any other code shows the server's message and leaves the user on this
                        // screen.
                        LoadingDialogHelper.dismissDelayed()
                        ToastUtils2.show(data.msg)
                    }
                }
            }
        }
    }

    override fun onError(requestCode: Int) {
        LoadingDialogHelper.dismiss(0L)
        // An error on request code 1 clears the captcha token, so it is not sent with the next
        // request.
        if (1 == requestCode) {
            token = ""
        }
    }

    override fun onTokenReceived(tk: String?) {
        userManager.saveToken(tk)
    }

    /**
     * If userCreate is null, only the setting is saved. The login success event is sent in either
     * case.
     */
    override fun onConfigLoaded(userCreate: LoginInfoBean?, setting: UserSettingBean?) {
        if (userCreate != null) {
            userManager.saveToken(userCreate.data.token)
        }
        if (userCreate != null) {
            userManager.saveLoginInfo(userCreate)
        }
        userManager.saveUserSetting(setting)
        EventSender.notifyLoginSuccess()
    }

    private fun vibrateError() {
        // API 26 and above use VibrationEffect, while older versions use the millisecond overload.
        // Both vibrate for 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(effect)
        } else {
            vibrator.vibrate(500)
        }
    }

}
