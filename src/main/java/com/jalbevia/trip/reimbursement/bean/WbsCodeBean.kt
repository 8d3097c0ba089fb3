/*
 * Extends BaseBean; its data field holds a WbsCodeData list container.
 */
package com.jalbevia.trip.reimbursement.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class WbsCodeBean (var data: WbsCodeData) : BaseBean()
