/*
 * Persists flight city data in two key-value stores. One store holds the full city list and its
 * max date; the other holds the search history. History is read once in init into hisCityList.
 * Empty or missing entries are turned into defaults rather than parse errors.
 */
package flight.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import app.util.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtevia.tmc.flight.bean.PrivateFlightCityBean
import com.evtevia.tmc.flight.bean.PrivateFlightHistoryCityBean
import storage.KeyValueStore

class FlightCityCache(application: Application) : AndroidViewModel(application) {

    private val historyStore = KeyValueStore.open(application, "private_flight_history_city")
    private val cityStore = KeyValueStore.open(application, "cache_flight_city")

    private var hisCityList: MutableList<PrivateFlightHistoryCityBean>

    companion object {
        private const val KEY_HISTORY_CITY = "private_flight_history_city"
    }

    init {
        val jsonString = historyStore.get(KEY_HISTORY_CITY).orEmpty()
        // Gson returns null for an empty string, so a missing key or a value blanked by
        // clearHistory ends up as an empty list below.
        val historyCities: MutableList<PrivateFlightHistoryCityBean>? = Gson().fromJson(jsonString, object : TypeToken<List<PrivateFlightHistoryCityBean>>() {}.type)
        hisCityList = historyCities ?: mutableListOf()
    }

    fun getCachedCity(): PrivateFlightCityBean.DataBean? {
        val cityJson = cityStore.get("city_list").orEmpty()
        // An empty or missing entry returns null instead of being parsed.
        return if (TextUtils.isEmpty(cityJson)) null else JsonUtils.fromJson2(cityJson, PrivateFlightCityBean.DataBean::class.java)
    }

    fun getCityMaxDate(): String? {
        val maxDate = cityStore.get("city_max_date").orEmpty()
        // A missing or empty date becomes "0", so despite the nullable type this never returns
        // null.
        return if (TextUtils.isEmpty(maxDate)) "0" else maxDate
    }

    fun saveCity(bean: PrivateFlightCityBean.DataBean) {
        val json = JsonUtils.toJsonWithDefault(bean)
        cityStore.put("city_list", json)
    }

    fun clearHistory() {
        historyStore.put(KEY_HISTORY_CITY, "")
    }

    fun saveCityMaxDate(date: String?) {
        // A null date is stored as an empty string, which getCityMaxDate then reports as "0".
        cityStore.put("city_max_date", date ?: "")
    }
}
