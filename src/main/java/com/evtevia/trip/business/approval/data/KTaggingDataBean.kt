/*
 * Response wrapper: a missing status becomes false, and a missing msg or result becomes null.
 */
package com.evtevia.trip.business.approval.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KTaggingDataBean(val status:Boolean? = false,val msg:String? = null,val result: KTaggingDataResultBean? = null){
}
