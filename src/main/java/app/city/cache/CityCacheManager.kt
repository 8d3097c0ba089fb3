/*
 * Supplies city lists for a city picker: full and prefix-searched lists from a database session
 * chosen by type, hot cities from an asset file or a cached string, and a per-user history of
 * recent picks stored as JSON in CacheManager. The history key is the session's mobile followed by
 * cacheKey, which updateCacheKey extends with a suffix per cacheType, so it must be called before
 * history is read or written to keep the lists apart. addHistory reads historyCities, merges the
 * new picks in front, caps the result at eight and writes it back through saveHistory.
 */
package app.city.cache

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltaza.fkb.saas.android.SgccApplication
import com.daltaza.fkb.saas.android.greendao.City
import com.daltaza.fkb.saas.android.greendao.CityDao.Properties
import app.ext.readAssetText
import app.util.Logger
import app.captcha.AppInitializer
import toast.CacheManager
import app.config2.UserManager
import app.util2.StringTypeUtils
import app.util2.JsonUtils

/**
 * type 0 selects the first DAO session and its query paths; any other value uses the alternate
 * queries in searchCities and allCities.
 */
class CityCacheManager(private val context: Context?, private val type: Int) {
    private val cacheStore = CacheManager.get(context)
    private val session = UserManager.getInstance(context)
    /**
     * updateCacheKey appends to this value rather than replacing it, so calling it with 1 and then
     * 5 yields cityHistoryCachenewBusinessInternationalCity.
     */
    private var cacheKey = "cityHistoryCachenew"

    // 保存城市记录到缓存中
    private fun saveHistory(list: List<City>?) {
        if (list == null) {
            return
        }

        val mobile = session.mobile2
        Logger.error("setHistoryCache$mobile$cacheKey")
        cacheStore.putString(mobile.toString() + cacheKey, Gson().toJson(list))
    }


    /**
     * A missing session yields an empty list; every query is a prefix match capped at 20 rows.
     */
    fun searchCities(name: String): List<City> {
        val daoSession = SgccApplication.getDaoSession(type)

        val result = ArrayList<City>()
        val isChinese = StringTypeUtils.detectCharType(name)

        daoSession?.let {
            // For type 0, Name or Chspell must start with the text, ordered by Level then Chspell.
            if (type == 0) {
                val qb = daoSession.queryBuilder(City::class.java)

                val orderList = arrayOf(
                    Properties.Level,
                    Properties.Chspell
                )

                result.addAll(
                    qb.whereOr(
                        Properties.Name.like("$name%"),
                        Properties.Chspell.like("$name%")
                    )
                        .orderAsc(*orderList)
                        .limit(20)
                        .list()
                )
                // The Lnitials query runs only when the first query found nothing, so its rows are
                // never mixed with Name or Chspell matches.
                if (result.size == 0) {
                    daoSession.queryBuilder(City::class.java)
                        .where(Properties.Lnitials.like("$name%"))
                        .orderAsc(*orderList)
                        .limit(20)
                        .list().let {
                            result.addAll(it)
                        }
                }
            } else {
                // Other types search Chspell when detectCharType returns 1 and Name otherwise, both
                // ordered by Chspell.
                if (isChinese == 1) {
                    val qb = daoSession.queryBuilder(City::class.java)
                    qb.where(Properties.Chspell.like("$name%"))
                        .orderAsc(Properties.Chspell)
                        .limit(20)
                        .list().let {
                            result.addAll(it)
                        }
                } else {
                    val qb = daoSession.queryBuilder(City::class.java)
                    qb.where(Properties.Name.like("$name%"))
                        .orderAsc(Properties.Chspell)
                        .limit(20)
                        .list().let {
                            result.addAll(it)
                        }
                }
            }
        }

        return result
    }

