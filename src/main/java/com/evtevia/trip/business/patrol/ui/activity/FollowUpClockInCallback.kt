/*
 * Receives a reverse-geocoding result map and copies the city code, city name and address onto the
 * activity. It then shows a loading dialog and submits the clock-in through clockInReimb, using
 * the stored coordinates and remarks. Unlike UpdateClockInCallback, it submits even when the
 * address is empty.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.dialog.LoadingDialogHelper
import app.util.DateUtils
import app.util.Logger

class FollowUpClockInCallback(
    private val activity: CalendarClockInActivity
) : (Map<String, String>) -> Unit {

    override fun invoke(result: Map<String, String>) {
        activity.apply {
            cityCode = result["adCode"].orEmpty()
            cityName = result["cityName"].orEmpty()
            address = result["targetAddress"].orEmpty()
            Logger.logInfo("CalendarClockInActivity", "后续打卡(回调)->逆地理编码->城市Code = $cityCode")
            Logger.logInfo("CalendarClockInActivity", "后续打卡(回调)->逆地理编码->城市名称 = $cityName")
            Logger.logInfo("CalendarClockInActivity", "后续打卡(回调)->逆地理编码->地址 = $address")
            Logger.logInfo("CalendarClockInActivity", "后续打卡(回调)->打卡备注 = $remarksText")
            // The dialog is shown here, but nothing in this callback dismisses it.
            LoadingDialogHelper.showInternal(activity)
            // selectedDate is turned into the submitted date string with the shared
            // DateUtils.dateFormat.
            val formattedDate = DateUtils.dateFormat.format(selectedDate)
            clockInReimb.submitNextClockIn(formattedDate, cityCode, cityName, address, longitude, latitude, remarksText)
        }
    }
}
