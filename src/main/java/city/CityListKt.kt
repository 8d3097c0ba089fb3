package city

import com.android.sgcc.flightlib.bean.CityBean
import com.jalbevia.trip.common.bean.city.CommonCityBean

/**
 * 转换城市
 * 将机票的城市转换成通用城市列表
 * @receiver  com.android.sgcc.flightlib.bean.CityBean
 * @return 只含该城市的 CommonCityBean 列表
 */
fun CityBean.toCityList(): List<CommonCityBean> =
    arrayListOf(this)
