/*
 * Decides, at construction time, which home-page windows to put in the WindowQueue: a password
 * reset, a fingerprint or gesture offer, and a TMC function prompt. Each window is queued with an
 * integer type (10, 9, 8 or 7), and dismissWindow later finds windows by that type. On the TMC
 * step the listener always gets the same Message: either at once, when the TMC prompt is skipped,
 * or when its window is dismissed. Later calls add the reimbursement reminder or a TMC window and
 * then refresh the queue.
 */
package app.home.window

import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import app.config2.BookingPermissionChecker
import app.config2.HomePageDialogListener
import app.config2.UserManager
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.json.hasFingerprint
import app.ui.widget.DialogHost
import app.util.Logger
import com.evtevia.trip.window.ReimbursementWindow
import com.evtevia.trip.window.WindowQueue
import com.evtevia.trip.window.WindowRequest
import com.daltaza.fkb.saas.android.bean.FindUrgeData
import com.daltaza.fkb.saas.android.window.home.OpenGestureWindow
import com.daltaza.fkb.saas.android.window.home.PasswordModificationWindow
import com.daltaza.fkb.saas.android.window.home.RegisterFingerWindow
import com.daltaza.fkb.saas.android.window.home.TMCFunctionWindow
import com.daltaza.fkb.saas.android.window.home.TMCFunctionWindow2

/**
 * 首页弹窗管理：密码修改、指纹/手势、TMC 功能及报销单提醒 window 的入队。
 */
class HomePageWindowManager(
    private val activity: AppCompatActivity,
    private val homePageDialogListener: HomePageDialogListener
) {
    companion object {}

    private val windowQueue = WindowQueue.getInstance()
    private val userSession = UserManager.getInstance(activity)
    private val spUtils = SPUtils(activity)

    /**
     * The same Message object, with what = 1, is passed on every notification.
     */
    private val dismissMessage: Message = Message.obtain().apply { what = 1 }

    /**
     * Properties declared above are initialized before this block runs, and setupInitialWindows
     * needs them.
     */
    init {
        setupInitialWindows()
    }

    /**
     * 按条件将自动弹出的 window 入队（密码修改、指纹/手势、TMC 功能）。
     */
    private fun setupInitialWindows() {
        // Only the exact value 1 queues the password window.
        if (userSession.getNeedResetPwd2() == 1) {
            windowQueue.enqueue(
                activity,
                WindowRequest(
                    PasswordModificationWindow(activity),
                    10
                )
            )
        }

        // The fingerprint and gesture offers never both apply: a device with a fingerprint only
        // ever gets the fingerprint check. All flags are keyed by user id, so each user has
        // separate settings.
        if (hasFingerprint(activity)) {
            val showFinger =
                spUtils.getBoolean("FINGER_PRINT_SHOW" + userSession.getUserId(), false)
            val regFinger =
                spUtils.getBoolean("FINGER_PRINT_REGISTER" + userSession.getUserId(), false)
            Logger.logDebug(
                "HomePageWindowManager",
                "isShowFinger = $showFinger , isRegisterFinger =$regFinger"
            )
            // Both flags default to false, so a user with nothing stored gets the fingerprint
            // window.
            if (!showFinger && !regFinger) {
                windowQueue.enqueue(
                    activity,
                    WindowRequest(
                        RegisterFingerWindow(activity),
                        9
                    )
                )
            }
        } else {
            // This flag defaults to true, unlike the others, so a user with nothing stored gets
            // the gesture window unless OPEN_GRAPHIC is set.
            val showGesture = spUtils.getBoolean(
                "showGestureDialog" + userSession.getUserId(), true
            )
            val reg = spUtils.getBoolean(
                "OPEN_GRAPHIC" + userSession.getUserId(), false
            )
            Logger.logDebug(
                "HomePageWindowManager",
                "isShowGesture = $showGesture , isRegisterGesture = $reg"
            )
            if (showGesture && !reg) {
                windowQueue.enqueue(
                    activity,
                    WindowRequest(
                        OpenGestureWindow(activity),
                        9
                    )
                )
            }
        }

        val isShowTmc = spUtils.getBoolean(
            "open_tmc_prompt" + userSession.getUserId(),
            false
        )
        Logger.logDebug("HomePageWindowManager", "isShowTMC = $isShowTmc")
        // The flag defaults to false, so a user with nothing stored gets the TMC window.
        if (isShowTmc) {
            // 不弹 TMC 功能 window，直接通知 listener
            homePageDialogListener.onWindowDismiss(dismissMessage)
        } else {
            // 选出 TMCFunctionWindow2 或 TMCFunctionWindow，
            // 由 BookingPermissionChecker 决定
            val permChecker = BookingPermissionChecker(activity, true)
            // A non-null result from either check selects TMCFunctionWindow. Only when both return
            // null is TMCFunctionWindow2 used.
            val tmc: DialogHost =
                if (permChecker.check(103) != null
                    || permChecker.check(102)
                    != null
                ) {
                    TMCFunctionWindow(activity)
                } else {
                    TMCFunctionWindow2(activity)
                }
            windowQueue.enqueue(
                activity,
                WindowRequest(
                    tmc,
                    8
                )
            ) {
                // dismiss 后通知 listener
                Logger.logDebug(
                    "HomePageWindowManager",
                    "TMCFunctionWindow dismiss"
                )
                // Because of this callback, the listener is notified on both branches: at once
                // when the TMC window is skipped, or here after the window closes.
                homePageDialogListener.onWindowDismiss(dismissMessage)
            }
        }
    }

    /**
     * 显示报销单提醒 window。
     */
    fun showReimbursementWindow(data: FindUrgeData) {
        val window = ReimbursementWindow(activity)
        // The content is set before the window is queued.
        window.setContent(data)
        addWindow(window, 7)
        // The window is queued with type 7, then the queue is refreshed against the activity.
        refreshWindows()
    }

    /** 已开通 TMC 时直接通知 listener，否则弹出 TMC 功能 window。 */
    fun handleTmcOpen(isOpenTmc: Boolean) {
        Logger.logDebug("HomePageWindowManager", "isOpenTMC = $isOpenTmc")
        if (isOpenTmc) {
            homePageDialogListener.onWindowDismiss(dismissMessage)
        } else {
            // Unlike setup, this path always uses TMCFunctionWindow and runs no permission check.
            val window: DialogHost = TMCFunctionWindow(activity)
            addWindow(window, 8) {
                homePageDialogListener.onWindowDismiss(dismissMessage)
            }
            refreshWindows()
        }
    }

    /** 显式入队（onDismiss 可选）。 */
    fun addWindow(
        window: DialogHost,
        windowType: Int,
        onDismiss: (() -> Unit)? = null
    ) {
        // When onDismiss is left null, enqueue gets no dismiss callback.
        windowQueue.enqueue(activity, WindowRequest(window, windowType), onDismiss)
    }

    /** 显式 dismiss 指定类型。 */
    fun dismissWindow(windowType: Int) {
        // If find returns null for this type, nothing happens.
        windowQueue.find(windowType)?.dismissWindow()
    }

    /** 刷新 window 队列。 */
    fun refreshWindows() {
        windowQueue.refresh(activity)
    }
}
