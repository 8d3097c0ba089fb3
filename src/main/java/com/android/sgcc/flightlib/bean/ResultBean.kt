/*
 * Result holding a nullable success flag plus file path, HTTP URL and file-info id.
 */
package com.android.sgcc.flightlib.bean

data class ResultBean(
    val success: Boolean?,
    val filePath: String?,
    val httpUrl: String?,
    val fileInfoId: String?
)
