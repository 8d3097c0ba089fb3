package com.android.sgcc.flightlib.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * The answer of the change-ticket check; its data may be missing.
 */
data class KChangeTicketExamineBean(
    val data: KChangeTicketExamineDataBean?,
) : BaseBean()
