/*
 * Carries a nullable KRefundExamineDataBean payload alongside whatever BaseBean contributes.
 */
package com.android.sgcc.flightlib.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class KRefundExamineBean(
    val data: KRefundExamineDataBean?,
) : BaseBean()
