/*
 * Extends BaseBean with a nullable page of advance records held in data.
 */
package com.jalbevia.trip.reimbursement.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class AdvanceBean(
    var data: AdvanceData?
) : BaseBean()
