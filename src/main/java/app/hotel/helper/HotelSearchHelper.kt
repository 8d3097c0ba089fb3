/*
 * Turns a keyword into landmark entries limited to one city. searchLandmark starts an asynchronous
 * input-tips query, and its listener hands the raw tips to handleInputtips. That method loads the
 * region list on an IO coroutine tied to the activity lifecycle, finds the area for the city code
 * and filters the tips against it. It then maps each kept tip to a fuzzy-matching list bean and
 * delivers the list on the main thread. The region list comes from the JSON that CityListSaver
 * stores under CityList_Hotel, and a bundled asset is used when nothing is stored.
 */
package app.hotel.helper

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import callback.LandmarkCallback
import cn.renrevan.api.services.help.Inputtips
import cn.renrevan.api.services.help.InputtipsQuery
import cn.renrevan.api.services.help.Tip
import com.android.sgcc.hotel.bean.DBRegionBean
import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean
import com.google.gson.reflect.TypeToken
import app.json.printStackTraceIfDebug
import app.ext.readAssetText
import json.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.SpStore
import app.util2.JsonUtils
import app.util.Logger

object HotelSearchHelper {

    @JvmStatic
    fun searchLandmark(activity: AppCompatActivity, key: String?, cityCode: String,
                       onExternalLandmarkCallback: LandmarkCallback) {
        Logger.logDebug("HotelSearchHelper", "key = $key, cityCode = $cityCode")
        // An empty or null key or city code returns without a query, so the callback is never
        // invoked.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(cityCode)) {
            val inputtipsQuery = InputtipsQuery(key, cityCode)
            inputtipsQuery.cityLimit = true
            val inputTips = Inputtips(activity, inputtipsQuery)
            inputTips.setInputtipsListener { tipList, rCode ->
                handleInputtips(activity, cityCode, onExternalLandmarkCallback, tipList, rCode)
            }
            inputTips.requestInputtipsAsyn()
        }
    }

    private fun handleInputtips(
        activity: AppCompatActivity, cityCode: String, onExternalLandmarkCallback: LandmarkCallback,
        tipList: MutableList<Tip>?, rCode: Int
    ) {
        // 正确返回
        if (10000 != rCode) {
            // Any result code other than 10000 drops the tips and never calls the callback.
            return
        }
        val tipList1 = tipList ?: emptyList()
        activity.lifecycleScope.launch {
            // 获取城市列表数据
            withContext(Dispatchers.IO) {
                // 获取城市列表
                val cityList: List<DBRegionBean.DataBean.AreaDataBean?> =
                    loadCachedCityList(activity)
                // This is null when no area has this id; every tip is then skipped below, and an
                // empty list is still delivered.
                val matchedCity = cityList.firstOrNull {
                    it?.id == cityCode
                }
                matchedCity?.let {
                    Logger.logDebug("HotelSearchHelper", it.toString())
                }
                val list: ArrayList<String> = ArrayList()
                // For an area of level type 2, a tip must fall in one of its child areas. For
                // example, with children A and B, a tip with adcode A passes, while a tip carrying
                // the parent's own id is dropped.
                if ("2" == matchedCity?.levelType) { // 层级类型为 2 时，收集下级区域的 id
                    for (areaDataBean in cityList) {
                        if (areaDataBean?.parentId == matchedCity?.id) {
                            areaDataBean?.id?.let {
                                list.add(it)
                            }
                        }
                    }
                    Logger.logDebug("HotelSearchHelper", "idList = $list")
                }
                val landmarks = ArrayList<HotelSearchFuzzyMatchingBean.DataBean.ListBean>()
                for (tip in tipList1) {
                    Logger.logDebug(
                        "HotelSearchHelper", "tip:name = ${tip.name}, adCode = ${tip.adcode}" +
                                ", address = ${tip.address}, longitude = ${tip.postion?.longitude}" +
                                ", latitude = ${tip.postion?.latitude}"
                    )
                    // A tip without an adcode cannot be matched to any area, so it is skipped.
                    if (TextUtils.isEmpty(tip.adcode)) {
                        continue
                    }
                    if (matchedCity == null) {
                        continue
                    }
                    if ("2" == matchedCity.levelType) {
                        if (!list.contains(tip.adcode)) {
                            continue
                        }
                    } else if (matchedCity.id != cityCode) {
                        continue
                    }
                    landmarks.add(HotelSearchFuzzyMatchingBean.DataBean.ListBean().apply {
                        // A tip without a position gets 0.0 coordinates rather than being dropped.
                        longitude = tip.postion?.longitude ?: 0.0
                        latitude = tip.postion?.latitude ?: 0.0
                        landmarkAddress = tip.address
                        this.cityCode = tip.adcode
                        typeName = "地标"
                        name = tip.name
                        type = -1.toString()
                    })
                }
                // 返回数据
                withContext(Dispatchers.Main) {
                    // Switching to Main lets the callback update views; the landmarks list may be
                    // empty.
                    onExternalLandmarkCallback?.onLandmarks(landmarks)
                }
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun loadCachedCityList(context: Context): List<DBRegionBean.DataBean.AreaDataBean?> {
        return withContext(Dispatchers.IO) {
            try {
                val store = SpStore.getInstance(context)
                val json = store.getString("CityList_Hotel")
                val type = object : TypeToken<List<DBRegionBean.DataBean.AreaDataBean>>() {}.type
                // With nothing stored, the key is set to an empty string and the bundled
                // hotel_city_list.json asset is parsed instead; a null parse result becomes an
                // empty list.
                if (json.isNullOrEmpty()) {
                    store.putString("CityList_Hotel", "")
                    JsonConverter.fromJson(
                        context.readAssetText("hotel_city_list.json"), type
                    ) as List<DBRegionBean.DataBean.AreaDataBean?>? ?: emptyList()
                } else {
                    JsonUtils.fromJsonType(json, type)
                        as List<DBRegionBean.DataBean.AreaDataBean?>? ?: emptyList()
                }
            } catch (e: Exception) {
                // Any read or parse failure yields an empty list, which leaves the search with no
                // matched city.
                e.printStackTraceIfDebug()
                ArrayList()
            }
        }
    }
}
