/*
 * Reads and edits the distance entries inside the shared menuItems list of the HotelSearchParams
 * singleton, where an entry counts as a distance condition when its type equals "-1". The query
 * methods only read that list, while removeDistance2 and resetDistanceItem remove entries from it
 * in place, so every caller holding the list sees the change. Each reader treats a null list as
 * having no distance entries.
 */
package app.headers

import app.util.LogUtils2
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean
import hotel.common.HotelSearchParams

object HotelDistanceCondition {

    /**
     * 是否有距离条件
     */
    @JvmStatic
    fun hasDistanceItem(): Boolean {
        val conditionList = HotelSearchParams.getInstance().menuItems
        if (conditionList.isNullOrEmpty()) {
            return false
        }
        // Stops at the first match, so one "-1" entry is enough to return true.
        return conditionList.any {
            "-1" == it.type
        }
    }

    /**
     * 获取距离条件的数量
     */
    @JvmStatic
    fun countDistanceItems(): Int {
        val conditionList = HotelSearchParams.getInstance().menuItems
        return if (conditionList.isNullOrEmpty()) {
            0
        } else {
            conditionList.count {
                "-1" == it.type
            }
        }
    }

    /**
     * 获取所有距离条件
     */
    @JvmStatic
    fun getDistanceItems(): MutableList<MultipleLevelMenuPositionBean.DataBean.ItemBean> {
        // Returns a new list holding the same bean objects, so editing a returned bean still
        // changes the entry inside menuItems.
        val distanceItemList = mutableListOf<MultipleLevelMenuPositionBean.DataBean.ItemBean>()
        val conditionList = HotelSearchParams.getInstance().menuItems ?: emptyList()
        for (conditionBean in conditionList) {
            if ("-1" == conditionBean.type) {
                distanceItemList.add(conditionBean)
            }
        }
        return distanceItemList
    }

    /**
     * 获取距离条件的名称
     */
    @JvmStatic
    fun getDistanceItemName(): String {
        var name = ""
        val conditionList = HotelSearchParams.getInstance().menuItems
        if (conditionList.isNullOrEmpty()) {
            return name
        }
        // Only the first "-1" entry supplies the name; with no such entry the empty string is
        // returned.
        conditionList.find {
            "-1" == it.type
        }?.let {
            //取距离的名称，从条件列表中取
            name = it.name
        }
        return name
    }

    /**
     * 删除距离条件
     */
    @JvmStatic
    fun removeDistance2(callback: (() -> Unit)?) {
        val distanceDataBean = HotelSearchParams.getInstance().distanceDataBean
        val conditionList = HotelSearchParams.getInstance().menuItems
        // When either value is null nothing is removed and the callback is not invoked.
        if (distanceDataBean != null && conditionList != null) {
            LogUtils2.logInfoWithTag(
                "HotelStaticDataHelper",
                "removeDistance() -> distanceDataBean = $distanceDataBean"
            )
            LogUtils2.logInfoWithTag(
                "HotelStaticDataHelper",
                "removeDistance() -> conditionList = $conditionList"
            )
            //取 distanceDataBean 的 code 去 conditionList 里面找到将其删除
            val iterator = conditionList.iterator()
            while (iterator.hasNext()) {
                val indexBean = iterator.next()
                // Matching is by code alone, without checking type, so every entry sharing that
                // code is removed.
                if (indexBean.code == distanceDataBean.code) {
                    iterator.remove()
                }
            }
            callback?.invoke()
        }
    }

    /**
     * 重置
     */
    @JvmStatic
    fun resetDistanceItem() {
        val conditionList = HotelSearchParams.getInstance().menuItems
        if (conditionList.isNullOrEmpty()) {
            return
        }
        //遍历所有，删除所有的距离条件
        val iterator = conditionList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if ("-1" == bean.type) {
                iterator.remove()
            }
        }
        // After the removal one default-constructed ItemBean is appended, so a list that held only
        // distance entries ends with exactly one entry rather than none.
        HotelSearchParams.getInstance().menuItems.add(MultipleLevelMenuPositionBean.DataBean.ItemBean())
    }
}
