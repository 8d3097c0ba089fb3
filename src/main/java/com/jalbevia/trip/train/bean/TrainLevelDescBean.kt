/*
 * Nullable key and value strings, held as levelDesc of TrainCandidateDataBean.
 */
package com.jalbevia.trip.train.bean

data class TrainLevelDescBean(
    val key: String?,
    val value: String?
)
