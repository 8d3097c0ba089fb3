/*
 * Extends BaseBean; its data field is a single plain string.
 */
package com.jalbevia.trip.reimbursement.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class MessageBean(var data: String) : BaseBean()
