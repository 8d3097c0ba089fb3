/*
 * Asks the user to confirm before requesting runtime permissions. If all are already granted, the
 * callback fires at once; otherwise an IOSDialog shows msg, and its positive button starts
 * PermissionRequester. The retry flow reports to NameListCallback through PermissionRetryCallback,
 * which gives onSuccess or the list of missing permissions and optionally a toast naming them. The
 * plain flow forwards results to PermissionCallback through PermissionCallbackAdapter. Every
 * button handler ends by passing the dialog and button to SensorsDataAutoTrackHelper.trackDialog.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import app.callback3.NameListCallback
import app.callback3.PermissionCallback
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.dialog.IOSDialog
import permission.PermissionRequester
import toast.ToastUtils2

object PermissionDialog {


    @JvmStatic
    fun requestPermissionsWithRetryDialog(
        activity: Activity,
        showError: Boolean,
        listener: NameListCallback,
        msg: String,
        vararg permissionList: String
    ) {
        // When all are granted, only onSuccess is called and no dialog appears.
        if (PermissionRequester.isGranted(activity, *permissionList)) {
            listener.onSuccess()
        } else {
            val iosDialog = IOSDialog(activity)
            val res = activity.resources
            iosDialog.setTitle(res.getString(R.string.prompt))
            iosDialog.setMessageCentered(msg)
            // Outside taps cannot close the dialog, so it normally ends through one of its
            // buttons.
            iosDialog.setCanceledOnTouchOutside(false)
            iosDialog.setPositiveButtonAndDismiss(res.getString(R.string.positive)) { dialog: DialogInterface?, which: Int ->
                requestPermissionsFromRetryDialog(
                    activity,
                    permissionList,
                    listener,
                    showError,
                    dialog,
                    which
                )
            }
            // Cancel passes an empty list to onListReady, not the permissions that were asked for.
            iosDialog.setNegativeButtonWithLayout(res.getString(R.string.cancel)) { dialog: DialogInterface?, which: Int ->
                onPermissionDialogCancel(
                    listener,
                    dialog,
                    which
                )
            }
            iosDialog.show()
        }
    }

    @JvmStatic
    fun requestPermissionsWithDialog(
        activity: Activity,
        msg: String,
        permissionList: Array<String>,
        listener: PermissionCallback
    ) {
        if (PermissionRequester.isGranted(activity, *permissionList)) {
            // When all are already granted, this reports onPermissionsNeverAsk with the full list,
            // not onPermissionsGranted.
            listener.onPermissionsNeverAsk(listOf(*permissionList))
        } else {
            val iosDialog = IOSDialog(activity)
            val res = activity.resources
            iosDialog.setTitle(res.getString(R.string.prompt))
            iosDialog.setMessageCentered(msg)
            iosDialog.setCanceledOnTouchOutside(false)
            iosDialog.setPositiveButtonAndDismiss(res.getString(R.string.positive)) { dialog: DialogInterface?, which: Int ->
                requestPermissionsFromDialog(
                    activity,
                    permissionList,
                    listener,
                    dialog,
                    which
                )
            }
            // Cancel only dismisses, and the PermissionCallback hears nothing on this path.
            iosDialog.setNegativeButtonWithLayout(res.getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
                dismissDialog(
                    dialog,
                    which
                )
            }
            iosDialog.show()
        }
    }

    @SensorsDataInstrumented
    private fun requestPermissionsFromDialog(
        context: Activity,
        permissionList: Array<out String>,
        listener: PermissionCallback,
        dialog: DialogInterface?,
        which: Int
    ) {
        // Unlike the retry path, this method does not call dismiss itself.
        PermissionRequester.requester(context)
            .permissions(*permissionList)
            .listen(PermissionCallbackAdapter(listener))
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    @SensorsDataInstrumented
    private fun requestPermissionsFromRetryDialog(
        context: Activity,
        permissionList: Array<out String>,
        listener: NameListCallback,
        hasToastWhenDenied: Boolean,
        dialog: DialogInterface?,
        which: Int
    ) {
        // The dialog is dismissed before the request starts, so it is gone by the time results
        // arrive.
        dialog?.let {
            dialog.dismiss()
        }
        PermissionRequester.requester(context)
            .permissions(*permissionList)
            .listen(PermissionRetryCallback(listener, hasToastWhenDenied))
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    @SensorsDataInstrumented
    private fun onPermissionDialogCancel(
        listener: NameListCallback,
        dialog: DialogInterface?,
        which: Int
    ) {
        // The listener is told before the dialog is dismissed, so it runs while the dialog is
        // still shown.
        listener.onListReady(mutableListOf())
        dialog?.let {
            dialog.dismiss()
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    @SensorsDataInstrumented
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }


    /**
     * Storage and location labels are added once even when both of their permissions are listed;
     * other labels repeat if the list repeats. Example: RECORD_AUDIO, READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE add the audio label and the storage label, each followed by 、. The
     * last 、 is deleted before the suffix is appended.
     */
    private fun showDeniedPermissionMessage(deniedList: List<String>) {
        if (deniedList.isNotEmpty()) {
            val strDenie = StringBuilder("未获取到")
            deniedList.forEach {
                if (Manifest.permission.RECORD_AUDIO == it) {
                    strDenie.append("录音、")
                }
                if ((Manifest.permission.READ_EXTERNAL_STORAGE == it
                            || Manifest.permission.WRITE_EXTERNAL_STORAGE == it) && !strDenie.contains(
                        "存储、"
                    )
                ) {
                    strDenie.append("存储、")
                }
                if ((Manifest.permission.ACCESS_FINE_LOCATION == it
                            || Manifest.permission.ACCESS_COARSE_LOCATION == it) && !strDenie.contains(
                        "定位、"
                    )
                ) {
                    strDenie.append("定位、")
                }
                if (Manifest.permission.CALL_PHONE == it) {
                    strDenie.append("拨打电话、")
                }
                if (Manifest.permission.CAMERA == it) {
                    strDenie.append("相机、")
                }
            }
            ToastUtils2.toastLongLong(
                strDenie.deleteCharAt(strDenie.length - 1).append("权限，无法使用此功能").toString()
            )
        }
    }

    /**
     * Routes the requester's results to NameListCallback: onSuccess when every permission is
     * granted, onListReady with the permissions still missing otherwise. After a partial grant
     * the requester reports the missing ones through onDenied.
     */
    class PermissionRetryCallback(
        private val listener: NameListCallback,
        private val showDeniedMessage: Boolean
    ) : permission.PermissionCallback {

        /**
         * The list received here holds the permissions still missing. It feeds the toast when
         * showDeniedMessage is set and always goes to onListReady.
         */
        override fun onDenied(grantedPermissions: List<String>, allGranted: Boolean) {
            if (showDeniedMessage) {
                showDeniedPermissionMessage(grantedPermissions)
            }
            listener.onListReady(grantedPermissions)
        }

        override fun onGranted(grantedPermissions: List<String>, allGranted: Boolean) {
            // onSuccess fires only on a full grant, and nothing else is reported from this method.
            if (allGranted) {
                listener.onSuccess()
            }

        }

    }

    /**
     * Passes results through unchanged: onGranted goes to onPermissionsGranted, and onDenied goes
     * to onPermissionsDenied with the flag read as permanently denied.
     */
    class PermissionCallbackAdapter(private val listener: PermissionCallback) :
        permission.PermissionCallback {

        override fun onGranted(grantedPermissions: List<String>, allGranted: Boolean) {
            listener.onPermissionsGranted(grantedPermissions, allGranted)
        }

        override fun onDenied(deniedList: List<String>, isPermanentlyDenied: Boolean) {
            listener.onPermissionsDenied(deniedList, isPermanentlyDenied)
        }

    }

}
