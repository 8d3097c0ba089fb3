/*
 * Carries a single non-null token string.
 */
package com.evtevia.tmc.flight.bean

data class KPrivateTokenBean(
        val token: String
)
