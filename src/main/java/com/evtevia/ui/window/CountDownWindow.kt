/*
 * Shows a centered dialog in which one of two buttons stays disabled behind a countdown, or, when
 * onlyShowCountDown is set, a single countdown button does. Callers set the public properties
 * before R runs. R applies text, sizes and colors, picks the TextView that ButtonCountDownTimer
 * drives, starts the timer and wires the clicks. Each click handler decides whether to cancel the
 * timer and then forwards to the matching caller listener.
 */
package com.evtevia.ui.window

import android.content.Context
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.json.gone
import app.json.visible
import com.lxj.xpopup.core.CenterPopupView
import com.evtevia.ui.R

/** 倒计时提示窗口 */
class CountDownWindow(context: Context) : CenterPopupView(context) {

    /** 标题 */
    var title: String = ""

    /** 正文 */
    var message: String? = ""

    /** 左按钮点击监听 */
    var leftViewOnClickListener: View.OnClickListener? = null

    /** 左按钮文字 */
    var leftButtonText: String = ""

    /** 左按钮文字大小 */
    var leftTextSize: Float = 18f

    /** 左按钮文字颜色 */
    var leftTextColor: Int = R.color.color_16c9c5

    /** 右按钮点击监听 */
    var rightViewOnClickListener: View.OnClickListener? = null

    /** 右按钮文字 */
    var rightButtonText: String = ""

    /** 右按钮文字大小 */
    var rightTextSize: Float = 18f

    /** 右按钮文字颜色 */
    var rightTextColor: Int = R.color.color_16c9c5

    /** 倒计时按钮点击监听 */
    var onlyCountDownViewOnClickListener: View.OnClickListener? = null

    /** 点击左按钮时是否取消倒计时 */
    private var clickCancelTimer = false

    /** 是否只显示倒计时 */
    var onlyShowCountDown = false

    /** 倒计时按钮类型 */
    var countDownType = CountDownType.LEFT

    /** 倒计时时长 */
    var time: Int = 1
        set(value) {
            // Clamps to at least one second, so 0 or -3 becomes 1 and the timer runs for 1000 ms.
            if (value < 1) {
                field = 1
            } else {
                field = value
            }
        }

    /** Listens to the left (cancel) button. */
    fun setOnCancelClickListener(listener: View.OnClickListener) {
        leftViewOnClickListener = listener
    }

    /** Listens to the right (confirm) button. */
    fun setOnConfirmClickListener(listener: View.OnClickListener) {
        rightViewOnClickListener = listener
    }

    /** Runs once when the countdown reaches zero (not when it is cancelled). */
    private var onFinishAction: (() -> Unit)? = null

    fun setOnFinishAction(action: () -> Unit) {
        onFinishAction = action
    }

    fun setClickCancelTimer(clickCancelTimer: Boolean) {
        this.clickCancelTimer = clickCancelTimer
    }

    override fun onCreate() {
        val titleView = findViewById<TextView>(R.id.window_count_down_title_view)// 标题控件
        val messageView = findViewById<TextView>(R.id.window_count_down_message_view)// 正文控件
        val leftView = findViewById<TextView>(R.id.window_count_down_left_view)// 左按钮控件
        val rightView = findViewById<TextView>(R.id.window_count_down_right_view)// 右按钮控件
        val countDownView = findViewById<TextView>(R.id.window_only_count_down_view)// 倒计时按钮控件
        leftView.textSize = leftTextSize
        rightView.textSize = rightTextSize
        // leftTextColor and rightTextColor hold color resource ids, not ARGB values, and are
        // resolved here.
        leftView.setTextColor(ContextCompat.getColor(context, leftTextColor))
        rightView.setTextColor(ContextCompat.getColor(context, rightTextColor))
        leftView.text = leftButtonText
        rightView.text = rightButtonText
        // In countdown-only mode the single button reuses leftButtonText and shows an uppercase S.
        // Otherwise countDownType picks the left or right button, which counts down with its own
        // text.
        val countDownTimer = if (onlyShowCountDown) {
            // 只显示倒计时
            leftView.gone()
            rightView.gone()
            countDownView.visible()
            ButtonCountDownTimer(time, countDownView, leftButtonText, true, onFinishAction)
        } else {
            leftView.visible()
            rightView.visible()
            countDownView.gone()
            when (countDownType) {
                CountDownType.LEFT -> {
                    ButtonCountDownTimer(time, leftView, leftButtonText, false, onFinishAction)
                }
                CountDownType.RIGHT -> {
                    ButtonCountDownTimer(time, rightView, rightButtonText, false, onFinishAction)
                }
            }
        }
        // 开始倒计时
        countDownTimer.start()
        // 设置标题内容
        titleView.text = title
        // 设置正文内容
        messageView.text = message
        // Lets a long message scroll within its TextView.
        messageView.movementMethod = ScrollingMovementMethod.getInstance()
        // 添加点击监听
        leftView.setOnClickListener {
            // The left button stops the countdown only after setClickCancelTimer(true); the right
            // and countdown buttons always cancel it before forwarding.
            if (clickCancelTimer) {
                countDownTimer.cancel()
            }
            leftViewOnClickListener?.onClick(it)
        }
        rightView.setOnClickListener {
            countDownTimer.cancel()
            rightViewOnClickListener?.onClick(it)
        }
        countDownView.setOnClickListener {
            countDownTimer.cancel()
            onlyCountDownViewOnClickListener?.onClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_count_down
    }

    /**
     * Drives one TextView. Each tick disables it and shows confirmDesc with the remaining seconds
     * in grey, and onFinish restores confirmDesc, enables it and applies the accent color.
     */
    class ButtonCountDownTimer(
        time: Int,
        private val targetView: TextView,
        private val confirmDesc: String,
        private val showUpperCaseLetterS: Boolean,
        private val onFinished: (() -> Unit)? = null
    ) : CountDownTimer(time * 1000L, 1000) {

        private val context: Context

        init {
            // Colors are resolved through the target view's own context.
            context = targetView.context
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up: 2990 ms left with confirmDesc 确定 gives 确定(3s), or 确定(3S) when
            // showUpperCaseLetterS is true.
            val second = millisUntilFinished / 1000 + 1
            targetView.text = "$confirmDesc(${second}${if (showUpperCaseLetterS) "S" else "s"})"
            targetView.isEnabled = false
            targetView.setTextColor(ContextCompat.getColor(context, R.color.color_949999))
        }

        override fun onFinish() {
            targetView.text = confirmDesc
            targetView.isEnabled = true
            targetView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
            onFinished?.invoke()
        }
    }

    enum class CountDownType {
        LEFT,
        RIGHT;
    }
}
