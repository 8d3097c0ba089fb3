/*
 * Extends BaseBean; its data field carries one ZipInfo.
 */
package com.jalbevia.trip.reimbursement.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class ZipBean(var data: ZipInfo) : BaseBean()
