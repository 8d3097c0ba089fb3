/*
 * Queues the home page's pop-up windows for one activity on a WindowStack and offers calls to add,
 * dismiss or refresh them later. On construction it reads per-user flags through SPUtils and
 * UserManager to decide which windows to queue: the password-modification window, then either the
 * fingerprint or the gesture window, then a TMC window. If the TMC prompt flag is already set, it
 * sends the dismiss message to the MessageCallback right away. Otherwise that same message is sent
 * when the TMC window is dismissed. showReimbursementWindow and handleTmcOpen queue windows after
 * construction and then call refreshWindows. The init block itself never calls refreshWindows.
 */
package app.home.manager

import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import app.ext.hasFingerprintFeature
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.user.MessageCallback
import app.user.QuickEntryManager
import app.user.UserManager
import app.util.LogUtils2
import app.window.api.DialogWindow
import com.evtevia.trip.window.ReimbursementWindow
import com.evtevia.trip.window.WindowPriority
import com.evtevia.trip.window.WindowStack
import com.daltaza.fkb.saas.android.bean.FindUrgeData
import com.daltaza.fkb.saas.android.window.home.OpenGestureWindow
import com.daltaza.fkb.saas.android.window.home.PasswordModificationWindow
import com.daltaza.fkb.saas.android.window.home.RegisterFingerWindow
import com.daltaza.fkb.saas.android.window.home.TMCFunctionWindow
import com.daltaza.fkb.saas.android.window.home.TMCFunctionWindow2

class HomePageWindowManager(private val activity: AppCompatActivity,
                            private val dialogListener: MessageCallback) {

    companion object {
        private const val TAG = "HomePageWindowManager"
    }

    private val windowQueue: WindowStack = WindowStack.getInstance()
    private val userManager: UserManager = UserManager.getInstance(activity)
    private val spUtils: SPUtils = SPUtils(activity)
    /**
     * A single Message with what = 1 is reused for every dismiss notification, both in init and in
     * handleTmcOpen.
     */
    private val dismissMessage = Message.obtain().apply { what = 1 }

    fun showReimbursementWindow(data: FindUrgeData?) {
        val window = ReimbursementWindow(activity).apply {
            setContent(data)
        }
        // Queued at priority 7, then refreshWindows asks the stack to dismiss its current window
        // for this activity.
        showWindow(window, 7)
        refreshWindows()
    }

    fun handleTmcOpen(isOpenTMC: Boolean) {
        LogUtils2.logDebugWithTag(TAG, "isOpenTMC = $isOpenTMC")
        if (isOpenTMC) {
            dialogListener.onMessage(dismissMessage)
        } else {
            val tmcWindow = TMCFunctionWindow(activity)
            // The dismiss callback sends the same message that an already-open TMC sends
            // immediately, so the MessageCallback gets it in both cases.
            showWindow(tmcWindow, 8) {
                dialogListener.onMessage(dismissMessage)
            }
            refreshWindows()
        }
    }

    /**
     * onDismiss is optional and is passed unchanged to addWrapper.
     */
    fun showWindow(window: DialogWindow, priority: Int, onDismiss: (() -> Unit)? = null) {
        windowQueue.addWrapper(activity, WindowPriority(window, priority), onDismiss)
    }

    fun dismissWindow(priority: Int) {
        // Does nothing when the stack has no popup at that priority.
        windowQueue.getPopupByPriority(priority)?.dismiss()
    }

    fun refreshWindows() {
        windowQueue.dismissCurrent(activity)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so every field above,
     * including dismissMessage, is set before this block uses it.
     */
    init {
        // The password window is queued only when getNeedResetPwd2 returns exactly 1.
        if (userManager.getNeedResetPwd2() == 1) {
            windowQueue.addWrapper(activity, WindowPriority(PasswordModificationWindow(activity), 10))
        }
        // The fingerprint and gesture prompts exclude each other, and both use priority 9.
        if (activity.hasFingerprintFeature()) {
            // Each key is a flag name followed by the user id, so the flags are stored per user.
            // Both default to false, so a user with nothing stored gets the fingerprint prompt.
            val isShowFinger = spUtils.getBoolean("FINGER_PRINT_SHOW" + userManager.getUserId2(), false)
            val isRegisterFinger = spUtils.getBoolean("FINGER_PRINT_REGISTER" + userManager.getUserId2(), false)
            LogUtils2.logDebugWithTag(TAG, "isShowFinger = $isShowFinger , isRegisterFinger =$isRegisterFinger")
            if (!isShowFinger && !isRegisterFinger) {
                windowQueue.addWrapper(activity, WindowPriority(RegisterFingerWindow(activity), 9))
            }
        } else {
            // The show flag defaults to true, so a user with nothing stored sees the gesture
            // prompt unless OPEN_GRAPHIC is true for them.
            val isShowGesture = spUtils.getBoolean("showGestureDialog" + userManager.getUserId2(), true)
            val isRegisterGesture = spUtils.getBoolean("OPEN_GRAPHIC" + userManager.getUserId2(), false)
            LogUtils2.logDebugWithTag(TAG, "isShowGesture = $isShowGesture , isRegisterGesture = $isRegisterGesture")
            if (isShowGesture && !isRegisterGesture) {
                windowQueue.addWrapper(activity, WindowPriority(OpenGestureWindow(activity), 9))
            }
        }
        val isOpenTMC = spUtils.getBoolean("open_tmc_prompt" + userManager.getUserId2(), false)
        LogUtils2.logDebugWithTag(TAG, "isShowTMC = $isOpenTMC")
        if (isOpenTMC) {
            dialogListener.onMessage(dismissMessage)
        } else {
            val quickEntryManager = QuickEntryManager(activity, true)
            // If the quick entries contain item 103 or item 102, TMCFunctionWindow is used;
            // otherwise TMCFunctionWindow2 is used.
            val isHaveTMC = quickEntryManager.findItemById(103) != null ||
                    quickEntryManager.findItemById(102) != null
            val tmcWindow: DialogWindow = if (isHaveTMC) TMCFunctionWindow(activity) else TMCFunctionWindow2(activity)
            windowQueue.addWrapper(activity, WindowPriority(tmcWindow, 8)) {
                LogUtils2.logDebugWithTag(TAG, "TMCFunctionWindow dismiss")
                dialogListener.onMessage(dismissMessage)
            }
        }
    }
}
