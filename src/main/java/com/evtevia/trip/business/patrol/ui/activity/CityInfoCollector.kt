/*
 * Receives (city name, city code) pairs from a flow and stores them on FillFeeInfoActivity. When
 * allowed, it shows a loading dialog and asks the fee presenter to compute the allowance for the
 * selected clock-in time.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.dialog.LoadingDialogHelper
import app.util.DateUtils
import app.util.LogUtils2
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

/**
 * 补卡城市信息采集器
 */
internal class CityInfoCollector(
    private val activity: FillFeeInfoActivity
) : FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        // The flag is set when the fee request is sent, so emissions return at once until the
        // allowance reply (request 10) releases it.
        if (activity.isCalculatingSubsidy) return
        // The city is stored before the rule checks below, so it is kept even when no fee request
        // follows.
        activity.cityName = value.first
        activity.cityCode = value.second
        LogUtils2.logInfoWithTag("FillFeeInfoActivity", "补卡城市名称 = ${activity.cityName}，补卡城市Code = ${activity.cityCode}")
        // Rule value 1 keeps only the stored city and sends no automatic request.
        if (activity.travelAllowanceRule == 1) return
        if (activity.intent.getBooleanExtra("from", false)) return
        activity.isCalculatingSubsidy = true
        LoadingDialogHelper.showInternal(activity)
        // selectedTime is read as epoch milliseconds and formatted with the DateUtils pattern.
        val clockInTime = DateUtils.dateFormat.format(Date(activity.selectedTime))
        activity.feeInfoPresenter.submitAutoFee(
            clockInTime,
            activity.cityName,
            activity.cityCode,
            1,
            activity.changeCostTypeFlag,
            activity.changeCostTypeValue,
            activity.remarks,
            activity.clockInStatus
        )
    }
}
