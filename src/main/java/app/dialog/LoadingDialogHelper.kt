/*
 * Keeps at most one loading dialog on screen through a process-wide weak reference. showInternal
 * creates and shows a new dialog only when the referenced one is not showing, and the dismiss
 * methods act on whatever the reference still holds. If the dialog has been garbage collected,
 * get() yields null and every call becomes a no-op, except that dismissAndRun still runs its block.
 */
package app.dialog

import android.content.Context
import android.util.Log
import app.json.LoginGuard
import ig.LoadingDialog
import java.lang.ref.WeakReference

object LoadingDialogHelper {
    private var dialogRef: WeakReference<LoadingDialog>? = null

    @JvmStatic
    fun dismiss() {
        dismissWithDelay()
    }

    @JvmStatic
    fun dismissWithDelay(delay: Long = 300L) {
        LoginGuard.runIfLoggedIn { Log.d("LoadingDialogHelper", "dialog dismiss, delayed = $delay") }
        // A delay of 300 (the dismiss() default) calls dismissDelayed(300); zero or a negative
        // delay dismisses at once.
        if (delay > 0L) {
            dialogRef?.get()?.dismissDelayed(delay)
        } else {
            dialogRef?.get()?.dismiss()
        }
        // Clearing the reference lets the next showInternal create a new dialog even while this
        // one is still waiting out its delay.
        dialogRef = null
    }

    @JvmStatic
    fun dismissAndRun(delay: Long, block: (() -> Unit)?) {
        LoginGuard.runIfLoggedIn { Log.d("LoadingDialogHelper", "dialog dismiss, run block, delayed = $delay") }
        // The block runs at once if no dialog is held.
        val dialog = dialogRef?.get()
        if (dialog == null) {
            block?.invoke()
            return
        }
        if (delay > 0L) {
            // Unlike dismissWithDelay, the reference is kept here, so isShowing and showInternal
            // keep checking the same dialog.
            dialog.dismissDelayedAndRun(delay, block)
        } else {
            dialog.dismissAndRun(block)
        }
    }

    @JvmStatic
    fun isShowing(): Boolean {
        return dialogRef?.get()?.isShowing == true
    }

    @JvmStatic
    fun showLoading(context: Context) {
        showInternal(context)
    }

    @JvmStatic
    fun showLoadingWithText(context: Context, text: CharSequence?) {
        showInternal(context, text)
    }

    @JvmStatic
    fun showInternal(
        context: Context,
        message: CharSequence? = "正在加载...",
        cancelOnTouchOutside: Boolean = false,
        cancelable: Boolean = true,
    ) {
        LoginGuard.runIfLoggedIn { Log.d("LoadingDialogHelper", "context name = ${context.javaClass.canonicalName}") }
        if (dialogRef?.get()?.isShowing == true) {
            LoginGuard.runIfLoggedIn { Log.d("LoadingDialogHelper", "已有Dialog正在显示") }
            return
        }
        dialogRef = WeakReference(LoadingDialog(context, cancel = cancelable, cancelOutside = cancelOnTouchOutside).apply {
            setMessage(message)
        })
        dialogRef?.get()?.show()
    }

    @JvmStatic
    fun showIfNotNull(context: Context?) {
        if (context != null) {
            showInternal(context)
        }
    }
}
