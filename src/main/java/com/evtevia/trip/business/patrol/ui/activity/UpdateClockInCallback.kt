/*
 * Receives a reverse-geocoding result map and stores the city code, city name and address on the
 * activity. It then warns the user that no location was found, or shows the confirm dialog.
 */
package com.evtevia.trip.business.patrol.ui.activity

import toast.ToastUtils2
import app.util.Logger

class UpdateClockInCallback(
    private val activity: CalendarClockInActivity
) : (Map<String, String>) -> Unit {

    override fun invoke(result: Map<String, String>) {
        activity.apply {
            cityCode = result["adCode"].orEmpty()
            cityName = result["cityName"].orEmpty()
            address = result["targetAddress"].orEmpty()
            Logger.logInfo("CalendarClockInActivity", "更新打卡(回调)->逆地理编码->城市Code = $cityCode")
            Logger.logInfo("CalendarClockInActivity", "更新打卡(回调)->逆地理编码->城市名称 = $cityName")
            Logger.logInfo("CalendarClockInActivity", "更新打卡(回调)->逆地理编码->地址 = $address")
            // An absent or empty targetAddress key blocks the clock-in, so only a non-empty
            // address reaches the confirm dialog.
            if (address.isEmpty()) {
                ToastUtils2.show("未能获取到当前位置")
            } else {
                showConfirmDialog()
            }
        }
    }
}
