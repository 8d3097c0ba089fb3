/*
 * Keeps flight city data in two CacheManager stores: one holds recent-city history and the other
 * holds the city list and its max-date marker. History is parsed from JSON once at construction,
 * while the city list and date are read or written on each call.
 */
package rd

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel

import app.util2.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtevia.tmc.flight.bean.PrivateFlightCityBean
import com.evtevia.tmc.flight.bean.PrivateFlightHistoryCityBean
import toast.CacheManager

class PrivateFlightCityCache(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val KEY_HISTORY = "private_flight_history_city"
        private const val KEY_CITY_LIST = "city_list"
        private const val KEY_CITY_MAX_DATA = "city_max_date"
    }

    private val historyStore = CacheManager.get(application, KEY_HISTORY)

    private val cityStore = CacheManager.get(application, "cache_flight_city")

    private var historyCities: List<PrivateFlightHistoryCityBean> = mutableListOf()

    init {
        // A missing entry becomes an empty string, and Gson returns null for empty input, so the
        // elvis fallback yields an empty list.
        val cached = historyStore.getAsString(KEY_HISTORY).orEmpty()
        val type = object : TypeToken<List<PrivateFlightHistoryCityBean>>() {}.type
        historyCities = Gson().fromJson<List<PrivateFlightHistoryCityBean>>(cached, type)
            ?: mutableListOf()
    }


    fun getCityList(): PrivateFlightCityBean.DataBean? {
        val json = cityStore.getAsString(KEY_CITY_LIST).orEmpty()
        // An empty stored value returns null without calling the JSON parser.
        return if (TextUtils.isEmpty(json)) null
        else JsonUtils.fromJson3<PrivateFlightCityBean.DataBean>(json, PrivateFlightCityBean.DataBean::class.java)
    }

    fun getCityMaxDate(): String {
        val value = cityStore.getAsString(KEY_CITY_MAX_DATA).orEmpty()
        // A missing or empty date comes back as "0".
        return if (TextUtils.isEmpty(value)) "0" else value
    }

    fun saveCityList(bean: PrivateFlightCityBean.DataBean) {
        cityStore.put(KEY_CITY_LIST, JsonUtils.toJson3(bean))
    }

    fun clearHistory() {
        // The empty string written here is read back as an empty list on the next construction,
        // but historyCities in memory keeps its current contents.
        historyStore.put(KEY_HISTORY, "")
    }

    fun saveCityMaxDate(maxDate: String?) {
        // A null date is saved as an empty string, which getCityMaxDate then returns as "0".
        cityStore.put(KEY_CITY_MAX_DATA, maxDate.orEmpty())
    }
}
