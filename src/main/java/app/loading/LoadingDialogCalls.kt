package app.loading

import android.content.Context

/**
 * Loading dialog shortcuts for screens: one that the back key cannot cancel, and a delayed dismiss.
 */
fun Context.showNoCancelLoadingDialog() {
    LoadingDialogHelper.showInternal(this, cancelable = false)
}

fun dismissDialogAfter(delayMillis: Long) {
    LoadingDialogHelper.dismissAfter(delayMillis)
}
