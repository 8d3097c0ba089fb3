/*
 * Monthly clock-in summary, with fee amounts as nullable strings and calendar entries as a
 * nullable list.
 */
package com.daltaza.fkb.saas.android.bean

class SubmitCalendarMonthVoBean {
    var allowanceFee //允许额
            : String? = null
    /**
     * Both day counts default to 0 rather than null, so an absent count reads as zero days.
     */
    var clockInDaysCount //出勤天数
            = 0
    var collectionAmount //领款金额
            : String? = null
    var companyFee //公司报销额度
            : String? = null
    var monthClockInInfos //日历信息
            : List<MonthClockInInfos>? = null
    var postClockInDaysCount //岗位补助天数
            = 0
    var selfFee //自己报销额度
            : String? = null
    var totalFee //总额度
            : String? = null
}
