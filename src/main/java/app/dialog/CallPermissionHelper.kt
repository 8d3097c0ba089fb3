@file:JvmName("CallPermissionHelper")

/*
 * Requests the CALL_PHONE permission and shows the call confirmation dialog with the default
 * prompt only when every requested permission is granted; a partial grant or a denial calls denied
 * instead, so denied can come from either callback.
 */
package app.dialog

import android.content.Context
import permission.PermissionCallback
import permission.PermissionRequester

fun requestAndCall(
    context: Context,
    phoneNumber: String?,
    title: String = "提示",
    type: Int,
    denied: () -> Unit,
) {
    val callHelper = CallDialogHelper(context, phoneNumber, type, title)
    PermissionRequester.with(context).permission("android.permission.CALL_PHONE").request(object : PermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            if (all) {
                callHelper.show()
            } else {
                denied()
            }
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            denied()
        }
    })
}
