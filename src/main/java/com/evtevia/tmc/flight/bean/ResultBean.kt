/*
 * Immutable record of a success flag, file path, URL and file id; every field is nullable.
 */
package com.evtevia.tmc.flight.bean

data class ResultBean(
        val success: Boolean?,
        val filePath: String?,
        val httpUrl: String?,
        val fileInfoId:String?
)
