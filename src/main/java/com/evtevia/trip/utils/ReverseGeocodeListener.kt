/*
 * Turns a reverse-geocode result into a flat map of address parts and passes it to a callback.
 * Missing fields become empty strings. A composite address is built, with special handling for the
 * four municipalities. A null result is logged and reported as an empty map.
 */
package com.evtevia.trip.utils

import app.util.Logger
import cn.renrevan.api.services.geocoder.GeocodeResult
import cn.renrevan.api.services.geocoder.GeocodeSearch
import cn.renrevan.api.services.geocoder.RegeocodeResult

class ReverseGeocodeListener(
    private val search: GeocodeSearch,
    private val block: (Map<String, String>) -> Unit
) : GeocodeSearch.OnGeocodeSearchListener {
    /**
     * 根据经纬度查询地址
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // rCode is not checked; only a null result takes the empty-map path below.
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
            val adCode = regeocodeAddress.adCode ?: ""

            var targetAddress = "" // 目标地址
            // Municipalities are detected by province name, and for them the city is left out of
            // targetAddress; e.g. province 北京市 with district 海淀区 gives country + 北京市 + 海淀区 +
            // township + street.
            val isMunicipalityCity = province.contains("北京")
                    || province.contains("天津")
                    || province.contains("上海")
                    || province.contains("重庆")
            if (!isMunicipalityCity) {
                targetAddress =
                    "$country${province}$cityName${district}$township${street}"
            } else {
                targetAddress =
                    "$country${province}${district}$township${street}"
            }
            // When the city is blank, municipalities use the province and other places use the
            // district, so cityName is empty only if both sources are.
            if (cityName.isEmpty()) {
                cityName = if (isMunicipalityCity) {
                    province
                } else {
                    district
                }
            }
            // Every key is always present, even when its value is an empty string.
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
            block.invoke(map)
        } ?: run {
            // The callback still fires with an empty map, so callers must handle missing keys.
            Logger.logError(search.TAG, "reGeocodeResult is null")
            block.invoke(emptyMap())
        }
    }

    /**
     * Forward-geocode results are ignored; SgccLocationUtil issues only reverse queries.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
    }
}
