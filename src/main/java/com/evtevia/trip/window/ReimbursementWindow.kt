/*
 * A centered popup that shows the HTML content of a FindUrgeData with a cancel action and a go
 * action that opens reimbursement. setContent must be called before R() runs, because R() reads
 * findUrgeData once to fill the message and choose which buttons show. attachActivity builds and
 * shows the popup through XPopup.Builder with a scale-alpha-from-center animation. The dismiss
 * listener is only stored here and handed back by its getter.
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
import app.ui.widget.DialogHost
import app.ui.widget.WindowDismissListener
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.c_2
import com.daltaza.fkb.saas.android.bean.FindUrgeData

/**
 * 再催一次弹窗
 */
class ReimbursementWindow(context: Context, ) :
    CenterPopupView(context), View.OnClickListener ,DialogHost{
    private var findUrgeData: FindUrgeData? = null
    private var windowDismissListener: WindowDismissListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_x_reimbursement
    }

    override fun R() {
        super.R()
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
            dismissWindow()
        } else if (i == R.id.tvGORim) {
            ActivityJump.openReimburseList(context)
            dismissWindow()
        }
    }

    /**
     * 最大宽度：未配置时为屏幕宽度的 75%
     */
    override fun getMaxWidth(): Int {
        // A non-zero value is used as it is; for example, when c_2.o returns 1080 the fallback
        // width is 810.
        val maxWidth = a_5.l
        if (maxWidth == 0) {
            return (c_2.o(getContext()) * 0.75f).toInt()
        }
        return maxWidth
    }

    fun getOnWindowDismissListener(): WindowDismissListener? {
        return windowDismissListener
    }


    fun setContent(content: FindUrgeData?) {
        findUrgeData = content
    }

    override fun attachActivity(activity: Activity) {
        XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this)
                .show()
    }

    /**
     * Delegates to C(), so the buttons and DialogHost callers close the popup the same way.
     */
    override fun dismissWindow() {
        C()
    }

    override fun setOnWindowDismissListener(windowDismissListener: WindowDismissListener?) {
        this.windowDismissListener = windowDismissListener
    }
}
