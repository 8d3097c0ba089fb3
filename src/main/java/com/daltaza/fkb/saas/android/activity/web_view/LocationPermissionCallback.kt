/*
 * Reacts to a location permission result: location is requested only when every asked permission
 * was granted, and a denial shows a toast.
 */
package com.daltaza.fkb.saas.android.activity.web_view

import permission.PermissionCallback
import toast.ToastUtils2

class LocationPermissionCallback(private val activity: HomeTourProductActivity) : PermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) {
            activity.requestLocation()
        } else {
            for (permission in permissions) {
            }
        }
    }

    override fun onDenied(permissions: List<String>, all: Boolean) {
        ToastUtils2.show("定位权限获取失败")
    }

}
