@file:JvmName("KPbFlightPassengerInfoBeanKt")

package com.android.sgcc.flightlib.bean

/**
 * certificateNo is always null here, and a null employeeList stays null.
 */
fun KPbFlightPassengerInfoBean.toReserveEmployeeBean(statusCode:Int?, msg:String?)=ReserveEmployeeBean(statusCode = statusCode,msg = msg,contact = contact,employeeList = employeeList?.map { bean->ReserveEmployeeItemBean(
    employeeName = bean.name,
    certificateNo = null,
    mobile = bean.mobile
) }?.toMutableList())
