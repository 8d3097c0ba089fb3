/*
 * Wraps one CityBean in a single-element list of CommonCityBean.
 */
package city

import com.android.sgcc.flightlib.bean.CityBean
import com.jalbevia.trip.common.bean.city.CommonCityBean

fun CityBean.toCityList(): List<CommonCityBean> {
    return mutableListOf(this)
}
