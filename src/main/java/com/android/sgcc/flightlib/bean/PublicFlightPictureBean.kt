/*
 * Mutable record of one picture or file: URL, local and compressed paths, ids, status, type, name
 * and delete permission, all defaulted so it can be built empty.
 */
package com.android.sgcc.flightlib.bean

/**
 * Because progress is declared in the body, equals, hashCode, copy and toString ignore it.
 */
data class PublicFlightPictureBean(
    var url: String? = null,
    var path: String? = null,
    var id: Int = 0,
    var status: Int = 0,
    var compressPath: String? = null,
    var upId: String? = null,
    var fileType: Int = 0,
    var isCanDelete: Boolean = true,
    var fileName: String? = null,
) {
    /** Upload progress, a fraction from 0 to 1. */
    var progress: Float = 0f
}
