/*
 * Shows a centered loading dialog with a looping frame animation and a message. The constructor
 * arguments set how it can be cancelled and optionally turn on a light status bar, and init builds
 * the views. show starts the animation but displays the dialog only when the owning Activity
 * passes the alive check and the dialog is not already showing. dismiss stops the animation,
 * dismisses only when the Activity is alive, and swallows any exception. The delayed and callback
 * variants post dismiss to a main-looper Handler, so they may be called from any thread.
 */
package ui.loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.printStackIfDebug
import com.evtevia.ui.R

class LoadingDialog2(
    context: Context, theme: Int = R.style.LoadingDialogTheme, isChangeStatusColor: Boolean = false,
    isCancelable: Boolean = true, isCanceledOnTouchOutside: Boolean = false
) : Dialog(context, theme) {

    /**
     * Null until initViews runs, and it stays null if the layout lacks the view, which makes
     * setMessage a no-op.
     */
    private var animationView: ImageView ?= null
    private var messageView: TextView ?= null

    private val cancelable: Boolean
    private val canceledOnTouchOutside: Boolean

    /**
     * The main looper makes posted dismissals run on the UI thread whichever thread calls them.
     */
    private val handler: Handler

    /**
     * 帧动画控制器
     */
    private val animation: AnimationDrawable by lazy {
        // The 24 frames of 42 ms each give a cycle of about 1008 ms. A drawable that fails to load
        // is skipped, and isOneShot false makes the animation loop.
        AnimationDrawable().apply {
            ContextCompat.getDrawable(context, R.drawable.loading_img_1)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_2)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_3)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_4)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_5)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_6)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_7)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_8)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_9)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_10)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_11)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_12)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_13)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_14)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_15)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_16)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_17)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_18)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_19)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_20)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_21)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_22)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_23)?.let { addFrame(it, 42) }
            ContextCompat.getDrawable(context, R.drawable.loading_img_24)?.let { addFrame(it, 42) }
            isOneShot = false
        }
    }

    /**
     * These fields must be assigned before initViews, which reads cancelable and
     * canceledOnTouchOutside.
     */
    init {
        this.cancelable = isCancelable
        this.canceledOnTouchOutside = isCanceledOnTouchOutside
        this.handler = Handler(Looper.getMainLooper())

        if (isChangeStatusColor && window != null) {
            // This assignment replaces all other system UI flags on the decor view with only the
            // light status bar flag.
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        initViews()
    }

    /**
     * 初始化布局
     */
    private fun initViews() {
        // The content view has to be set before the findViewById calls below can find anything.
        setContentView(R.layout.layout_loading_new)

        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)

        window?.attributes = window?.attributes?.apply { gravity = Gravity.CENTER }
        window?.setGravity(Gravity.CENTER)

        // The first access here builds the lazy animation, loading all the frames.
        this.animationView = findViewById<ImageView>(R.id.loading_dialog_animation_view)?.apply {
            setImageDrawable(this@LoadingDialog2.animation)
        }
        this.messageView = findViewById<TextView>(R.id.loading_dialog_message_view)?.apply {
            text = "正在加载..."
        }
    }

    private fun isActivityAlive(): Boolean {
        // Only one wrapper layer is removed; the check then runs on whatever base context that
        // yields.
        val baseContext = if (context is ContextWrapper) {
            (context as ContextWrapper).baseContext
        } else {
            context
        }

        return when {
            // An Activity counts as alive unless it is both destroyed and finishing; any context
            // that is not an Activity always counts as alive.
            baseContext is Activity -> {
                // Activity 还在运行
                !(baseContext.isDestroyed && baseContext.isFinishing)
            }
            else -> true
        }
    }

    /**
     * 隐藏加载动画
     */
    override fun dismiss() {
        // 隐藏动画
        animation.stop()

        // 对话框对应的 Context 依赖的 Activity 已经销毁了, 不能再显示
        // 隐藏对话框
        try {
            // When the check fails the window is left alone, though the animation has already
            // stopped.
            if (isActivityAlive()) {
                super.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            // Both catch branches only print the stack through printStackIfDebug, so no failure
            // leaves dismiss.
            e.printStackIfDebug()
        } catch (e: Exception) {
            e.printStackIfDebug()
        }
    }

    /**
     * 延时隐藏加载动画并回调
     */
    fun dismissDelayedWithCallback(delay: Long, runnable: (() -> Unit)?) {
        // The delay is in milliseconds, and the callback runs after dismiss even when dismiss
        // skipped closing the window.
        handler.postDelayed({
            this.dismiss()
            runnable?.invoke()
        }, delay)
    }

    /**
     * 延时隐藏加载动画
     * @param delay 隐藏延时（毫秒）
     */
    fun dismissDelayed(delay: Long) {
        handler.postDelayed({
            this.dismiss()
        }, delay)
    }

    /**
     * 立即隐藏加载动画并回调
     */
    fun dismissWithCallback(runnable: (() -> Unit)?) {
        // post queues the work for the next main-loop pass, so even a call made on the UI thread
        // dismisses later, not right away.
        handler.post {
            this.dismiss()
            runnable?.invoke()
        }
    }

    /**
     * 设置要显示的提示信息
     */
    fun setMessage(message: CharSequence?) {
        // A null message restores the default loading text.
        messageView?.text = message ?: "正在加载..."
    }

    /**
     * 显示动画
     */
    override fun show() {
        // 启动动画
        animation.start()

        // 对话框对应的 Context 依赖的 Activity 已经销毁了, 不能再显示
        if (!isActivityAlive()) {
            // The animation has already been started when this early return skips showing the
            // window.
            return
        }

        // 已经在显示, 直接返回
        if (isShowing) {
            // Repeated show calls therefore do not show the window a second time.
            return
        }

        super.show()
    }
}
