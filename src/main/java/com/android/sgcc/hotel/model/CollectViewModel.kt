package com.android.sgcc.hotel.model

import adapter.ClientFactory
import androidx.lifecycle.ViewModel
import app.callback.ResultListener
import app.headers.RequestHeaders
import callback.SimpleResponseCallback
import com.android.sgcc.hotel.bean.CityData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import hotel.common.EnvironmentConfig

/**
 * The collected-hotels screen's model; the screen builds one per instance and hands it out through
 * its companion. It reads the user's collected hotels, city by city, and filters them by city.
 */
class CollectViewModel : ViewModel() {

    /** The user's collected hotels by city: listener.onSuccess2 gets the cities (a List of CityData) as 1. */
    fun loadCollectedHotels(listener: ResultListener) {
        ClientFactory.getInstance().createStandardClientB().setId(1)
            .setUrl(EnvironmentConfig.hotelUrl("api/collect/queryCollectList"))
            .setHeader(RequestHeaders.getInstance().headers)
            .setContent("{}")
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(data: String, id: Int) {
                    val list = JsonParser.parseString(data).asJsonObject.getAsJsonObject("data")?.get("list")
                    val cities: MutableList<CityData> = if (list == null || list.isJsonNull) mutableListOf()
                        else Gson().fromJson(list, object : TypeToken<MutableList<CityData>>() {}.type)
                    listener.onSuccess2(cities, id)
                }

                override fun onError(e: Exception?, id: Int, msg: String?) {
                    listener.onFailure2(id)
                }
            })
    }

    /** The cities whose names are chosen; every city when none is. */
    fun filterByCities(cities: MutableList<CityData>, chosen: List<String?>): MutableList<CityData> =
        if (chosen.isEmpty()) cities else cities.filter { it.cityName in chosen }.toMutableList()
}
