/*
 * Reads and edits the shared condition list held by the AppSearchState singleton, treating entries
 * whose type is "-1" as default conditions. The query methods count, collect or name those
 * entries. They return false, zero, an empty list or an empty string when the list is null or
 * empty. The removal methods change that same list in place through its iterator, so anyone
 * holding the list sees the change. removeDistance drops entries matching the stored distance
 * bean's code, and removeDefaultItems also resets the default condition.
 */
package app.hotel.helper

import app.util.Logger
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean
import hotel.common.HotelSearchParams as AppSearchState

/**
 * 酒店静态数据相关的帮助类, 用于操作配置数据
 *
 */
object HotelStaticDataHelper {

    /**
     * 判断conditionList中是否包含ItemBean.type == -1的ItemBean
     */
    @JvmStatic
    fun hasDefaultItem(): Boolean {
        val conditionList = AppSearchState.getInstance().getConditionList()
        if (conditionList == null || conditionList.size == 0) {
            return false
        }
        // find stops at the first entry whose type is "-1", so one match is enough however many
        // defaults exist; an entry with a null type never matches.
        val defaultItem = conditionList.find { item ->
            "-1" == item.type
        }
        return defaultItem != null
    }

    /**
     * 获取包含在conditionList中ItemBean.type == -1的ItemBean数量
     */
    @JvmStatic
    fun countDefaultItems(): Int {
        var count = 0
        val conditionList = AppSearchState.getInstance().getConditionList()
        if (conditionList == null || conditionList.size == 0) {
            return count
        }
        // Each entry with type "-1" adds one, so a list of three items of which two are defaults
        // yields 2.
        for (item in conditionList) {
            if (item.type == "-1") {
                ++count
            }
        }
        return count
    }

    /**
     * 获取包含在conditionList中ItemBean.type == -1的所有ItemBean
     */
    @JvmStatic
    fun getDefaultItems(): MutableList<MultipleLevelMenuPositionBean.DataBean.ItemBean> {
        val defaultItems = mutableListOf<MultipleLevelMenuPositionBean.DataBean.ItemBean>()
        // A null condition list skips the loop and yields the new empty list; the result is a
        // separate list, so adding to it or removing from it leaves the shared condition list
        // unchanged.
        AppSearchState.getInstance().getConditionList()?.forEach { item ->
            if ("-1" == item.type) {
                defaultItems.add(item)
            }
        }
        return defaultItems
    }

    /**
     * 获取ItemBean.type == -1的条件的名称
     */
    @JvmStatic
    fun getDefaultItemName(): String {
        val conditionList: MutableList<MultipleLevelMenuPositionBean.DataBean.ItemBean>? = AppSearchState.getInstance().getConditionList()
        if (null != conditionList && conditionList.isNotEmpty()) {
            // Only the first default entry's name is returned; later defaults are ignored, and an
            // empty string comes back when none exists.
            for (conditionBean in conditionList) {
                if ("-1" == conditionBean.type) {
                    return conditionBean.name
                }
            }
        }
        return ""
    }

    /**
     * Removes every shared condition entry whose code equals the stored distance bean's code, then
     * runs the callback; if either the bean or the list is null, nothing is removed and the
     * callback is not invoked.
     */
    @JvmStatic
    fun removeDistance(callback: (() -> Unit)?) {
        val distanceDataBean = AppSearchState.getInstance().getDistanceDataBean()
        val conditionList = AppSearchState.getInstance().getConditionList()
        if (distanceDataBean != null && conditionList != null) {
            Logger.logInfo("HotelStaticDataHelper", "removeDistance() -> distanceDataBean = " + distanceDataBean!!)
            Logger.logInfo("HotelStaticDataHelper", "removeDistance() -> conditionList = " + conditionList!!)

            // Removal goes through the iterator because removing from the list itself while
            // looping over it could throw a ConcurrentModificationException.
            val iterator = conditionList!!.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item!!.code == distanceDataBean!!.code) {
                    iterator.remove()
                }
            }

            callback?.invoke()
        }
    }

    /**
     * 移除conditionList集合中包含type == -1的ItemBean,
     * 并通过AppSearchState设置一个新的空ItemBean
     */
    @JvmStatic
    fun removeDefaultItems() {
        val conditionList = AppSearchState.getInstance().getConditionList()
        if (conditionList == null || conditionList.size == 0) {
            return
        }

        val iterator = conditionList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().type == "-1") {
                iterator.remove()
            }
        }
        // The default condition is replaced with a new empty ItemBean only when the list had
        // entries; a null or empty list returns earlier and leaves it as it was.
        AppSearchState.getInstance().setDefaultCondition(MultipleLevelMenuPositionBean.DataBean.ItemBean())
    }
}
