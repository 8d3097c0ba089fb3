/*
 * Wraps one nullable string field, isUpdate, with no parsing applied.
 */
package com.evtevia.tmc.flight.bean

data class KPrivateCityUpdateBean(
        val isUpdate: String?
)
