/*
 * Extension helpers: filterByCityCode keeps only entries whose cityCode equals the argument; slice
 * returns the subList view from `from` inclusive to `to` exclusive.
 */
package app.hotel.helper

import com.android.sgcc.hotel.bean.HotelKeyWordBean

fun List<HotelKeyWordBean.DataBean.ListBeanX.ListBean>.filterByCityCode(
    cityCode: String,
): List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> {
    return asSequence().filter { it.cityCode == cityCode }.toList()
}

inline fun <E> List<E>.slice(from: Int, to: Int): List<E> {
    return subList(from, to)
}
