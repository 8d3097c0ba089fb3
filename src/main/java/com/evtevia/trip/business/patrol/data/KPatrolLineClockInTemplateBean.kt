/*
 * Clock-in template read by Moshi: id, name, creation time, type and number, plus rule entries,
 * form components and subsidy settings built from ApplyDetailBean's nested types.
 */
package com.evtevia.trip.business.patrol.data

import com.squareup.moshi.JsonClass
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

/**
 * Every field is nullable, so absent keys parse to null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class KPatrolLineClockInTemplateBean(
    val id: Int?,
    val name: String?,
    val createtime: Long?,
    val type: String?,
    val no: String?,
    val reasonapply: Int?,
    val ruleInfoList: List<KPatrolLineRuleInfoBean>?,
    val dtComponentList: List<ApplyDetailBean.DataBean.DtComponentListBean>?,
    val orgSettingSubsidyVoList: List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean>?
)
