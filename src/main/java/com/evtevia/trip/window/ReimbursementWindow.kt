/*
 * A centered popup that shows the HTML content of a FindUrgeData with a cancel action and a go
 * action that opens reimbursement. setContent must be called before onCreate() runs, because it reads
 * findUrgeData once to fill the message and choose which buttons show. showOn builds and
 * shows the popup through XPopup.Builder with a scale-alpha-from-center animation; the dismiss
 * listener hears when the popup is gone.
 */
package com.evtevia.trip.window

import com.lxj.xpopup.enums.PopupAnimation
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import navigation.ActivityJump
import com.lxj.xpopup.interfaces.SimpleCallback
import app.window.api.DialogWindow
import app.window.api.OnWindowDismissListener
import com.lxj.xpopup.core.BasePopupView
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.daltaza.fkb.saas.android.bean.FindUrgeData

/**
 * 再催一次弹窗
 */
class ReimbursementWindow(context: Context, ) :
    CenterPopupView(context), View.OnClickListener ,DialogWindow{
    private var findUrgeData: FindUrgeData? = null
    override var onWindowDismissListener: OnWindowDismissListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_x_reimbursement
    }

    override fun onCreate() {
        super.onCreate()
        val tvMessage: TextView = findViewById(R.id.tvMessage)
        tvMessage.text = Html.fromHtml(if (findUrgeData != null) findUrgeData!!.getContent() else null)
        val tvCancel: TextView = findViewById(R.id.tvCancel)
        val tvGO: LinearLayout = findViewById(R.id.tvGORim)
        // When bizCode is 2, the go button is hidden and cancel is coloured #16c9c5; otherwise
        // cancel is #999999 and both buttons show.
        if (findUrgeData != null && findUrgeData!!.getBizCode() == 2) {
            tvGO.visibility = GONE
            tvCancel.setTextColor(Color.parseColor("#16c9c5"))
        } else {
            tvCancel.setTextColor(Color.parseColor("#999999"))
        }
        tvCancel.setOnClickListener(this)
        tvGO.setOnClickListener(this)
    }

    /**
     * Both buttons end in dismissWindow; the go button opens the reimbursement screen first.
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.tvCancel) {
            dismiss()
        } else if (i == R.id.tvGORim) {
            ActivityJump.openReimburseList(context)
            dismiss()
        }
    }

    /**
     * 最大宽度：未配置时为屏幕宽度的 75%
     */
    override fun getMaxWidth(): Int {
        // A non-zero value is used as it is; for example, when the app width is 1080 the fallback
        // width is 810.
        val maxWidth = popupInfo.maxWidth
        if (maxWidth == 0) {
            return (XPopupUtils.getAppWidth(getContext()) * 0.75f).toInt()
        }
        return maxWidth
    }


    fun setContent(content: FindUrgeData?) {
        findUrgeData = content
    }

    override fun showOn(activity: Activity) {
        // The window queue moves on to the next window once this one is gone.
        val listener = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                onWindowDismissListener?.onWindowDismiss()
            }
        }
        XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .setPopupCallback(listener)
                .asCustom(this)
                .show()
    }

    /**
     * The buttons and the window queue close the popup the same way.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
