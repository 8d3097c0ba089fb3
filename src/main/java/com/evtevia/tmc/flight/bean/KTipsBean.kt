/*
 * Response bean extending BaseBean that holds a nullable list of tips.
 */
package com.evtevia.tmc.flight.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class KTipsBean(
        val data: List<KTipsData>?
) : BaseBean()
