/*
 * Describes a zip file by its name, file info ID and two URLs.
 */
package com.jalbevia.trip.reimbursement.bean

data class ZipInfo(var zipName: String,
                   var zipFileInfoId: String,
                   var zipInUrl: String,
                   var zipOutUrl: String)
