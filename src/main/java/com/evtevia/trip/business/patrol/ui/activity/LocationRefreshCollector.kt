/*
 * For each collected value, takes one location fix. On success it stores the coordinates on the
 * activity and sends message 201 to its handler.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.util.Logger
import kotlinx.coroutines.flow.FlowCollector

class LocationRefreshCollector(
    private val activity: CalendarClockInActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity.apply {
            val result = locationUtil.locateOnce()
            // A nonzero errorCode leaves the stored coordinates unchanged and sends no message.
            if (result != null && result.errorCode == 0) {
                longitude = result.longitude
                latitude = result.latitude
                Logger.logInfo("CalendarClockInActivity", "刷新定位(协程)->经度 = $longitude")
                Logger.logInfo("CalendarClockInActivity", "刷新定位(协程)->纬度 = $latitude")
                handler.sendEmptyMessage(201)
            }
        }
    }
}
