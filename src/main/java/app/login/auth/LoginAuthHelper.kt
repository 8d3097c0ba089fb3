/*
 * Builds the login-mode picker from per-user saved flags and device support, stores the pick in
 * the observable currentLoginModeName, whose only reaction to a change is a debug log, then routes
 * onward through LoginRouter.
 */
package app.login.auth

import android.content.Context
import app.user.UserManager
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import app.json.hasFingerprint
import app.util.Logger
import com.daltaza.fkb.saas.android.dialog.SelectListMenu
import kotlin.properties.Delegates
import navigation.LoginRouter

/**
 * 登录方式管理类
 * */
object LoginAuthHelper {
/**
 * 当前选择的登录方式
 * */
var currentLoginModeName: String by Delegates.observable("") { _, oldValue, newValue ->
    Logger.d("LoginAuthExtend", "oldValue = $oldValue ,newValue = $newValue")
}

/**
 * 展示登录方式
 * */
fun showLoginModeMenu(context: Context) {
    Logger.d("LoginAuthExtend", "Class Name = ${context.javaClass.canonicalName}")
    val spUtils = SPUtils(context)
    // The stored flags are keyed by appending this user id, so each account keeps its own
    // fingerprint and gesture settings.
    val userId = UserManager.getInstance(context).userId2
    // 是否开启指纹登录
    val hasFinger =
        spUtils.getBoolean(
            "FINGER_PRINT_REGISTER" + userId, false
        ) && context.hasFingerprint()
    // 是否打开手势登录
    val isOpenGraphic = spUtils.getBoolean("OPEN_GRAPHIC" + userId, false)

    Logger.d("LoginAuthExtend", "hasFinger = $hasFinger ,isOpenGraphic = $isOpenGraphic")

    // Account and SMS login are always offered first, with fingerprint and gesture appended after;
    // with both enabled the menu lists four entries in that order.
    val loginModeNameList: ArrayList<String> = arrayListOf(
        LoginModeType.ACCOUNT.label, LoginModeType.SMS.label
    )

    if (hasFinger) {
        loginModeNameList.add(LoginModeType.FINGER.label)
    }

    if (isOpenGraphic) {
        loginModeNameList.add(LoginModeType.GRAPHIC.label)
    }

    val loginModeListMenu = SelectListMenu(context)
    // The click index maps straight into loginModeNameList because the same list is passed to
    // setItems below.
    loginModeListMenu.setItemClickListener { _, i ->
        currentLoginModeName = loginModeNameList[i]
        Logger.d("LoginAuthExtend", "当前选择的登录类型 = $currentLoginModeName")
        loginModeListMenu.dismiss()
        LoginRouter.from(context).navigate()
    }
    loginModeListMenu.addStrings(loginModeNameList)
    loginModeListMenu.show()
}
}
