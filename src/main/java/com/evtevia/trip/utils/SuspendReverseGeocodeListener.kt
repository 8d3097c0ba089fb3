/*
 * Performs the same address extraction as ReverseGeocodeListener, but delivers the map by resuming
 * a suspended coroutine instead of calling a callback. Each callback resumes the continuation
 * once, with the map or, for a null result, with an empty map and no log entry.
 */
package com.evtevia.trip.utils

import cn.renrevan.api.services.geocoder.GeocodeResult
import cn.renrevan.api.services.geocoder.GeocodeSearch
import cn.renrevan.api.services.geocoder.RegeocodeResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SuspendReverseGeocodeListener(
    private val continuation: Continuation<Map<String, String>>
) : GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Fields missing from the result become empty strings, so the caller gets every key whenever
     * the result is non-null.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        result?.let { reGeocodeResult ->
            val regeocodeAddress = reGeocodeResult.regeocodeAddress
            val country = regeocodeAddress.country ?: ""
            val province = regeocodeAddress.province ?: ""
            var cityName = regeocodeAddress.city ?: ""
            val cityCode = regeocodeAddress.citycode ?: ""
            val district = regeocodeAddress.district ?: ""
            val township = regeocodeAddress.township ?: ""
            val streetNumber = regeocodeAddress.streetNumber
            val street = streetNumber.street ?: ""
            val number = streetNumber.number ?: ""
            val formatAddress = regeocodeAddress.formatAddress ?: ""
            var targetAddress = ""
            // The four municipality province names decide whether the city part is dropped from
            // targetAddress.
            val isMunicipalityCity = province.contains("北京")
                    || province.contains("天津")
                    || province.contains("上海")
                    || province.contains("重庆")
            if (!isMunicipalityCity) {
                targetAddress =
                    "$country${province}$cityName${district}$township${street}"
            } else {
                targetAddress = "$country${province}${district}$township${street}"
            }
            // A blank city falls back to the province for municipalities and to the district
            // otherwise; e.g. province 重庆市 with an empty city yields cityName 重庆市.
            if (cityName.isEmpty()) {
                cityName = if (isMunicipalityCity) {
                    province
                } else {
                    district
                }
            }
            // Read through result again; this is the same regeocodeAddress used above.
            val adCode = result.regeocodeAddress.adCode ?: ""
            val map = mapOf(
                Pair("country", country), // 国家
                Pair("province", province), // 省份
                Pair("cityName", cityName), // 城市
                Pair("cityCode", cityCode), // 城市编码code
                Pair("district", district), // 城区
                Pair("township", township), // 乡镇
                Pair("street", street), // 街道
                Pair("streetNumber", number), // 街道编号
                Pair("targetAddress", targetAddress), // 拼接全量地址
                Pair("formatAddress", formatAddress), // 格式化后的完整地址
                Pair("adCode", adCode) // 行政区编码
            )
            continuation.resume(map)
        } ?: run {
            // A null result resumes with an empty map instead of throwing, so the suspended caller
            // still continues on this path.
            continuation.resume(emptyMap())
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }
}
