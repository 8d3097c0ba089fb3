/*
 * Holds one train candidate row: date and times as Long values, train, stations, seat, price, an
 * exceeds-standard flag and a level description, all nullable.
 */
package com.jalbevia.trip.train.bean

data class TrainCandidateDataBean(
    val trainDate: Long?,
    val startTime: Long?,
    val arriveTime: Long?,
    val trainName: String?,
    val trainCode: String?,
    val departStationName: String?,
    val arriveStationName: String?,
    val seatCode: String?,
    val seatName: String?,
    val isExceedStandard: Boolean?,
    val excessiveNum: String?,
    val ticketPrice: String?,
    val travelTimeStr: String?,
    val startTrainDate: String?,
    val levelDesc: TrainLevelDescBean?
)