    /**
     * 获取所有城市数据
     */
    val allCities: List<City>
        get() {
            try {
                // With no session, databases are initialised and the lookup is retried; if it is
                // still null, the !! below throws and the catch turns that into an empty list.
                val session = SgccApplication.getDaoSession(type) ?: run {
                    AppInitializer.getInstance().initDatabases(context)
                    SgccApplication.getDaoSession(type)
                }

                //国内
                return if (type == 0) {
                    // Only rows with Level below 5 are kept, sorted by SpellHead, then Level, then
                    // Chspell.
                    session!!.queryBuilder(City::class.java)
                        .where(Properties.Level.lt(5))
                        .orderAsc(
                            Properties.SpellHead,
                            Properties.Level,
                            Properties.Chspell
                        )
                        .list()
                } else {
                    session!!.queryBuilder(City::class.java)
                        .orderAsc(
                            Properties.SpellHead,
                            Properties.Chspell
                        )
                        .list()
                }
            } catch (e: Exception) {
                Logger.error(e.message)
            }
            return ArrayList()
        }

    /**
     * 获取历史城市数据
     */
    val historyCities: List<City>?
        get() {
            val mobile = session.mobile2
            // No stored string gives an empty list; otherwise the stored JSON is parsed back into
            // City objects.
            val cacheHistoryCityList = cacheStore.getString(mobile.toString() + cacheKey) ?: return ArrayList()
            Logger.error("cacheHistoryCityList$mobile$cacheKey")
            return JsonUtils.fromJsonType(cacheHistoryCityList, object : TypeToken<List<City>>() {}.type)

        }


    /**
     * 获取热门城市 json pdt sp 数据
     */
    fun getHotCities(type: Int): List<City> {
        // 加载 json 数据
        var hotCityListText: String? = null
        // The type parameter shadows the constructor's type. The asset file is read whenever a
        // context exists, but type 0 replaces it with the cached hotCityStr even when that is
        // null, and null or empty text returns an empty list.
        if (context != null) {
            hotCityListText = context.readAssetText("internationalHotCity.json")
        }

        // 加载 pdt sp 数据
        val hotCityStringCache = cacheStore.getString("hotCityStr")
        if (type == 0) {
            hotCityListText = hotCityStringCache
        }

        return if (TextUtils.isEmpty(hotCityListText)) {
            ArrayList()
        } else {
            JsonUtils.fromJsonType(hotCityListText, object : TypeToken<List<City>>() {}.type)
        }
    }

    /**
     * 添加最近选择城市数据
     * 在历史记录中插入新城市
     */
    fun addHistory(list: List<City>?) {
        if (list == null) {
            return
        }
        val historyCities = if (this.historyCities == null) ArrayList<City>() else this.historyCities!!
        val onWorking = ArrayList<City>()
        // New cities are inserted at the front one by one, so they end up reversed: [A, B] becomes
        // [B, A].
        var i = 0
        while (i < list.size) {
            onWorking.add(0, list[i])
            i++
        }
        val j = i
        // Old history is appended only when fewer than 8 new cities arrived, walking it from index
        // 0 and skipping any whose cityCode is already present. For example, new [A, B] with
        // history [A, C, D] gives [B, A, C, D].
        if (j < 8) {
            while (onWorking.size < 8) {
                val index = i - j
                if (historyCities.isEmpty() || index < 0 || index >= historyCities.size) break
                val cityInfo = historyCities[index]
                val find = onWorking.find { input -> input.cityCode == cityInfo.cityCode }
                if (find == null) {
                    onWorking.add(cityInfo)
                }
                i++
            }
        }
        // The trim matters when 8 or more new cities are passed, since the merge loop is skipped
        // then and only the first 8 of the reversed list are kept.
        while (onWorking.size > 8) {
            onWorking.removeAt(onWorking.size - 1)
        }
        saveHistory(onWorking)
    }

    fun updateCacheKey(cacheType: Int) {
        val sb = StringBuilder()
        sb.append(cacheKey)
        sb.append(
            when (cacheType) {
                1 -> "Business"
                //国际城市缓存
                5 -> "InternationalCity"
                //所属地城市
                6 -> "BelongingPlaceCity"
                //探亲目的地
                10 -> "VisitFamilyDestination"
                //探亲中转地
                11 -> "VisitFamilyTransferLocation"
                //探亲出发城市
                12 -> "VisitFamilyStartCity"
                //商品所在地
                13 -> "ProductLocationCity"
                //未知 默认Start
                else -> "Start"
            }
        )
        cacheKey = sb.toString()
    }
}
