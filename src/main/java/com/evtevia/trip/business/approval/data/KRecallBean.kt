/*
 * Holds a nullable status flag, a string result and a message.
 */
package com.evtevia.trip.business.approval.data

data class KRecallBean(
    val status:Boolean?,
    val result:String?,
    val msg:String?
)
