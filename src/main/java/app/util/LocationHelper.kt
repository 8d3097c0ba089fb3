/*
 * Gets device locations and turns coordinates into address fields through one location client and
 * a reverse geocoder. The constructor builds a single client option, and the lazily created client
 * applies it each time startLocation2 or locateOnce starts locating. reverseGeocode and
 * reverseGeocodeAwait each send one asynchronous reverse-geocode query with a 1000 m radius and
 * build the same eleven-key string map from the result, one through a callback and one by
 * suspending. As a DefaultLifecycleObserver, onDestroy stops the client, unregisters the last
 * stored listener and destroys the client.
 */
package app.util

import android.content.Context

import cn.renrevan.api.location.RenreVanLocation
import cn.renrevan.api.location.RenreVanLocationClient
import cn.renrevan.api.location.RenreVanLocationClientOption
import cn.renrevan.api.location.RenreVanLocationListener
import cn.renrevan.api.services.core.LatLonPoint
import cn.renrevan.api.services.geocoder.GeocodeResult
import cn.renrevan.api.services.geocoder.GeocodeSearch
import cn.renrevan.api.services.geocoder.RegeocodeQuery
import cn.renrevan.api.services.geocoder.RegeocodeResult

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The constructor flags are copied into locationOption in init and are not kept as properties, so
 * they cannot change after construction.
 */
