package com.daltaza.fkb.saas.android.bean

import java.io.Serializable

/**
 * <pre>
 * desc   : 邮寄地址信息
 *</pre>
 */
class AddressDetailBean : Serializable {
    /**
     * id
     */
    var id = 0
    /**
     * 邮寄人员
     */
    var consignee: String? = null
    /**
     * 联系电话
     */
    var phone: String? = null
    /**
     * 地区id
     */
    var cityCode: String? = null
    /**
     * 地区名称
     */
    var cityName: String? = null
    /**
     * 详细地址
     */
    var detailedAddress: String? = null
    /**
     * 创建时间
     */
    var createTime: String? = null
    /**
     * 用户id
     */
    var userId: String? = null
    /**
     * 修改时间
     */
    var updateTime: String? = null
    /**
     * 是否是默认
     */
    var whetherDefault = 0
}
