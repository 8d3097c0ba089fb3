/*
 * Persists a downloaded region list on a coroutine tied to the activity lifecycle. The area list
 * is written as JSON under the CityList_Hotel key of the CacheManager store, where the hotel landmark search
 * later reads it, and the update time goes to the DBFLAG preferences.
 */
package app.hotel.helper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.sgcc.hotel.bean.DBRegionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.CacheManager
import app.util.JsonUtils
import app.util.Logger

/**
 * 保存城市列表信息
 */
object CityListSaver {

    fun saveCityList(activity: AppCompatActivity?, bean: DBRegionBean?) {
        activity!!.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val store = CacheManager.getInstance(activity)
                // An absent or empty list writes nothing, so any list stored earlier stays in
                // place.
                bean?.data?.list?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    store.putString("CityList_Hotel", JsonUtils.toJsonWithDefault(it))
                }
                Logger.logDebug("HotelLocalDataHelper", "保存城市数据")
            }
            withContext(Dispatchers.IO) {
                val edt = activity.getSharedPreferences("DBFLAG", Activity.MODE_PRIVATE).edit()
                // A missing or empty update time writes nothing; apply saves the value without
                // blocking this coroutine.
                bean?.data?.updateTime?.takeIf { it.isNotEmpty() }?.let {
                    edt.putString("CityListUpDateTime_Hotel", it).apply()
                }
                Logger.logDebug("HotelLocalDataHelper", "保存更新时间")
            }
        }
    }
}
