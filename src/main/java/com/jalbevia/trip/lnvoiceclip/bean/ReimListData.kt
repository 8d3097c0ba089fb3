/*
 * Response type for the reimbursement list, adding data to BaseBean.
 */
package com.jalbevia.trip.lnvoiceclip.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class ReimListData(val data: ReimList) : BaseBean()
