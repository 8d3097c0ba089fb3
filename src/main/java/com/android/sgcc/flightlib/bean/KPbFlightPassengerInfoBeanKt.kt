@file:JvmName("KPbFlightPassengerInfoBeanKt")

package com.android.sgcc.flightlib.bean

/**
 * The passengers as the older ReserveEmployeeBean holds them: the contact, and each employee's
 * name and mobile (no certificate); a null employeeList stays null.
 */
fun KPbFlightPassengerInfoBean.toReserveEmployeeBean(statusCode: Int?, msg: String?) = ReserveEmployeeBean().also { bean ->
    bean.statusCode = statusCode ?: 0
    bean.msg = msg
    bean.data = ReserveEmployeeBean.DataBean().apply {
        contact = this@toReserveEmployeeBean.contact?.let { ContactBean().apply { name = it.name; mobile = it.mobile; contactNo = it.contactNo } }
        employeeList = this@toReserveEmployeeBean.employeeList?.map { ReserveEmployeeBean.DataBean.EmployeeListBean().apply { name = it.name; mobile = it.mobile } }?.toMutableList()
    }
}
