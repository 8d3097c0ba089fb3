/*
 * Wraps the RenreVan location client and geocoder so callers can use either callbacks or coroutines.
 * All location requests share one lazily created client, configured by one option object, and the
 * latest listener is kept so it can be detached later. Reverse geocoding builds a new search for
 * each call and passes the address map to a callback or a suspended caller. As a lifecycle
 * observer, it stops and destroys the client when the owner is destroyed.
 */
package com.evtevia.trip.utils

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.renrevan.api.location.RenreVanLocation
import cn.renrevan.api.location.RenreVanLocationClient
import cn.renrevan.api.location.RenreVanLocationClientOption
import cn.renrevan.api.location.RenreVanLocationListener
import cn.renrevan.api.services.core.LatLonPoint
import cn.renrevan.api.services.geocoder.GeocodeSearch
import cn.renrevan.api.services.geocoder.RegeocodeQuery
import kotlin.coroutines.suspendCoroutine

class SgccLocationUtil(
    private val context: Context,
    isOnceLocation: Boolean,
    isNeedAddress: Boolean = true,
    isOnceLocationLatest: Boolean = false
) : DefaultLifecycleObserver {
    /**
     * Built once from the constructor flags, and every start call reapplies this same object, so
     * different flags need a new instance.
     */
    private val locationOption = RenreVanLocationClientOption().apply {
        this.isOnceLocation = isOnceLocation // 单次定位
        this.isNeedAddress = isNeedAddress  // 需要定位的地址
        this.isOnceLocationLatest = isOnceLocationLatest
        this.isMockEnable = false   // 设置是否允许模拟位置
        this.interval = 5000 // 设置连续定位模式下的定位间隔
        this.locationMode = RenreVanLocationClientOption.RenreVanLocationMode.HIGHT_ACCURACY // 设置定位模式为高精度模式
    }

    /**
     * Lazy, so the client is created only on the first getClient call, which comes after init has
     * set the host.
     */
    private val clientLazy: Lazy<RenreVanLocationClient> =
        lazy { RenreVanLocationClient(context) }
    /**
     * Holds the listener from the most recent start call so onDestroy can remove it; each start
     * call replaces it.
     */
    private var locationListener: RenreVanLocationListener? = null

    /**
     * 根据经纬度获取地址
     */
    fun reverseGeocode(
        latitude: Double,
        longitude: Double,
        block: (Map<String, String>) -> Unit
    ) {
        val latLonPoint = LatLonPoint(latitude, longitude) // 目标经纬度
        // A new GeocodeSearch per call gives each request its own listener, so concurrent lookups
        // don't share callbacks.
        val geocodeSearch = GeocodeSearch(context)
        val reGeocodeListener = // 监听返回地址信息
            ReverseGeocodeListener(geocodeSearch, block)
        geocodeSearch.setOnGeocodeSearchListener(reGeocodeListener)
        // Search radius passed to RegeocodeQuery; the coroutine variant uses the same value.
        val radius = 1000f
        val serach = RegeocodeQuery(latLonPoint, radius).apply {
            extensions = "all" // 设置返回信息范围为全部
        }
        geocodeSearch.getFromLocationAsyn(serach)
    }

    /**
     * 根据经纬度获取地址 - 协程版本
     */
    suspend fun reverseGeocodeAwait(latitude: Double, longitude: Double): Map<String, String> {
        // Suspends until SuspendReverseGeocodeListener resumes with the address map, or with an
        // empty map when the result is null.
        return suspendCoroutine { continuation ->
            val latLonPoint = LatLonPoint(latitude, longitude) // 目标经纬度
            val geocodeSearch = GeocodeSearch(context).apply {
                setOnGeocodeSearchListener(SuspendReverseGeocodeListener(continuation))
            }
            val radius = 1000f
            val serach = RegeocodeQuery(latLonPoint, radius).apply {
                extensions = "all" // 设置返回信息范围为全部
            }
            geocodeSearch.getFromLocationAsyn(serach)
        }
    }

    /**
     * 开启定位
     */
    fun startLocation2(locationListener: RenreVanLocationListener) {
        getClient().setLocationOption(locationOption)
        this.locationListener = locationListener
        getClient().setLocationListener(locationListener)
        getClient().startLocation()
    }

    /**
     * 开启定位 - 协程版本
     */
    suspend fun locateOnce(): RenreVanLocation? {
        // Suspends until the first location callback resumes it; the returned location may be
        // null.
        return suspendCoroutine { continuation ->
            getClient().setLocationOption(locationOption)
            val listener = SuspendLocationListener(continuation) { getClient().stopLocation() }
            locationListener = listener
            getClient().setLocationListener(listener)
            getClient().startLocation()
        }
    }

    /**
     * 生命周期监听
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Stops updates, detaches the stored listener, then releases the client, in that order.
        getClient().stopLocation() // 停止定位
        locationListener?.let {
            getClient().removeLocationEngineListener(it) // 移除定位监听
        }
        getClient().onDestroy()
    }

    private fun getClient() = clientLazy.value

    /**
     * Runs after locationOption is built and sets the host on the class itself, before any client
     * exists, because the client is lazy.
     */
    init {
        RenreVanLocationClient.setHost("https://map.evtevia.com.cn")
    }

    companion object
}
