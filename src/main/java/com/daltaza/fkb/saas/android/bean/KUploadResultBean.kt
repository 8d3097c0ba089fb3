/*
 * Upload response with status, result and message; every field may be null.
 */
package com.daltaza.fkb.saas.android.bean

data class KUploadResultBean(
        val status: Boolean?,
        val result: ResultBean?,
        val msg: String?
)
