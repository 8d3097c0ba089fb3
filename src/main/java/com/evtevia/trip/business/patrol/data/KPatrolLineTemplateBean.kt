/*
 * Top-level response that extends BaseBean and carries the template data, which may be null.
 */
package com.evtevia.trip.business.patrol.data

import app.quanotec.net.basemoudel.remote.bean.BaseBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPatrolLineTemplateBean(
    val data: KPatrolLineTemplateDataBean?
) : BaseBean()
