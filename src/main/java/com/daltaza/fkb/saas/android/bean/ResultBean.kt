/*
 * Nullable fields holding a success flag, a file path, a URL and a file info id.
 */
package com.daltaza.fkb.saas.android.bean

data class ResultBean (
    val success: Boolean?,
    val filePath: String?,
    val httpUrl: String?,
    val fileInfoId: String?
    )
