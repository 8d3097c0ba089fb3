/*
 * Keeps two JSON values in one named CacheManager store: the recent-search city list and the full
 * city data bean. Reads parse the stored string back with JsonUtils, and writes serialize the data
 * and replace the whole stored value. putHistory reads the list through getHistory, changes it and
 * writes it back through saveHistory.
 */
package app.flight.cache

import android.app.Application
import android.text.TextUtils
import com.android.sgcc.flightlib.bean.CityBean
import com.android.sgcc.flightlib.bean.KPbFlightCityListDataBean
import com.google.gson.reflect.TypeToken
import toast.CacheManager
import app.util.JsonUtils

/**
 * 描述: 城市缓存（包含历史搜索城市，全量城市数据）
 */
class CityHistoryCache(application: Application) {
    
    /**
     * One store, opened by name, holds both keys, so the search history and the full city data are
     * kept side by side.
     */
    private val cache: CacheManager = CacheManager.getInstance(application, "cache_flight_city")
    
    /**
     * 获取历史搜索城市
     */
    fun getHistory(): List<CityBean> {
        val cacheStr = cache.getString(KEY_HISTORY_CACHE)
        // A missing or empty string gives an empty list, and so does a parse that yields null.
        return if (TextUtils.isEmpty(cacheStr)) {
            ArrayList()
        } else {
            // The TypeToken keeps the List element type that generics erase, so Gson can build
            // CityBean items.
            val type = object : TypeToken<List<CityBean>>() {}.type
            JsonUtils.fromJsonType(cacheStr, type) ?: emptyList()
        }
    }
    
    /**
     * 保存历史搜索城市
     */
    fun saveHistory(list: List<CityBean>?) {
        val cacheStr = JsonUtils.toJsonWithDefault(list)
        cache.putString(KEY_HISTORY_CACHE, cacheStr)
    }
    
    /**
     * Puts the city into the search history at index (clamped to the list), dropping an earlier
     * entry with the same code first, and saves the list.
     */
    fun putHistory(cityCode: String?, cityName: String?, index: Int) {
        // Example: stored [A, B, C] and putHistory(B, ..., 0) filters to [A, C], then inserts at 0
        // to give [B, A, C]; index 9 is clamped to 2 instead, giving [A, C, B].
        val list = getHistory().filter { it.cityCode != cityCode }.toMutableList()
        list.add(index.coerceIn(0, list.size), CityBean().apply {
            this.cityCode = cityCode
            this.cityName = cityName
        })
        saveHistory(list)
    }

    /**
     * 获取全量城市数据
     */
    fun getCityList(): KPbFlightCityListDataBean? =
        JsonUtils.fromJson2(cache.getString(KEY_CITY_CACHE).orEmpty(), KPbFlightCityListDataBean::class.java)
    
    /**
     * 保存全量城市数据
     */
    fun saveCityList(data: KPbFlightCityListDataBean) {
        cache.putString(KEY_CITY_CACHE, JsonUtils.toJsonWithDefault(data))
    }
    
    companion object {
        private const val KEY_HISTORY_CACHE = "history_citynew"
        private const val KEY_CITY_CACHE = "all_citynew"
    }
}
