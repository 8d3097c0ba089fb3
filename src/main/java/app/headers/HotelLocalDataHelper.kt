/*
 * Saves a hotel region response's city list and update time on the device. saveCityList starts a
 * coroutine in the activity's lifecycle scope and runs two IO blocks one after the other. The
 * first stores the list as JSON in CacheManager under "CityList_Hotel". The second stores the
 * update time string under "CityListUpDateTime_Hotel" in the "DBFLAG" shared preferences. Each
 * value is written only when it is present and non-empty.
 */
package app.headers

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.JsonUtils
import app.util.LogUtils2
import com.android.sgcc.hotel.bean.DBRegionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.CacheManager

object HotelLocalDataHelper {

    fun saveCityList(activity : AppCompatActivity, bean : DBRegionBean) {
        // The job is bound to the activity's lifecycle, so if the activity is destroyed before
        // both blocks finish, the later write may not happen.
        activity.lifecycleScope.launch {
            // Store the city list, then its update time, both off the main thread
            withContext(Dispatchers.IO) {
                val cm = CacheManager.get(activity)
                bean?.data?.list?.let {
                    // An empty list skips the write and leaves any previously cached list in
                    // place.
                    if (it.isNotEmpty()) {
                        cm.put("CityList_Hotel", JsonUtils.toJson2(it))
                    }
                }

                LogUtils2.logDebugWithTag("HotelLocalDataHelper", "保存城市数据")
            }
            withContext(Dispatchers.IO) {
                val editor = activity.getSharedPreferences("DBFLAG", 0).edit()
                bean?.data?.updateTime?.let {
                    if (it.isNotEmpty()) {
                        // apply() commits the preference change in the background without
                        // returning a result.
                        editor.putString("CityListUpDateTime_Hotel", it).apply()
                    }
                }

                LogUtils2.logDebugWithTag("HotelLocalDataHelper", "保存更新时间")
            }
        }
    }
}
