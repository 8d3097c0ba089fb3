/*
 * Extends BaseBean; its data field carries one GatherOptions.
 */
package com.jalbevia.trip.reimbursement.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class GatherOptionsBean (
    val data: GatherOptions
) : BaseBean()
