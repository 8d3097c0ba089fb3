/*
 * Pairs an API key string with an integer send environment, both nullable.
 */
package com.evtevia.trip.user.data

data class PushKey(
    val andriodApikey: String?,
    val sendEnvironment: Int?
)
