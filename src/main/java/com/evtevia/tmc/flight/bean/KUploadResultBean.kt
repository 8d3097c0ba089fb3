/*
 * Raw upload response with nullable status, result and message, read by toOldUploadDataBean.
 */
package com.evtevia.tmc.flight.bean

data class KUploadResultBean(
        val status: Boolean?,
        val result: ResultBean?,
        val msg: String?
)
