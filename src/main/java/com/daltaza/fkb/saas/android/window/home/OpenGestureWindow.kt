/*
 * Centered prompt that suggests setting up gesture security. showOn wraps this instance in an
 * XPopup whose callback forwards every dismissal to onWindowDismissListener. Once the popup is
 * created, onCreate finds the two buttons and hands them to onClick. The no-remind button stores
 * false under "showGestureDialog" plus the user's mobile number, then closes. The go-set button
 * closes the popup and afterwards opens the security screen.
 */
package com.daltaza.fkb.saas.android.window.home

import android.app.Activity
import android.content.Context
import android.widget.TextView
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import com.lxj.xpopup.interfaces.SimpleCallback
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import app.window.api.DialogWindow
import app.window.api.OnWindowDismissListener
import navigation.ActivityJump
import app.user.UserManager

class OpenGestureWindow(context: Context) : CenterPopupView(context), DialogWindow {

    private val spUtils = SPUtils(context)

    override var onWindowDismissListener: OnWindowDismissListener? = null

    /**
     * Read lazily, so UserManager is asked for the mobile only when the no-remind button is first
     * tapped. Adding it to the key keeps the flag separate for each user.
     */
    private val phoneNumber: String by lazy {
        UserManager.getInstance(context).getMobile2()
    }

    override fun onCreate() {
        val mNoRemindTv = findViewById<TextView>(R.id.dog_no_remind_view)
        val mGoSetTv = findViewById<TextView>(R.id.dog_go_set_view)
        onClick(mNoRemindTv, mGoSetTv)
    }

    /**
     * 显示引导弹窗
     */
    override fun showOn(activity: Activity) {
        var listener = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                onWindowDismissListener?.onWindowDismiss()
            }
        }

        XPopup.Builder(activity)
            .setPopupCallback(listener)
            .asCustom(this)
            .show()
    }

    private fun onClick(mNoRemindTv: TextView, mGoSetTv: TextView) {
        mNoRemindTv.setOnClickListener {
            spUtils.putBoolean("showGestureDialog" + phoneNumber, false)
            dismiss()
        }
        mGoSetTv.setOnClickListener {
            // dismissWith runs the block once the popup has finished dismissing, so the security
            // screen opens after the popup has gone.
            dismissWith {
                ActivityJump.openSecurity(context)
            }
        }
    }

    override fun getImplLayoutId(): Int =
        R.layout.dialog_open_gesture_layout

    override fun dismiss() {
        super.dismiss()
    }
}
