/*
 * Holds at most one LoadingDialog2 through a weak reference that every method reads or replaces.
 * All show variants go through showInternal, which builds a new dialog only when none is currently
 * showing. dismissAfter closes the held dialog and forgets it, while dismissThenRun closes it but
 * keeps the reference. Log lines are written only through NetworkGuard.
 */
package app.loading

import android.content.Context
import android.util.Log
import app.ext.NetworkGuard
import java.lang.ref.WeakReference
import ui.loading.LoadingDialog2

/**
 * 前置参数：无
 * 使用效果：统一管理 LoadingDialog2 的生命周期，防止重复显示
 *
 * 示例用法：
 * LoadingDialogHelper.show(context)
 * LoadingDialogHelper.dismissAfter(300)
 */
object LoadingDialogHelper {

    /**
     * The reference is weak, so the helper does not keep the dialog alive; once the dialog is
     * collected, get() returns null and the dismiss calls do nothing.
     */
    private var dialogRef: WeakReference<LoadingDialog2>? = null

    @JvmStatic
    fun dismissAfter(delayMillis: Long = 300) {
        NetworkGuard.runIfNetworkAvailable {
            Log.d("LoadingDialogHelper", "dialog dismiss, delayed = $delayMillis")
        }
        if (delayMillis > 0) {
            dialogRef?.get()?.dismissDelayed(delayMillis)
        } else {
            dialogRef?.get()?.dismiss()
        }
        dialogRef = null
    }

    /**
     * 关闭 Loading Dialog，支持延迟执行回调
     * @param delayMillis 延迟毫秒（<= 0 表示立即关闭）
     * @param callback 关闭后要执行的动作
     */
    @JvmStatic
    fun dismissThenRun(delayMillis: Long, callback: () -> Unit) {
        NetworkGuard.runIfNetworkAvailable {
            Log.d("LoadingDialogHelper", "dialog dismiss, run block, delayed = $delayMillis")
        }
        // Unlike dismissAfter, this keeps dialogRef. The callback runs at once if no dialog
        // is held.
        val dialog = dialogRef?.get()
        if (dialog == null) {
            callback()
            return
        }
        if (delayMillis > 0) {
            dialog.dismissDelayedWithCallback(delayMillis, callback)
        } else {
            dialog.dismissWithCallback(callback)
        }
    }

    /**
     * 展示 Loading Dialog
     */
    @JvmStatic
    fun showInternal(
        context: Context,
        message: CharSequence? = "正在加载...",
        cancelableOnTouchOutside: Boolean = false,
        cancelable: Boolean = true
    ) {
        NetworkGuard.runIfNetworkAvailable {
            Log.d("LoadingDialogHelper", "context name = ${context.javaClass.canonicalName}")
        }
        // This is true when no dialog is held, when it has been collected, or when it is no longer
        // showing.
        val shouldShowDialog = dialogRef?.get()?.isShowing() != true
        if (shouldShowDialog) {
            val dialog = LoadingDialog2(context, isCancelable = cancelable,
                isCanceledOnTouchOutside = cancelableOnTouchOutside)
            dialog.setMessage(message)
            // The new dialog replaces the old reference before show(), so later dismiss calls act
            // on this dialog.
            dialogRef = WeakReference(dialog)
            dialogRef?.get()?.show()
        } else {
            NetworkGuard.runIfNetworkAvailable { Log.d("LoadingDialogHelper", "已有Dialog正在显示") }
        }
    }

    /**
     * 是否正在显示
     */
    @JvmStatic
    fun isShowing(): Boolean {
        return dialogRef?.get()?.isShowing == true
    }

    /**
     * 显示默认 Loading
     */
    @JvmStatic
    fun show(context: Context) {
        showInternal(context)
    }

    /**
     * 显示 Loading 带文案
     */
    @JvmStatic
    fun showWithMessage(context: Context, message: CharSequence?) {
        showInternal(context, message)
    }

    /**
     * 显示 Loading（可选参数）
     */
    @JvmStatic
    fun showIfNotNull(context: Context?) {
        // A null context does nothing.
        context?.let { showInternal(it) }
    }

    @JvmStatic
    fun dismiss() {
        // Uses the 300 ms default delay, so the dialog closes after that pause rather than at
        // once.
        dismissAfter()
    }
}
