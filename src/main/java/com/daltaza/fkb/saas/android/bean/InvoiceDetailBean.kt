package com.daltaza.fkb.saas.android.bean

import java.io.Serializable

/**
 * Implements Serializable, so any added field must be serializable too. Every field is nullable;
 * only id starts non-null, at 0.
 */
class InvoiceDetailBean : Serializable {

    /**
     * id :
     * openingBank : 开户行
     * bankAccount : 银行账号
     * userId : userId
     * updateTime :
     * name : name
     * createTime :
     * type : 0
     * whetherDefault : 0 是否是默认发票抬头 0 否，1 是
     * dutyNumber : TAXNUM12345678
     * officeAddress : 地址
     * officePhone : PHONE1234
     */
    var id: Int? = 0
    var bankAccount: String? = null
    var createTime: String? = null
    var dutyNumber: String? = null
    var name: String? = null
    var officeAddress: String? = null
    var officePhone: String? = null
    var openingBank: String? = null
    var type: Int? = null
    var updateTime: String? = null
    var userId: String? = null
    var whetherDefault: Int? = null
}
