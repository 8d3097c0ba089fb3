/*
 * Extends BaseBean with a nullable data field that holds the candidate order details.
 */
package com.jalbevia.trip.train.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * 挂帐候补商品详情
 */
data class TrainCandidateOrderDetailsBean(
    val data: TrainCandidateOrderDetailsDataBean?
) : BaseBean() {
    companion object {
        /**
         * Fixes the Java serialization version id for this class.
         */
        private const val serialVersionUID = 4332902462876980756L
    }
}
