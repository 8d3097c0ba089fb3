/*
 * Builds a Moshi JsonAdapter for KPatrolLineClockInTemplateBean from getMoshi(), asking for an
 * adapter again on every invocation.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.request.getMoshi
import com.evtevia.trip.business.patrol.data.KPatrolLineClockInTemplateBean
import com.squareup.moshi.JsonAdapter

/**
 * 默认的适配器提供者实现
 */
internal object ClockInTemplateAdapterProvider : () -> JsonAdapter<KPatrolLineClockInTemplateBean> {
    override fun invoke(): JsonAdapter<KPatrolLineClockInTemplateBean> =
        getMoshi().adapter(KPatrolLineClockInTemplateBean::class.java)
}
