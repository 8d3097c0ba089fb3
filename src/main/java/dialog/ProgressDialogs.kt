package dialog

import android.content.Context
import app.loading.LoadingDialogHelper

/** Shows the app's loading dialog over this context (one at a time). */
fun Context.showProgressDialog() {
    LoadingDialogHelper.show(this)
}

/** Closes the loading dialog shown last, at once. */
fun dismissProgressDialog() {
    LoadingDialogHelper.dismissAfter(0)
}
