/*
 * Pairs one meeting's info with its list of individual labor wage person entries.
 */
package com.daltaza.fkb.saas.android.bean

data class ExpertFeeBean(var bizMeetInfo: BizMeetInfo, var individLaborWagePersonInfos: MutableList<IndividLaborWagePersonInfo>)
