/*
 * Pairs a file info id with a URL, either of which may be null.
 */
package com.evtevia.trip.business.patrol.data

data class ImageBean(
    val fileInfoId: String?,
    val url: String?
)
