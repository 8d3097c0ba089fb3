/*
 * Response wrapper: adds a nullable check payload to the shared base bean.
 */
package com.evtevia.trip.business.reimbursement.general.data

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class KCheckInfoBean(
    val data: KCheckInfoDataBean?
) : BaseBean()
