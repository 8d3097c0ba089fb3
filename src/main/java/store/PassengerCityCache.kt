package store

import android.content.Context
import com.evtevia.tmc.flight.bean.PrivateFlightCityBean
import com.evtevia.tmc.flight.bean.PrivateFlightItemBean
import com.evtevia.tmc.flight.bean.SimpleCityBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.common.bean.city.CommonCityBean

/**
 * Turns the private-flight cities into the picker's rows and keeps the picked cities of
 * CityRepository in the app's preferences between runs.
 */
object PassengerCityCache {
    private const val PREFS = "private_flight_city"
    private const val KEY_HISTORY = "history"

    /** The current city, then the picked ones (read back from the preferences when none yet). */
    @JvmStatic
    fun getHistoryCityList(context: Context): List<CommonCityBean> {
        val repository = CityRepository.create()
        if (repository.historyCities.isEmpty()) {
            val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_HISTORY, null)
            if (!json.isNullOrEmpty()) {
                val saved: List<SimpleCityBean>? = runCatching<List<SimpleCityBean>?> {
                    Gson().fromJson(json, object : TypeToken<List<SimpleCityBean>>() {}.type)
                }.getOrNull()
                saved?.asReversed()?.forEach { repository.addCity(it) }
            }
        }
        val cities = ArrayList<CommonCityBean>()
        repository.currentCity?.let { cities.add(PrivateFlightItemBean(it.cityName, it.cityCode)) }
        for (city in repository.historyCities) {
            if (city == repository.currentCity) continue
            cities.add(PrivateFlightItemBean(city.cityName, city.cityCode))
        }
        return cities
    }

    /** Saves the picked cities of CityRepository. */
    @JvmStatic
    fun saveHistory(context: Context) {
        val json = Gson().toJson(CityRepository.create().historyCities)
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_HISTORY, json).apply()
    }

    /** All cities of the grouped list, each with its group's letter as prefix. */
    @JvmStatic
    fun toCommonCityList(groups: List<PrivateFlightCityBean.DataBean.CityListBean>): ArrayList<CommonCityBean> {
        val cities = ArrayList<CommonCityBean>()
        for (group in groups) {
            for (city in group.list ?: emptyList()) {
                if (city.prefix.isNullOrEmpty()) city.prefix = group.prefix
                cities.add(city)
            }
        }
        return cities
    }
}
