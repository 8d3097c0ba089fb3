package com.evtevia.trip.business.patrol.ui.activity

import app.loading.LoadingDialogHelper
import app.util.DateUtils
import app.util.LogUtils2
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

/**
 * 补卡城市信息采集器
 */
private class CityInfoCollector(
    private val activity: FillFeeInfoActivity
) : FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        // Only the first emission is handled, and the flag is set before any work, so later
        // emissions return at once.
        if (activity.draftHasSaved) return
        activity.draftHasSaved = true
        activity.setCityName(value.first)
        activity.setCityCode(value.second)
        LogUtils2.logInfoWithTag("FillFeeInfoActivity", "补卡城市名称 = ${activity.getCityName()}，补卡城市Code = ${activity.getCityCode()}")
        // No automatic fee request is sent when the subsidy rule is 1 or the "from" extra is true.
        if (activity.getSubsidyRule() == 1) return
        if (activity.intent.getBooleanExtra("from", false)) return
        // The loading dialog is shown before the submit call.
        LoadingDialogHelper.showInternal(activity)
        val clockInTime = DateUtils.dateFormat.format(Date(activity.getClockInTime()))
        activity.getClockInRequests().submitAutoFee(
            clockInTime,
            activity.getCityName(),
            activity.getCityCode(),
            1,
            activity.getChangeCostTypeValue(),
            activity.getFlagValue(),
            activity.getRemarks(),
            activity.getCostFlag()
        )
    }
}
