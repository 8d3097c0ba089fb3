/*
 * Centered popup that directs the user to change their password. showOn shows it through XPopup
 * with a scale-and-fade animation, and back presses and outside taps do not close it. The
 * dismissal callback logs the event with a tag and then notifies onWindowDismissListener. The
 * single button opens the modify-password screen.
 */
package com.daltaza.fkb.saas.android.window.home

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import app.window.api.DialogWindow
import app.window.api.OnWindowDismissListener
import navigation.ActivityJump
import app.util.LogUtils2

class PasswordModificationWindow(context: Context) : CenterPopupView(context), DialogWindow {

    companion object {}

    override var onWindowDismissListener: OnWindowDismissListener? = null

    override fun onCreate() {
        // 修改密码
        findViewById<TextView>(R.id.window_pm_go_to_modify_view)
            .setOnClickListener {
                // Opens the modify-password screen with argument 1. This listener does not dismiss
                // the popup, so it stays open under the new screen.
                ActivityJump.openModifyPw(context, 1)
            }
    }

    override fun showOn(activity: Activity) {
        val listener = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                LogUtils2.logDebugWithTag("PasswordModificationWindow", "onDismiss()")
                onWindowDismissListener?.onWindowDismiss()
            }
        }
        // With both dismiss switches off, tapping outside or pressing back leaves the popup on
        // screen.
        XPopup.Builder(activity)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(listener)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int =
        R.layout.layout_password_modification

    override fun dismiss() {
        super.dismiss()
    }
}
