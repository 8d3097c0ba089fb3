/*
 * Lookup, filtering and deduplication helpers over bean lists, plus an array-to-list wrapper; none
 * of them modify the list they are called on.
 */
@file:JvmName("BeanListExtensionsKt")

package app.ext

import android.text.TextUtils
import com.daltaza.fkb.saas.android.bean.ActType
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.PaymentItemBean
import com.daltaza.fkb.saas.android.bean.PicBean
import com.daltaza.fkb.saas.android.bean.SubsidyTripBean

fun List<ActType>.findActByUserId(key: String?): ActType? {
    if (key.isNullOrEmpty()) {
        return null
    }
    // A key that is not a number makes toLong throw NumberFormatException, but only if the list
    // has at least one element to compare against.
    return this.firstOrNull { it.userId == key?.toLong() }
}

fun List<SubsidyTripBean.DataBean.TripCitiesBean>?.getCityNames(): List<String> {
    // City names that are null or empty are dropped, e.g. ["A", "", null] gives ["A"].
    return if (isNullOrEmpty()) emptyList() else filter { !TextUtils.isEmpty(it.cityName) }.map { it.cityName }
}

/**
 * 判断集合中是否存在状态为2的图片实体类
 */
fun List<PicBean>.hasSuccessStatusPic(): Boolean {
    return any { it.status == 2 }
}

/**
 * 判断集合中是否存在状态为0的图片实体类
 */
fun List<PicBean>.hasPendingStatusPic(): Boolean {
    return any { it.status == 0 }
}

/**
 * 获取指定组件的索引值
 *
 * @receiver List<ApplyDetailBean.DataBean.DtComponentListBean>
 * @param componentId Int
 * @return Int
 */
fun List<ApplyDetailBean.DataBean.DtComponentListBean>.indexOfComponent(componentId: Int): Int {
    // Returns -1 when no component has this id.
    val component = firstOrNull { it.componentId == componentId } ?: return -1
    return indexOf(component)
}

/**
 * 根据付款项流水ID去重
 */
fun List<PaymentItemBean>?.distinctByRecordId(): List<PaymentItemBean> {
    if (isNullOrEmpty()) {
        return emptyList()
    }
    // When a recordId repeats, the last bean wins, and because HashMap has no fixed iteration
    // order, the order of the result is unspecified.
    val map = HashMap<String, PaymentItemBean>()
    for (bean in this!!) {
        map.put(bean.recordId, bean)
    }
    return map.values.toMutableList()
}

/**
 * The result is a fixed-size view backed by the array, so calling set on it writes through to the
 * array.
 */
fun asList(array: Array<String>): List<String> {
    return array.asList()
}

/**
 * 获取指定组件实体类
 *
 * @receiver List<ApplyDetailBean.DataBean.DtComponentListBean>
 * @param componentId Int
 * @return DtComponentListBean?
 */
fun List<ApplyDetailBean.DataBean.DtComponentListBean>.findComponent(componentId: Int): ApplyDetailBean.DataBean.DtComponentListBean? {
    return firstOrNull { it.componentId == componentId }
}
