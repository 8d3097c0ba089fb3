/*
 * Business-travel notice with a fixed layout, whose only button closes it. showOn presents it
 * through XPopup with back presses and outside taps disabled. The dismissal callback stores
 * "open_tmc_prompt" plus the user id as true, the same key that TMCFunctionWindow writes, and then
 * notifies onWindowDismissListener.
 */
package com.daltaza.fkb.saas.android.window.home

import android.app.Activity
import android.content.Context
import android.view.View
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import com.lxj.xpopup.interfaces.SimpleCallback
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import app.window.api.DialogWindow
import app.window.api.OnWindowDismissListener
import app.user.UserManager

/**
 * 商旅功能提示弹窗
 */
class TMCFunctionWindow2(context: Context) : CenterPopupView(context), DialogWindow {

    private val spUtils = SPUtils(context)

    override var onWindowDismissListener: OnWindowDismissListener? = null

    override fun onCreate() {
        findViewById<View>(R.id.window_tmc_hint_i_known_view).setOnClickListener {
            dismiss()
        }
    }

    override fun showOn(activity: Activity) {
        val listener = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                // Saved before the listener runs, so code triggered by the listener can already
                // read the flag. The user id is looked up at dismissal time.
                spUtils.putBoolean("open_tmc_prompt" + UserManager.getInstance(context).getUserId2(), true)
                onWindowDismissListener?.onWindowDismiss()
            }
        }
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(listener)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int =
        R.layout.layout_open_tmc_hint_2

    override fun dismiss() {
        super.dismiss()
    }
}
