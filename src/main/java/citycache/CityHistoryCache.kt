/*
 * Looks up cities in a database session chosen by type, loads hot cities from a cached string or a
 * bundled asset, and keeps a per-user list of recently picked cities as JSON in CacheManager. The
 * history key is the user's mobile2 value followed by cacheKeySuffix, so updateCacheKey has to run
 * before history is read or written for a given screen. addHistory reads the stored list, puts the
 * new cities in front, skips entries whose cityCode repeats and keeps at most eight before saving.
 */
package citycache

import android.content.Context
import android.text.TextUtils
import app.captcha.AppInitializer
import app.ext.readAssetText
import app.user.UserManager
import app.util.LogUtils2
import app.util2.JsonUtils
import app.util2.StringTypeUtils
import com.google.gson.Gson
import com.daltaza.fkb.saas.android.SgccApplication
import com.daltaza.fkb.saas.android.greendao.City
import com.daltaza.fkb.saas.android.greendao.CityDao
import toast.CacheManager
import java.util.ArrayList

class CityHistoryCache(private val context: Context?, private val type: Int) {

    private val cacheManager = CacheManager.get(context)
    private val userManager = UserManager.getInstance(context)
    /**
     * 缓存的key
     */
    private var cacheKeySuffix = "cityHistoryCachenew"

    /**
     * A null list is ignored, but an empty list is still written and replaces whatever history was
     * stored under the key.
     */
    private fun saveHistoryCache(cities: List<City?>?) {
        cities ?: return
        val mobile = userManager.mobile2
        LogUtils2.logError("setHistoryCache$mobile$cacheKeySuffix")
        cacheManager.putString("$mobile$cacheKeySuffix", Gson().toJson(cities))
    }

    /**
     * Prefix search with at most 20 rows per query; returns an empty list when no session exists
     * for this type.
     */
    fun searchCities(filterStr: String): List<City?> {
        val daoSession = SgccApplication.getDaoSession(type)
        val result = mutableListOf<City?>()
        val c = StringTypeUtils.detectCharType(filterStr)
        if (daoSession == null) {
            return result
        }
        // For type 0, name or chspell prefixes match first, ordered by level and then chspell; the
        // Lnitials prefix is tried only when that query finds nothing.
        if (type == 0) {
            val cityList = daoSession.queryBuilder(City::class.java)
                .whereOr(
                    CityDao.Properties.Name.like("$filterStr%"),
                    CityDao.Properties.Chspell.like("$filterStr%")
                )
                .orderAsc(CityDao.Properties.Level, CityDao.Properties.Chspell).limit(20).list()
            result.addAll(cityList)
            if (result.size == 0) {
                val lnitialsList = daoSession.queryBuilder(City::class.java)
                    .where(
                        CityDao.Properties.Lnitials.like("$filterStr%")
                    )
                    .orderAsc(CityDao.Properties.Level, CityDao.Properties.Chspell).limit(20).list()
                result.addAll(lnitialsList)
            }
        } else {
            // For other types, a detectCharType result of 1 searches chspell prefixes, and any
            // other result searches name prefixes.
            if (c == 1) {
                val cityList = daoSession.queryBuilder(City::class.java)
                    .where(
                        CityDao.Properties.Chspell.like("$filterStr%")
                    )
                    .orderAsc(CityDao.Properties.Chspell).limit(20).list()
                result.addAll(cityList)
            } else {
                val cityList = daoSession.queryBuilder(City::class.java)
                    .where(
                        CityDao.Properties.Name.like("$filterStr%")
                    )
                    .orderAsc(CityDao.Properties.Chspell).limit(20).list()
                result.addAll(cityList)
            }
        }

        return result
    }

