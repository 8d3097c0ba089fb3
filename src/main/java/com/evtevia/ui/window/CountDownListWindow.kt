/*
 * Shows a centered dialog that lists agreement paragraphs and keeps its agree button disabled
 * during a countdown. Callers set the title, paragraphs, listener and time before R runs, and R
 * binds them to lazily found views. R then starts AgreeCountDownTimer, which holds the window and
 * rewrites the agree button every second until it re-enables it. The exit button cancels the
 * timer, calls C and finishes the hosting Activity.
 */
package com.evtevia.ui.window

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.json.getColorFromRes
import app.json.getScreenHeight
import com.lxj.xpopup.core.CenterPopupView
import com.evtevia.ui.R

/** 倒计时提示窗口 */
class CountDownListWindow(context: Context) : CenterPopupView(context) {

    /** 标题 */
    private var title: String = ""

    /** 正文 */
    private val agreementContent: MutableList<String> = mutableListOf()

    /** 同意按钮点击监听 */
    private var agreeClickListener: View.OnClickListener? = null

    /** 可同意倒计时(秒) */
    private var time: Int = 5

    /** 标题控件 */
    private val titleViewLazy: Lazy<TextView> = lazy {
        findViewById(R.id.window_count_down_list_title_view)
    }

    /** 正文控件 */
    private val contentLayoutLazy: Lazy<LinearLayout> = lazy {
        findViewById(R.id.window_count_down_list_content_layout)
    }

    /** 退出按钮控件 */
    private val exitViewLazy: Lazy<TextView> = lazy {
        findViewById(R.id.window_count_down_list_exit_view)
    }

    /** 同意按钮控件 */
    private val agreeViewLazy: Lazy<TextView> = lazy {
        findViewById(R.id.window_count_down_list_agree_view)
    }

    /** 倒计时计时器 */
    private val countDownTimerLazy: Lazy<AgreeCountDownTimer> = lazy {
        // The timer is built on first access, so time is read only then, and setTime after R has
        // run does not change the running timer. With time 5 the total is 5000 ms.
        AgreeCountDownTimer(this, context, time * 1000L)
    }

    override fun onCreate() {
        // 标题控件
        val titleView = titleViewLazy.value
        // 正文控件
        val contentLayout = contentLayoutLazy.value
        // 退出按钮控件
        val exitView = exitViewLazy.value
        // 同意按钮控件
        val agreeView = agreeViewLazy.value
        // 倒计时计时器
        val countDownTimer = countDownTimerLazy.value
        // 设置标题
        titleView.text = title
        // 添加正文
        val color =
            ContextCompat.getColor(context, R.color.color_313333)
        // Each string becomes its own 14sp TextView, appended in list order; an empty list adds no
        // rows.
        agreementContent.forEach {
            contentLayout.addView(TextView(context).apply {
                textSize = 14f
                setTextColor(
                    color
                )
                text = it
            })
        }
        // 退出按钮点击监听
        exitView.setOnClickListener {
            // Cancelling first stops later onTick calls from touching the agree button while the
            // window goes away.
            countDownTimer.cancel()
            dismiss()
            (context as? Activity)?.finish()
        }
        // 同意按钮点击监听
        agreeClickListener?.let {
            agreeView.setOnClickListener(it)
        }
        // 开始倒计时
        countDownTimer.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_count_down_list_window
    }

    override fun getMaxHeight(): Int {
        // Caps the dialog at 80% of the screen height; for example, a 2000 px screen gives 1600.
        return (context.getScreenHeight() * 0.8).toInt()
    }

    fun setTitle(title: String?) {
        this.title = title ?: ""
    }

    /**
     * Copies the elements into this window's own list, so later changes to the caller's list do
     * not reach it.
     */
    fun setAgreementContent(agreementContent: List<String>) {
        this.agreementContent.clear()
        this.agreementContent.addAll(agreementContent)
    }

    fun setAgreeClickListener(agreeClickListener: View.OnClickListener) {
        this.agreeClickListener = agreeClickListener
    }

    fun setTime(time: Int) {
        this.time = time
    }

    /**
     * 倒计时计时器
     * @param context 上下文
     * @param countDownInterval 倒计时总时长(毫秒)
     */
    private class AgreeCountDownTimer(
        private val window: CountDownListWindow,
        private val context: Context,
        countDownInterval: Long
    ) : CountDownTimer(countDownInterval, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up to whole seconds: 4990 ms left gives 4 + 1 = 5, so the first tick shows
            // 同意(5s).
            val second = (millisUntilFinished / 1000) + 1
            window.agreeViewLazy.value.isEnabled = false
            window.agreeViewLazy.value.setTextColor(getColorFromRes(R.color.color_999999, context))
            window.agreeViewLazy.value.text = "同意(${second}s)"
        }

        override fun onFinish() {
            // Runs only if the timer was not cancelled, and it restores the enabled state, the
            // agree string and the accent color.
            window.agreeViewLazy.value.isEnabled = true
            window.agreeViewLazy.value.text = context.getString(R.string.ui_str_agree)
            window.agreeViewLazy.value.setTextColor(getColorFromRes(R.color.color_16c9c5, context))
        }
    }
}
