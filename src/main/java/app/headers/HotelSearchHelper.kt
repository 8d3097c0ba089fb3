/*
 * Looks up landmark suggestions for a keyword within one city and hands them to a DataCallback as
 * list beans. queryExternalLandmark starts an asynchronous Inputtips request, and its listener
 * passes the raw tips to onInputTipsResult. That method loads the city list through
 * getCacheCityList on the activity's lifecycleScope, filters the tips by area code and converts
 * the survivors. The converted list is delivered on the main thread through onLandmarkLoaded.
 */
package app.headers

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ext.ContextExtensions
import app.ext.printStackIfDebug
import app.json.JsonConverter
import app.util.JsonUtils
import app.util.LogUtils2
import callback.DataCallback
import cn.renrevan.api.services.help.Inputtips
import cn.renrevan.api.services.help.InputtipsQuery
import cn.renrevan.api.services.help.Tip
import com.android.sgcc.hotel.bean.DBRegionBean
import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.CacheManager

object HotelSearchHelper {
    /**
     * 查询外部地点
     */
    @JvmStatic
    fun queryExternalLandmark(
        activity: AppCompatActivity,
        key: String?,
        cityCode: String,
        onExternalLandmarkCallback: DataCallback,
    ) {
        LogUtils2.logDebugWithTag("HotelSearchHelper", "key = $key, cityCode = $cityCode")
        // With an empty key or city code no request is made and the callback is never called.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(cityCode)) {
            val inputtipsQuery = InputtipsQuery(key, cityCode)
            inputtipsQuery.cityLimit = true
            val inputTips = Inputtips(activity, inputtipsQuery)
            inputTips.setInputtipsListener { tipList, rCode ->
                onInputTipsResult(
                    activity,
                    cityCode,
                    onExternalLandmarkCallback,
                    tipList,
                    rCode
                )
            }
            inputTips.requestInputtipsAsyn()
        }
    }

    private fun onInputTipsResult(
        activity: AppCompatActivity,
        cityCode: String,
        onExternalLandmarkCallback: DataCallback,
        tipList: MutableList<Tip>?,
        rCode: Int
    ) {
        // Any other result code returns without calling the callback, so callers get no empty-list
        // signal on failure.
        if (10000 != rCode) {
            return
        }
        val tips = tipList ?: emptyList()
        // lifecycleScope ties the work to the activity, so destroying the activity cancels it
        // before the callback runs.
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val areaList = getCacheCityList(activity)
                val areaBean = areaList.find {
                    it?.id == cityCode
                }
                areaBean?.let {
                    LogUtils2.logDebugWithTag("HotelSearchHelper", it.toString())
                }
                val idList = arrayListOf<String>()
                // If cityCode matches no cached area, areaBean is null and every tip is skipped
                // below, so the callback receives an empty list.
                if (areaBean != null) {
                    // For an area whose levelType is "2", idList collects the ids of all areas
                    // whose parentId is that area's id; for example children "A" and "B" under
                    // cityCode "X" give idList ["A", "B"].
                    if ("2" == areaBean.levelType) {
                        areaList.forEach {
                            //相同的父节点Id下所有的城市
                            if (it?.parentId == areaBean.id) {
                                it?.id?.let { it1 -> idList.add(it1) }
                            }
                        }
                        LogUtils2.logDebugWithTag("HotelSearchHelper", "idList = $idList")
                    }
                }
                val landmarkList = arrayListOf<HotelSearchFuzzyMatchingBean.DataBean.ListBean>()
                for (tip in tips) {
                    LogUtils2.logDebugWithTag(
                        "HotelSearchHelper",
                        "tip:name = ${tip.name}, adCode = ${tip.adcode}, address = ${tip.address}, longitude = ${tip.postion?.longitude}, latitude = ${tip.postion?.latitude}"
                    )
                    if (!TextUtils.isEmpty(tip.adcode)) {
                        if (areaBean != null) {
                            // With the example above, a tip with adcode "A" is kept and one with
                            // adcode "X" is dropped; for other levels the check compares
                            // areaBean.id with cityCode, which holds because areaBean was found by
                            // that id, so every tip with a non-empty adcode is kept.
                            val result = if ("2" == areaBean.levelType) {
                                idList.contains(tip.adcode)
                            } else {
                                areaBean.id == cityCode
                            }
                            if (result) {
                                val bean = HotelSearchFuzzyMatchingBean.DataBean.ListBean()
                                // A tip without a position gets 0.0 for both coordinates instead
                                // of being dropped.
                                bean.longitude = tip.postion?.longitude?:0.0
                                bean.latitude = tip.postion?.latitude?:0.0
                                bean.landmarkAddress = tip.address
                                bean.cityCode = tip.adcode
                                bean.typeName = "地标"
                                bean.name = tip.name
                                // Type "-1" is the same value HotelDistanceCondition tests to
                                // recognise distance entries.
                                bean.type = "-1"
                                landmarkList.add(bean)
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    onExternalLandmarkCallback.onLandmarkLoaded(landmarkList)
                }
            }
        }
    }

    private suspend fun getCacheCityList(context: Context): List<DBRegionBean.DataBean.AreaDataBean?> {
        return withContext(Dispatchers.IO) {
            try {
                val cacheManager = CacheManager.getInstance(context)
                val json = cacheManager.getString("CityList_Hotel")
                val type = object : TypeToken<List<DBRegionBean.DataBean.AreaDataBean?>>() {}.type
                // A null or empty cached string stores an empty string under the same key and
                // parses the bundled hotel_city_list.json asset instead.
                if (json.isNullOrEmpty()) {
                    cacheManager.putString("CityList_Hotel", "")
                    JsonConverter.fromJson(
                        ContextExtensions.readAssetText(context, "hotel_city_list.json"), type
                    )
                } else {
                    JsonUtils.fromJsonType(json, type)
                }?: emptyList()
            } catch (e: Exception) {
                e.printStackIfDebug()
                ArrayList()
            }
        }
    }


}
