/*
 * Holds one login response, decoded by a Moshi-generated adapter, with every field nullable.
 */
package com.evtevia.trip.business.login.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResultBean(
     val userId: Int?,
     val token: String?,
     val code: String?,
     val msg: String?,
)
