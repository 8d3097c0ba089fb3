/*
 * Shows a menu of login methods, stores the chosen label in an observable top-level property, then
 * starts the login route. Account and SMS are always listed. Fingerprint and gesture are added
 * only when stored per-user flags enable them.
 */
package login

import android.content.Context
import app.ext.hasFingerprintFeature
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.router.LoginRouter
import app.user.UserManager
import app.util.logDebugWithTag
import com.daltaza.fkb.saas.android.dialog.SelectListMenu
import kotlin.properties.Delegates

private const val TAG = "LoginAuthExtend"

/**
 * 登录模式的选择
 */
fun showLoginModeMenu(context: Context) {
    val className = context.javaClass.canonicalName
    logDebugWithTag(
        TAG,
        "Class Name = $className"
    )
    val sp = SPUtils(context)
    val uid = UserManager.getInstance(context).getUserId()
    // Flag keys are a prefix plus the user id, so each user has their own settings. Fingerprint
    // also needs device support.
    val isOpenFinger =
        sp.getBoolean(("FINGER_PRINT_REGISTER" + uid), false) &&
            context.hasFingerprintFeature()
    val isOpenGraphic = sp.getBoolean(("OPEN_GRAPHIC" + uid), false)
    logDebugWithTag(
        TAG,
        "hasFinger = $isOpenFinger " +
            ",isOpenGraphic = $isOpenGraphic"
    )
    val items =
        arrayListOf(LoginMode.ACCOUNT.getModeName(), LoginMode.SMS.getModeName())
    if (isOpenFinger) items.add(LoginMode.FINGER.getModeName())
    if (isOpenGraphic) items.add(LoginMode.GRAPHIC.getModeName())
    val instance = SelectListMenu(context)
    // The position indexes the same items list passed to addStrings. With fingerprint off and
    // gesture on, position 2 is gesture.
    instance.setItemClickListener { view, position ->
        currentLoginModeName = items[position]
        logDebugWithTag(
            TAG,
            "当前选择的登录类型 = $currentLoginModeName"
        )
        instance.dismiss()
        LoginRouter.from(context).start()
    }
    instance.addStrings(items)
    instance.show()
}

/**
 * Holds the chosen label, not the enum, and starts empty. Every assignment logs the old and new
 * values.
 */
var currentLoginModeName by Delegates.observable(
    "") { property, oldValue, newValue ->
    logDebugWithTag(
        TAG,
        "oldValue = $oldValue " +
            ",newValue = $newValue"
    )
}
