/*
 * Extends BaseBean with a nullable, mutable list of TrainCandidateDataBean rows as its data.
 */
package com.jalbevia.trip.train.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * 挂帐候补商品查询
 */
data class TrainCandidateResultBean(
    val data: MutableList<TrainCandidateDataBean>?
) : BaseBean() {
    companion object {
        private const val serialVersionUID = -3236960533539988808L
    }
}
