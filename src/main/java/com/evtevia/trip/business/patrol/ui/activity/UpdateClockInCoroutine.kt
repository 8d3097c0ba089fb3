/*
 * Suspends while the activity's current coordinates are reverse-geocoded, then stores the result
 * on the activity and closes the loading dialog. After that it either warns that no location was
 * found or shows the confirm dialog.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.dialog.LoadingDialogHelper
import toast.ToastUtils2
import app.util.Logger

suspend fun updateClockInCoroutine(activity: CalendarClockInActivity) {
    activity.apply {
        val result = locationUtil.reverseGeocodeAwait(latitude, longitude)
        cityCode = result["adCode"].orEmpty()
        cityName = result["cityName"].orEmpty()
        address = result["targetAddress"].orEmpty()
        Logger.logInfo("CalendarClockInActivity", "更新打卡(协程)->逆地理编码->城市Code = $cityCode")
        Logger.logInfo("CalendarClockInActivity", "更新打卡(协程)->逆地理编码->城市名称 = $cityName")
        Logger.logInfo("CalendarClockInActivity", "更新打卡(协程)->逆地理编码->地址 = $address")
        // The dialog is dismissed before the address check, so it closes on both branches,
        // including the empty-address warning.
        LoadingDialogHelper.dismiss()
        if (address.isEmpty()) {
            ToastUtils2.show("未能获取到当前位置")
        } else {
            showConfirmDialog()
        }
    }
}
