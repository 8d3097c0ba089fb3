/*
 * Mutable record for one picture or file attachment: remote url, local path and compressPath, ids,
 * status, fileType, a display name, and whether deletion is allowed (true by default).
 */
package com.evtevia.tmc.flight.bean

data class PrivateFlightPictureBean(var url: String? = null
                             , var path: String? = null
                             , var id: Int = 0
                             , var status: Int = 0
                             , var compressPath: String? = null
                             , var upId: String? = null
                             , var fileType: Int = 0
                             , var isCanDelete: Boolean = true
                             , var fileName: String? = null)