    fun getCityList(): List<City?> {
        return try {
            // initDatabases is tried once when there is no session; if the session is still null,
            // the exception that follows is caught and an empty list is returned.
            var daoSession = SgccApplication.getDaoSession(type)
            if (daoSession == null) {
                AppInitializer.getInstance().initDatabases(context)
                daoSession = SgccApplication.getDaoSession(type)
            }
            // Type 0 keeps only rows with level below 5, sorted by spell head, then level, then
            // chspell.
            if (type == 0)
                daoSession.queryBuilder(City::class.java)
                    .where(CityDao.Properties.Level.lt(5))
                    .orderAsc(CityDao.Properties.SpellHead, CityDao.Properties.Level, CityDao.Properties.Chspell)
                    .list()
            else
                daoSession.queryBuilder(City::class.java)
                    .orderAsc(CityDao.Properties.SpellHead, CityDao.Properties.Chspell)
                    .list()
        } catch (e: Exception) {
            LogUtils2.logError(e.message)
            ArrayList()
        }
    }

    fun getHistoryCities(): List<City>? {
        val mobile = userManager.mobile2
        val cityListStr = cacheManager.getString("$mobile$cacheKeySuffix")
        // Nothing stored gives an empty list; otherwise the result is whatever JsonUtils parses
        // from the stored text.
        val cityList = cityListStr ?: return ArrayList()
        LogUtils2.logError("cacheHistoryCityList$mobile$cacheKeySuffix")
        return JsonUtils.fromJsonType(cityList, HistoryCityTypeToken().type)
    }

    /**
     * This parameter shadows the constructor's type. For 0 the cached "hotCityStr" replaces the
     * asset text; missing or empty text yields an empty list.
     */
    fun getHotCities(type: Int): List<City?> {
        var cityListStr: String? = context?.readAssetText("internationalHotCity.json")
        val hotCityStr = cacheManager.getString("hotCityStr")
        if (type == 0) {
            //国内热门城市直接配置
            cityListStr = hotCityStr
        }
        return if (TextUtils.isEmpty(cityListStr)) {
            ArrayList()
        } else JsonUtils.fromJsonType(cityListStr, HotCityTypeToken().type)
    }

    fun addHistory(cities: List<City>?) {
        cities ?: return
        // getHistoryCities is read twice here, so the stored value is parsed twice.
        val oldCities: List<City> = if (getHistoryCities() == null) ArrayList() else getHistoryCities()!!
        val resultCities = mutableListOf<City>()
        var index = 0
        // Inserting at index 0 reverses the input: new cities [A, B] become [B, A].
        for (tempCity in cities) {
            resultCities.add(0, tempCity)
            index++
        }
        if (index < 8) {
            if (oldCities.isNotEmpty()) {
                val start = 0
                var end: Int = start + index
                // end - index steps through oldCities from 0. Example: with 2 new cities and 10
                // old ones, one sharing a code, old entries are appended in order, skipping the
                // duplicate, until the list holds 8.
                while (end - index < oldCities.size && resultCities.size < 8) {
                    val cache: City = oldCities[end - index]
                    var findIndex = 0
                    for (temp in resultCities) {
                        if (temp.cityCode == cache.cityCode) {
                            break
                        }
                        findIndex++
                    }
                    // findIndex reaches the size only when no existing entry had the same
                    // cityCode.
                    if (findIndex == resultCities.size) {
                        resultCities.add(cache)
                    }
                    end++
                }
            }
        }
        // Trims only when more than eight new cities were passed, because the merge above is
        // skipped in that case.
        while (resultCities.size > 8) {
            resultCities.removeAt(resultCities.size - 1)
        }
        saveHistoryCache(resultCities)
    }

    /**
     * Any position not listed appends "Start".
     */
    fun updateCacheKey(position: Int) {
        cacheKeySuffix += when (position) {
            1 -> "Business"
            6 -> "BelongingPlaceCity"
            13 -> "ProductLocationCity"
            5 -> "InternationalCity"
            12 -> "VisitFamilyStartCity"
            10 -> "VisitFamilyDestination"
            11 -> "VisitFamilyTransferLocation"
            else -> "Start"
        }
    }
}
