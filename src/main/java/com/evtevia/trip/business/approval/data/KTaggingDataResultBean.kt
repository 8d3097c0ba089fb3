/*
 * Groups the two DTOs of a tagging result, and Moshi leaves either null when its key is absent.
 */
package com.evtevia.trip.business.approval.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KTaggingDataResultBean(val saveFlowtaskReimInfoDTO: KSaveFlowTaskReimInfoDTOBean? = null
      ,val flowtaskScxOrderInfoDTO: KFlowTaskScxOrderInfoDTOBean? = null
){

}
