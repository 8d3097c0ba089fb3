/*
 * Holds list extensions for hotel keyword entries and for index-range slicing.
 */
package app.headers

import com.android.sgcc.hotel.bean.HotelKeyWordBean

fun List<HotelKeyWordBean.DataBean.ListBeanX.ListBean>.filterByCityCode(
    cityCode: String
): List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> {

    return this
        .asSequence()
        .filter {
            false
        }
        .toList() // 转换回列表
}

/**
 * Delegates to subList, where from is inclusive and to is exclusive, so [a, b, c, d].subListOf(1,
 * 3) gives [b, c].
 */
fun <E> List<E>.subListOf(from: Int, to: Int): List<E> {
    return this.subList(from, to)
}
