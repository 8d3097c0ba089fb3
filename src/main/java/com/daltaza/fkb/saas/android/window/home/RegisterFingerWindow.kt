/*
 * Centered popup that offers fingerprint login and links to the fingerprint agreement. showOn
 * presents it through XPopup with back presses and outside taps disabled, and forwards every
 * dismissal to onWindowDismissListener. In onCreate, the skip button records a per-mobile flag and
 * closes the popup. The register button closes the popup and, when the context is an
 * AppCompatActivity, starts biometric authentication; its result code picks a toast and, on
 * success, records a second per-mobile flag. getMaxWidth caps the popup's width.
 */
package com.daltaza.fkb.saas.android.window.home

import android.app.Activity
import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import com.lxj.xpopup.interfaces.SimpleCallback
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import app.window.api.DialogWindow
import app.window.api.OnWindowDismissListener
import navigation.ActivityJump
import toast.ToastUtils2
import app.user.UserManager
import app.util.BiometricUtils

class RegisterFingerWindow(context: Context) : CenterPopupView(context), DialogWindow {

    override var onWindowDismissListener: OnWindowDismissListener? = null

    override fun onCreate() {
        // The skip listener and the asynchronous authentication callback both capture this one
        // SPUtils instance.
        val spUtils = SPUtils(context)
        // 跳过
        val mSkipTv = findViewById<TextView>(R.id.window_rf_left_view)
        //  注册/开启
        val mRegistrationTv = findViewById<TextView>(R.id.window_rf_right_view)
        // 协议
        val mMessageTv = findViewById<TextView>(R.id.window_rf_message_view)

        mMessageTv
            .setOnClickListener {
                ActivityJump.openWebPage(context, context.getString(R.string.label_finger_agreement), "file:///android_asset/protocol.html")
            }

        mMessageTv.run {
            // The string resource is parsed as HTML, so markup inside it shows as styled text.
            text = Html.fromHtml(this@RegisterFingerWindow.context.getString(R.string.label_open_finger_agreement))
            setOnClickListener {
                // Opens the bundled asset page, using the agreement label from resources as its
                // title.
                ActivityJump.openWebPage(this@RegisterFingerWindow.context, this@RegisterFingerWindow.context.getString(R.string.label_finger_agreement), "file:///android_asset/protocol.html")
            }
        }

        mSkipTv
            .setOnClickListener {
                // Stores true under "FINGER_PRINT_SHOW" plus the mobile number, so each user has a
                // separate flag. The mobile is read when the button is tapped.
                spUtils.putBoolean("FINGER_PRINT_SHOW" + UserManager.getInstance(context).getMobile2(), true)
                dismiss()
            }

        mRegistrationTv
            .setOnClickListener {
                dismiss()
                (context as? AppCompatActivity)?.run {
                    BiometricUtils.authenticateFromActivity(this) { state, s ->
                        when (state) {
                            200 -> {
                                ToastUtils2.showResource(R.string.label_finger_success)
                                spUtils.putBoolean("FINGER_PRINT_REGISTER" + UserManager.getInstance(context).getMobile2(), true)
                            }
                            -200 -> {
                                ToastUtils2.showResource(R.string.label_finger_authentication_failed)
                            }
                            else -> {
                                ToastUtils2.showText(s)
                            }
                        }
                    }
                }
            }
    }

    override fun showOn(activity: Activity) {
        val listener = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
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


    override fun getMaxWidth(): Int {
        // Limits width to 60% of XPopupUtils.getAppWidth(context). For example, 1080 gives 648.
        return (XPopupUtils.getAppWidth(context) * 0.6f).toInt()
    }

    override fun getImplLayoutId(): Int =
        R.layout.layout_register_finger

    override fun dismiss() {
        super.dismiss()
    }
}
