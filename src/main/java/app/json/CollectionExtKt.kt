@file:JvmName("CollectionExtKt")

/*
 * Extension helpers over app bean lists. They look up items by a key, gather city names, check
 * picture status codes and remove duplicate payment items. Each works on the list's current
 * contents and keeps no state between calls. The nullable-receiver variants return an empty list
 * for null or empty input.
 */
package app.json

import com.daltaza.fkb.saas.android.bean.ActType
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.PaymentItemBean
import com.daltaza.fkb.saas.android.bean.PicBean
import com.daltaza.fkb.saas.android.bean.SubsidyTripBean

/**
 * 字符串数组转List
 */
fun asStringList(array: Array<String>): List<String> {
    return array.asList()
}

/**
 * List<ActType> 扩展
 * 根据userId查找ActType
 */
fun List<ActType>.findActTypeByUserId(key: String?): ActType? {
    if (key.isNullOrEmpty()) {
        return null
    }
    // A non-empty key that is not a whole number makes toLong throw NumberFormatException; it is
    // not caught here.
    return this.firstOrNull { it.userId == key.toLong() }
}

/**
 * List<TripCitiesBean>? 扩展
 * 获取城市名称列表
 */
fun List<SubsidyTripBean.DataBean.TripCitiesBean>?.getCityNames(): List<String> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }
    // Entries with a null or empty cityName are dropped, so the result can be shorter than the
    // input list.
    return this.filter { !it.cityName.isNullOrEmpty() }
        .map { it.cityName }
}

/**
 * List<PicBean> 扩展
 * 是否存在 status == 2 的图片
 */
fun List<PicBean>.hasUploadedPic(): Boolean {
    return this.any { it.status == 2 }
}

/**
 * List<PicBean> 扩展
 * 是否存在 status == 0 的图片
 */
fun List<PicBean>.hasPendingPic(): Boolean {
    return this.any { it.status == 0 }
}

/**
 * List<DtComponentListBean> 扩展
 * 根据componentId查找组件索引
 */
fun List<ApplyDetailBean.DataBean.DtComponentListBean>.indexOfComponentId(componentId: Int): Int {
    // This finds the first component with a matching componentId and then its position, and
    // returns -1 when none matches.
    return this.findComponentById(componentId)?.let { 
        this.indexOf(it) 
    } ?: -1
}

/**
 * List<DtComponentListBean> 扩展
 * 根据componentId查找组件
 */
fun List<ApplyDetailBean.DataBean.DtComponentListBean>.findComponentById(
    componentId: Int
): ApplyDetailBean.DataBean.DtComponentListBean? {
    return this.firstOrNull { it.componentId == componentId }
}

/**
 * List<PaymentItemBean> 扩展
 * 根据recordId去重
 */
fun List<PaymentItemBean>?.distinctByRecordId(): List<PaymentItemBean> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }
    val hashMap = HashMap<String, PaymentItemBean>()
    // When entries share a recordId, the later one overwrites the earlier one. HashMap values do
    // not follow input order, so [A(r1), B(r2), C(r1)] yields C and B in no set order.
    this.forEach { hashMap[it.recordId] = it }
    return hashMap.values.toList()
}
