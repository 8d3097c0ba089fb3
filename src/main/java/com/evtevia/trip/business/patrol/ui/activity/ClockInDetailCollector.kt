/*
 * Collects bundles from a flow, reads a detail id and remarks from each, and sends them through
 * the activity's clockInApi (changeRemarks).
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.os.Bundle
import app.util.Logger
import kotlinx.coroutines.flow.FlowCollector

class ClockInDetailCollector(
    private val activity: CalendarClockInActivity
) : FlowCollector<Bundle> {

    override suspend fun emit(value: Bundle) {
        activity.apply {
            // A missing detailId reads as 0, and missing remarks become an empty string.
            val detailId = value.getInt("detailId")
            val remarks = value.getString("remarks").orEmpty()
            Logger.logInfo("CalendarClockInActivity", "打卡详情ID = $detailId, 备注 = $remarks")
            clockInApi.changeRemarks(detailId, remarks)
        }
    }
}
