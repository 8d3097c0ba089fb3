/*
 * Forwards each Bundle emitted by a flow to the activity's string result launcher, launching once
 * per emission.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector

/**
 * 采集器：将收到的 Bundle 交给结果启动器
 */
internal class DraftSaver(
    private val activity: FillFeeInfoActivity
) : FlowCollector<Bundle> {

    override suspend fun emit(value: Bundle) {
        activity.getStringResultLauncher().launch(value)
    }
}
