/*
 * Shows an explanatory dialog before asking for coarse and fine location access, and runs the
 * supplied callback only when the permission requester reports every requested permission granted.
 * Cancelling the dialog dismisses it without requesting anything.
 */
package app.headers

import android.Manifest
import android.content.Context
import app.util.LogUtils2
import com.evtevia.ui.dialog.IOSDialog
import permission.PermissionCallback
import permission.PermissionRequester
import toast.ToastUtils2

object LocationPermissionHelper {
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    //权限检查
    @JvmStatic
    fun requestLocationPermission(context: Context, callback: (() -> Unit)?) {
        val permissionCallback = object : PermissionCallback {

            // Any denial, whether or not alwaysDenied is set, shows the same toast and skips the
            // callback.
            override fun onDenied(permissions: MutableList<String>?, alwaysDenied: Boolean) {
                ToastUtils2.showToast("定位权限获取失败")
            }

            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                if (allGranted) {
                    callback?.invoke()
                } else {
                    permissions?.let {
                        for (permission in it) {
                            LogUtils2.logLongError("LocationHelper", "权限${permission}未获取")
                        }
                    }
                }
            }
        }

        IOSDialog(context).apply {
            setTitle("提示")
            setMessageCentered("我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意")
            // The permission request is made only when the positive button is pressed.
            setPositiveButtonAndDismiss("确定") { di, i ->
                PermissionRequester.getInstance(context).permissions(*locationPermissions)
                    .request(permissionCallback)
            }
            setNegativeButtonWithLayout("取消") { dialogInterface, which ->
                dialogInterface.dismiss()
            }
        }.show()
    }
}
