package store

import com.evtevia.tmc.flight.bean.SimpleCityBean

/**
 * The cities of the private-flight query page: the current departure city (reset by location or
 * to the default) and the cities the user picked, newest first. PassengerCityCache shows both as
 * the picker's "当前/历史" section and saves the picked ones.
 */
class CityRepository private constructor() {

    var currentCity: SimpleCityBean? = null
        private set

    val historyCities = ArrayList<SimpleCityBean>()

    /** The current departure city is now city. */
    fun replaceCity(city: SimpleCityBean) {
        currentCity = city
    }

    /** A picked city goes first in the history; a city already there moves up. */
    fun addCity(city: SimpleCityBean) {
        historyCities.remove(city)
        historyCities.add(0, city)
        while (historyCities.size > MAX_HISTORY) {
            historyCities.removeAt(historyCities.size - 1)
        }
    }

    companion object {
        private const val MAX_HISTORY = 10
        private val instance = CityRepository()

        /** The one repository of the app, so the history outlives the page. */
        @JvmStatic
        fun create(): CityRepository = instance
    }
}
