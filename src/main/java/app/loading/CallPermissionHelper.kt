/*
 * Requests the CALL_PHONE permission and shows a CallDialog for the given number only when every
 * requested permission is granted. A partial grant or a denial runs the denied lambda. The dialog
 * is built before the request with the default prompt, so it carries the caller's number, type and
 * title unchanged.
 */
package app.loading

import android.Manifest
import android.content.Context
import permission.PermissionCallback
import permission.PermissionRequester

// 辅助方法
fun requestCallPermission(
    context: Context,
    phoneNumber: String?,
    title: String = "提示",
    type: Int,
    denied: () -> Unit
) {
    val callDialog = CallDialog(context, phoneNumber,type,title)
    PermissionRequester.with(context)
        .permission(Manifest.permission.CALL_PHONE)
        .request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) {
                    callDialog.show()
                } else {
                    denied()  // 部分授权也执行 denied 回调
                }
            }

            // The denied lambda runs whether or not the system will ask again.
            override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
                denied()
            }
        })

}
