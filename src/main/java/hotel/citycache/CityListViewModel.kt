/*
 * Loads the hotel city list off the main thread and publishes it through LiveData. The JSON is
 * read from the cache store under a key. When that entry is empty or not valid JSON, the cache
 * entry is blanked and a bundled asset file is parsed instead. Any exception during reading or
 * parsing publishes an empty list.
 */
package hotel.citycache

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.json.printStackTraceIfDebug
import app.json.readAssetText
import toast.CacheManager
import com.android.sgcc.hotel.bean.DBRegionBean
import com.google.gson.reflect.TypeToken
import app.util2.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CityListViewModel : ViewModel() {
    private val mutableCities = MutableLiveData<List<DBRegionBean.DataBean.AreaDataBean>>()
    val cities: LiveData<List<DBRegionBean.DataBean.AreaDataBean>> = mutableCities
    fun loadCityCache(context: Context) {
        readCityCache(context)
    }
    fun readCityCache(context: Context, cacheKey: String = "CityList_Hotel") {
        viewModelScope.launch(Dispatchers.IO) {
            val cityList = try {
                val cache = CacheManager.getInstance(context)
                var json: String? = cache.getString(cacheKey)
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds AreaDataBean objects rather than maps.
                val type = object : TypeToken<List<DBRegionBean.DataBean.AreaDataBean>>() {}.type
                if (TextUtils.isEmpty(json) || !JsonUtils.isJsonValid(json)) {
                    cache.put(cacheKey, "")
                    json = context.readAssetText("hotel_city_list.json") // 从assets获取数据
                }
                JsonUtils.fromJsonType<MutableList<DBRegionBean.DataBean.AreaDataBean>>(json, type)
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                mutableListOf()
            }
            // postValue is required because this runs on an IO thread, and setValue may only be
            // called on the main thread.
            mutableCities.postValue(cityList)
        }
    }
}
