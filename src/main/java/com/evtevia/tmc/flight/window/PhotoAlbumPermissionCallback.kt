/*
 * Receives the outcome of the storage permission request from SelectPictureMenuWindow; on grant it
 * opens the album with the window's current maxSelect, otherwise it shows a failure toast.
 */
package com.evtevia.tmc.flight.window

import android.app.Activity

import permission.PermissionCallback
import toast.ToastUtils2

class PhotoAlbumPermissionCallback(private val window: SelectPictureMenuWindow) : PermissionCallback {
    override fun onGranted(permissions: List<String>, granted: Boolean) {
        if (granted) {
            (window.context as? Activity)?.let {
                window.openGallery2(it, window.maxSelect)
            }
        } else {
             ToastUtils2.show("获取权限失败")
        }
    }

    override fun onDenied(permissions: List<String>, granted: Boolean) {
        ToastUtils2.show("获取权限失败")
    }
}
