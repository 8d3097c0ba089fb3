/*
 * Asks for coarse and fine location access in two stages: an explanatory dialog is shown first,
 * and only its confirm button starts the runtime request through PermissionUtil. The callback runs
 * only when every requested permission is granted. A partial grant logs each name in the list
 * passed to onGranted, and a denial shows a toast. Cancelling just dismisses the dialog without
 * requesting anything.
 */
package app.hotel.helper

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import app.util.Logger
import com.evtevia.ui.dialog.IOSDialog
import permission.PermissionCallback
import permission.PermissionUtil
import toast.ToastUtils2

object LocationPermissionHelper {

    /**
     * Both permissions are requested together, so the all flag seen by the callback is true only
     * when each of them was granted.
     */
    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * 申请位置权限
     *
     * @param callback 权限获取成功后方法
     */
    @JvmStatic
    fun requestLocationPermission(context: Context, callback: (() -> Unit)?) {
        val permissionCallback = object : PermissionCallback {
            override fun onGranted(deniedForeverList: MutableList<String>?, all: Boolean) {
                if (all) {
                    callback?.invoke()
                } else {
                    deniedForeverList?.forEach { s ->
                        Logger.logError("LocationHelper", "权限${s}未获取")
                    }
                }
            }

            override fun onDenied(deniedForeverList: MutableList<String>?, all: Boolean) {
                ToastUtils2.showToast("定位权限获取失败")
            }
        }

        /**
         * 点击"确定"按钮方法
         */
        val confirmListener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            PermissionUtil.with(context).permission(*LOCATION_PERMISSIONS).request(permissionCallback)
        }

        val iosDialog = IOSDialog(context)
        iosDialog.setTitle("提示")
        iosDialog.setMessage("我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意")
        iosDialog.setPositiveButton("确定", confirmListener)
        iosDialog.setNegativeButton("取消") { dialog1: DialogInterface, which: Int -> dialog1.dismiss() }
        iosDialog.show()
    }
}