class LocationHelper(
    private val context: Context,
    isOnceLocation: Boolean,
    isNeedAddress: Boolean = true,
    isOnceLocationLatest: Boolean = false
) :
    DefaultLifecycleObserver {

    /**
     * Built once in init and set on the client again before every start.
     */
    private val locationOption: RenreVanLocationClientOption

    /**
     * Holds the most recently registered listener, from either start method, so that onDestroy can
     * unregister it.
     */
    private var listener: RenreVanLocationListener? = null
    /**
     * Created on first access, which also includes the access in onDestroy.
     */
    private val client by lazy {
        RenreVanLocationClient(context)
    }

    companion object {}

    init {
        val option = RenreVanLocationClientOption()
        option.isOnceLocation = isOnceLocation
        option.isNeedAddress = isNeedAddress
        option.isOnceLocationLatest = isOnceLocationLatest
        // Mock locations are turned off for every client this helper starts.
        option.isMockEnable = false
        option.interval = 5 * 1000L
        option.locationMode = RenreVanLocationClientOption.RenreVanLocationMode.HIGHT_ACCURACY
        locationOption = option
        // This is called on the class, not on the client instance, and it runs on every
        // construction.
        RenreVanLocationClient.setHost("https://map.evtevia.com.cn")
    }

    /**
     * Sends a query and returns at once. block runs later from the geocoder's callback with the
     * address map, or with an empty map when the result is null. rCode is not checked.
     */
    fun reverseGeocode(lat: Double, lng: Double, block: (Map<String, String>) -> Unit) {
        val reverseLatLng = LatLonPoint(lat, lng)
        val geocode = GeocodeSearch(context)
        // 设置逆地理编码监听器，以接收逆地理编码结果回调。
        geocode.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            // Left empty because this helper only sends reverse-geocode queries.
            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

            }

            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                // Calls block with an empty map, so the caller always receives one callback per
                // query.
                if (regeocodeResult == null) {
                    LogUtils2.logLongError(geocode.TAG, "reGeocodeResult is null")
                    block(emptyMap())
                    return
                }
                val regeocodeAddress = regeocodeResult.regeocodeAddress

                // Each field falls back to an empty string, so every map value is non-null and the
                // concatenations below never contain "null".
                var country: String = regeocodeAddress.country ?: ""
                val province: String = regeocodeAddress.province ?: ""
                var cityName: String = regeocodeAddress.city ?: ""
                val cityCode: String = regeocodeAddress.citycode ?: ""
                val district: String = regeocodeAddress.district ?: ""
                val township: String = regeocodeAddress.township ?: ""

                val streetNumber = regeocodeAddress.streetNumber
                val street: String = streetNumber.street ?: ""
                val number: String = streetNumber.number ?: ""
                val formatAddress = regeocodeAddress.formatAddress ?: ""
                val adCode = regeocodeAddress.adCode ?: ""

                // 是否为直辖市
                val isMunicipality = province.contains("北京") ||
                        province.contains("天津") ||
                        province.contains("上海") ||
                        province.contains("重庆")

                // The parts are joined with no separators, and the city is left out for
                // municipalities. With country A, province P, city C, district D, township T and
                // street S, the result is APCDTS in the general case and APDTS for a municipality.
                // It is computed before the cityName fallback, so the fallback never appears in
                // it.
                val targetAddress: String = if (isMunicipality) {
                    // 直辖市,省 (cityName为空，补充省)
                    country + province + district + township + street
                } else {
                    // 非直辖市,市 （cityName为空，补充区）
                    country + province + cityName + district + township + street
                }
                // An empty city name is replaced by the province for a municipality and by the
                // district otherwise. For example, city "" with district D gives cityName D.
                if (cityName.isEmpty()) {
                    cityName = if (isMunicipality) province else district
                }

                // The streetNumber key holds only the house number. The street name is stored
                // separately under street.
                val map = mapOf<String, String>(
                    "country" to country,
                    "province" to province,
                    "cityName" to cityName,
                    "cityCode" to cityCode,
                    "district" to district,
                    "township" to township,
                    "street" to street,
                    "streetNumber" to number,
                    "targetAddress" to targetAddress,
                    "formatAddress" to formatAddress,
                    "adCode" to adCode
                )
                block(map)
            }

        })
        // 第一个参数表示经纬度，第二个参数表示范围(米)
        val query = RegeocodeQuery(reverseLatLng, 1000f)
        query.extensions = "all"
        //异步接口，通过将 RegeocodeQuery 对象作为参数传入获取经纬度坐标的地址信息
        geocode.getFromLocationAsyn(query)
    }

    /**
     * Builds the same map as reverseGeocode but suspends until the callback arrives. A null result
     * resumes with an empty map and is not logged. suspendCoroutine does not react to
     * cancellation, so the caller waits until the geocoder calls back.
     */
    suspend fun reverseGeocodeAwait(latitude: Double, longitude: Double): Map<String, String> {
        // 使用协程挂起，等待异步操作完成
        return suspendCoroutine { continuation ->
            val reverseLatLng = LatLonPoint(latitude, longitude)
            val geocode = GeocodeSearch(context)
            // 设置逆地理编码监听器，以接收逆地理编码结果回调。
            geocode.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
                }

                override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                    if (regeocodeResult == null) {
                        continuation.resume(emptyMap())
                        return
                    }
                    val regeocodeAddress = regeocodeResult.regeocodeAddress
                    val country: String = regeocodeAddress.country ?: ""
                    val province: String = regeocodeAddress.province ?: ""
                    var cityName: String = regeocodeAddress.city ?: ""
                    val cityCode: String = regeocodeAddress.citycode ?: ""
                    val district: String = regeocodeAddress.district ?: ""
                    val township: String = regeocodeAddress.township ?: ""
                    val streetNumber = regeocodeAddress.streetNumber
                    val street: String = streetNumber.street ?: ""
                    val number: String = streetNumber.number ?: ""
                    val formatAddress = regeocodeAddress.formatAddress ?: ""

                    // 是否为直辖市
                    val isMunicipality = province.contains("北京") ||
                            province.contains("天津") ||
                            province.contains("上海") ||
                            province.contains("重庆")

                    val targetAddress: String = if (isMunicipality) {
                        // 直辖市,省 (cityName为空，补充省)
                        country + province + district + township + street
                    } else {
                        // 非直辖市,市 （cityName为空，补充区）
                        country + province + cityName + district + township + street
                    }
                    if (cityName.isEmpty()) {
                        cityName = if (isMunicipality) province else district
                    }
                    // Read from regeocodeResult again instead of through the regeocodeAddress
                    // local. The value is the same.
                    val adCode = regeocodeResult.regeocodeAddress.adCode ?: ""

                    val map = mapOf<String, String>(
                        "country" to country,
                        "province" to province,
                        "cityName" to cityName,
                        "cityCode" to cityCode,
                        "district" to district,
                        "township" to township,
                        "street" to street,
                        "streetNumber" to number,
                        "targetAddress" to targetAddress,
                        "formatAddress" to formatAddress,
                        "adCode" to adCode
                    )
                    // Resumes once per query, because each GeocodeSearch here sends a single
                    // query.
                    continuation.resume(map)
                }

            })
            // 第一个参数表示经纬度，第二个参数表示范围(米)
            val query = RegeocodeQuery(reverseLatLng, 1000f)
            query.extensions = "all"
            //异步接口，通过将 RegeocodeQuery 对象作为参数传入获取经纬度坐标的地址信息
            geocode.getFromLocationAsyn(query)
        }
    }

    /**
     * Reports go directly to the caller's listener. Locating continues until the caller stops it
     * or onDestroy runs.
     */
    fun startLocation2(locationListener: RenreVanLocationListener) {
        client.setLocationOption(locationOption)
        this.listener = locationListener
        client.setLocationListener(locationListener)
        //启动定位
        client.startLocation()
    }

    /**
     * Hands the first reported location, possibly null, to the waiting coroutine and stops the
     * client; later reports are ignored.
     */
    private inner class LocationContinuationListener(
        private val continuation: Continuation<RenreVanLocation?>
    ) : RenreVanLocationListener {
        /**
         * Guards the continuation, which may be resumed only once. Resuming it a second time
         * throws IllegalStateException.
         */
        private var resumed = false

        override fun onLocationChanged(location: RenreVanLocation?) {
            if (resumed) return
            resumed = true
            // Stops the client before resuming, so that no further reports arrive for this
            // request.
            client.stopLocation()
            continuation.resume(location)
        }
    }

    /**
     * Suspends until the first report arrives and returns that location, which may be null.
     * Overwriting listener means onDestroy unregisters this listener and not one set earlier by
     * startLocation2.
     */
    suspend fun locateOnce(): RenreVanLocation? {
        return suspendCoroutine { continuation ->
            client.setLocationOption(locationOption)
            this.listener = LocationContinuationListener(continuation)
            client.setLocationListener(listener)
            //启动定位
            client.startLocation()
        }
    }

    /**
     * Stops locating first, then unregisters the stored listener, then releases the client.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        client.stopLocation()
        listener?.let {
            client.removeLocationEngineListener(it)
        }
        client.onDestroy()
    }


}
