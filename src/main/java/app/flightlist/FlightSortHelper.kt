/*
 * Drives the sort and filter bar above a flight list: it binds the time, price, standard-fare and
 * filter views, keeps the sort and filter state, and rebuilds the list from a stored result JSON
 * string on each change. A click handler updates the state. Then refreshSortViews repaints every
 * view and calls sortFlights, which parses the stored JSON, drops flights by fare standard, option
 * groups and shared status, sorts them, and hands the beans to the SortResultListener.
 * setResultJson must be given a response first; until then clicks are ignored and sortFlights
 * returns early.
 */
package app.flightlist

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.config4.BookingType
import app.flight.api.FlightBookingManager
import app.json.JsonArrays
import app.json.JsonObjects
import app.util.Logger
import comparators.PriceComparator
import comparators.TimeComparator
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.ScreenListBean.OptionListBean
import com.google.gson.reflect.TypeToken
import app.util2.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * The view passed in must contain the four bar views looked up in bindViews, because they are
 * bound during init and the lateinit fields are read on every refresh.
 */
public class FlightSortHelper(view: View) {

    companion object {
        private const val TAG = "FlightListSortHelper"
        private const val HTTP_STATUS_OK = 200
        private const val FIELD_FLIGHT_KEY = "flightList"
        /**
         * Values of timeSortState and priceSortState; -1 means that sort is off.
         */
        private const val ASC = 0
        private const val DESC = 1
    }

    /**
     * 排序结果
     * sort result
     */
    public interface SortResultListener {
        fun onSorted(list: List<DataBean.FlightListBean?>)
    }

    private val context = view.context

    /**
     * Filter groups set by the caller; each non-empty group narrows the list in sortFlights, and
     * reset clears this same list in place.
     */
    public var optionGroups: MutableList<List<DataBean.ScreenListBean.OptionListBean>> = mutableListOf()
    /**
     * Raw response JSON; empty means no result, which blocks clicks and makes sortFlights do
     * nothing.
     */
    private var resultJson = ""
    private var resultListener: SortResultListener? = null
    /**
     * -1 is off, 0 is early to late and 1 is late to early; priceSortState works the same way,
     * with 0 meaning low to high.
     */
    private var timeSortState = -1
    private var priceSortState = -1
    private lateinit var filterView: TextView
    private lateinit var timeView: TextView
    private lateinit var priceView: TextView
    private lateinit var matchStandardView: TextView
    private var matchStandardSelected = false
    /**
     * Read by refreshSortViews on every click; setHideSharedFlight only stores it.
     */
    private var hideSharedFlights: Boolean = false

    init {
        bindViews(view)
    }

    private fun bindViews(view: View) {
        matchStandardView = view.findViewById(R.id.pb_fl_match_standard_view)
        timeView = view.findViewById(R.id.pb_fl_time_view)
        priceView = view.findViewById(R.id.pb_fl_price_view)
        filterView = view.findViewById(R.id.pb_fl_filter_view)

        // The standard-fare toggle is hidden when the booking manager is in query-only mode.
        val queryType = FlightBookingManager.getInstance().queryMode
        if (queryType == BookingType.ONLY_QUERY) {
            matchStandardView.setVisibility(View.GONE)
        }
        // matchStandardSelected is still false during init, so the standard text in the highlight
        // color is shown first.
        if (matchStandardSelected) {
            matchStandardView.setTextColor(Color.rgb(0x31, 0x33, 0x33))
            matchStandardView.setText(context.getString(R.string.public_flight_str_over_standard))
        } else {
            matchStandardView.setTextColor(Color.rgb(0x16, 0xC9, 0xC5))
            matchStandardView.setText(context.getString(R.string.public_flight_str_standard))
        }

        timeView.setOnClickListener(View.OnClickListener {
            if (validateResult()) {
                return@OnClickListener
            }
            // Turning time sort on clears price sort, so the click handlers leave at most one sort
            // active. The state cycles -1, 0, 1, 0: from -1 it becomes 0, then 1, then 2 % 2 = 0.
            priceSortState = -1
            timeSortState = ++timeSortState
            timeSortState = timeSortState % 2
            refreshSortViews()
        })

        priceView.setOnClickListener(View.OnClickListener {
            if (validateResult()) {
                return@OnClickListener
            }
            timeSortState = -1
            priceSortState = ++priceSortState
            priceSortState = priceSortState % 2
            refreshSortViews()
        })

        matchStandardView.setOnClickListener(View.OnClickListener {
            if (validateResult()) {
                return@OnClickListener
            }
            // Toggles between keeping only flights within the standard and keeping all flights,
            // then re-sorts.
            matchStandardSelected = !matchStandardSelected
            refreshSortViews()
        })
    }

    /**
     * Returns true when a click should be ignored: an empty result, unparseable JSON, or a
     * statusCode other than 200. A result without a statusCode key passes, as does one whose
     * statusCode is 200.
     */
    private fun validateResult(): Boolean {
        if (TextUtils.isEmpty(resultJson)) {
            Logger.debug("\u4f60\u73b0\u5728\u4e0d\u80fd\u8fd9\u4e48\u505a")
            return true
        }
        try {
            val jsonObject = JSONObject(resultJson)
            if (jsonObject.has("statusCode")) {
                if (jsonObject.getInt("statusCode") != HTTP_STATUS_OK) {
                    Logger.debug("\u4f60\u73b0\u5728\u4e0d\u80fd\u8fd9\u4e48\u505a")
                    return true
                }
                return false
            }
        } catch (e: JSONException) {
            Logger.error(e.message)
            Logger.debug("\u4f60\u73b0\u5728\u4e0d\u80fd\u8fd9\u4e48\u505a")
            return true
        }
        return false
    }

    private fun updateFilterView() {
        val hasFiltered: Boolean = hasCheckedOption()
        if (hasFiltered) {
            filterView.setSelected(true)
            filterView.setTextColor(Color.rgb(0x16, 0xC9, 0xC5))
        } else {
            filterView.setSelected(false)
            filterView.setTextColor(Color.rgb(0x31, 0x33, 0x33))
        }
        matchStandardView.setSelected(matchStandardSelected)

    }

    /**
     * Gives true as soon as any option in any group is checked; the labeled break leaves both
     * loops at the first hit. No groups, or only empty ones, give false.
     */
    private fun hasCheckedOption(): Boolean {
        var hasFiltered = false
        if (optionGroups.size > 0) {
            groups@ for (optionList in optionGroups) {
                for (optionListBean in optionList) {
                    if (optionListBean.isChecked) {
                        hasFiltered = true
                        break@groups
                    } else {
                        hasFiltered = false
                    }
                }
            }
        }
        return hasFiltered
    }

    /**
     * Repaints the three sort views from the current state, then the filter view, and finally
     * re-sorts with the stored shared-flight setting, so every state change ends in a listener
     * callback whenever a result is set.
     */
    private fun refreshSortViews() {
        // 时间排序
        // time sort
        if (timeSortState == -1) {
            timeView.setTextColor(Color.rgb(0x31, 0x33, 0x33))
            timeView.setSelected(false)
            timeView.setText(context.getString(R.string.public_flight_str_time))
        } else {
            timeView.setSelected(true)
            timeView.setTextColor(Color.rgb(0x16, 0xC9, 0xC5))
            if (timeSortState == 0) {
                timeView.setText(context.getString(R.string.public_flight_str_time_early_late))
            } else {
                timeView.setText(context.getString(R.string.public_flight_str_time_late_early))
            }
        }
        // 价格排序
        // price sort
        if (priceSortState == -1) {
            priceView.setTextColor(Color.rgb(0x31, 0x33, 0x33))
            priceView.setSelected(false)
            priceView.setText(context.getString(R.string.public_flight_str_price))
        } else {
            priceView.setSelected(true)
            priceView.setTextColor(Color.rgb(0x16, 0xC9, 0xC5))
            if (priceSortState == 0) {
                priceView.setText(context.getString(R.string.public_flight_str_price_low_height))
            } else {
                priceView.setText(context.getString(R.string.public_flight_str_price_height_low))
            }
        }
        // 是否只显示标准运价航班
        if (matchStandardSelected) {
            matchStandardView.setTextColor(Color.rgb(0x31, 0x33, 0x33))
            matchStandardView.setText(context.getString(R.string.public_flight_str_over_standard))
        } else {
            matchStandardView.setTextColor(Color.rgb(0x16, 0xC9, 0xC5))
            matchStandardView.setText(context.getString(R.string.public_flight_str_standard))
        }
        updateFilterView()
        sortFlights(hideSharedFlights)
    }

    /**
     * 重置，状态初始化
     * reset and initial the sort state
     */
    public fun reset() {
        matchStandardSelected = false
        resultJson = ""
        timeSortState = -1
        priceSortState = -1
        optionGroups.clear()
        refreshSortViews()
    }

    /**
     * 设置是否显示共享航班
     * set whether to hide shared flight
     * @param isHideSharedFlight 是否隐藏共享航班
     */
    public fun setHideSharedFlight(isHideSharedFlight : Boolean) {
        // Takes effect on the next click or sortFlights call; nothing is re-sorted here.
        hideSharedFlights = isHideSharedFlight
        Logger.logDebug(TAG, "isHideSharedFlight = $isHideSharedFlight")
    }

    /**
     * 排序
     * sort
     * @param hideSharedFlight 是否隐藏共享航班
     */
    public fun sortFlights(hideSharedFlight : Boolean) {
        // Without a result, nothing is sent to the listener.
        if (TextUtils.isEmpty(resultJson)) {
            Logger.logError(TAG, "resultStr is null!!!")
            return
        }
        val flightBeanList: MutableList<DataBean.FlightListBean?> = mutableListOf()
        try {
            val jsonObject = JsonObjects.parseObjectOrDefault(resultJson)
            val dataObject = JsonObjects.getObjectOrDefault(jsonObject, "data")
            val lowerCaseFlightArray = JsonObjects.getArrayOrDefault(dataObject, FIELD_FLIGHT_KEY)
            val tempFlightArray = JSONArray()
            val flightArray: JSONArray
            // When selected, every flight is kept; otherwise flights whose exceedStandard is true
            // are dropped, and a missing key counts as within the standard.
            if (matchStandardSelected) {
                flightArray = lowerCaseFlightArray
            } else {
                val flightArrayLength = lowerCaseFlightArray.length()
                var flightObject: JSONObject
                var exceedStandard: Boolean
                for (i in 0 until flightArrayLength) {
                    flightObject = JsonArrays.getObjectAtOrDefault(lowerCaseFlightArray, i)
                    exceedStandard = flightObject.has("exceedStandard") && JsonObjects.getBooleanOrDefault(flightObject, "exceedStandard")
                    if (!exceedStandard) {
                        tempFlightArray.put(flightObject)
                    }
                }
                flightArray = tempFlightArray
            }
            // Option groups filter the raw JSON before it is converted to beans.
            val filteredFlightArray: JSONArray = if (optionGroups.size > 0) {
                applyOptionFilters(flightArray)
            } else {
                flightArray
            }
            // 航班列表数据类型
            val type: Type = object : TypeToken<List<FlightListBean?>>() {}.type
            flightBeanList.addAll(
                JsonUtils.fromJsonType(
                    filteredFlightArray.toString(),
                    type
                )
            )
            // Null entries are kept; only non-null beans flagged as shared are removed.
            if (hideSharedFlight) {
                val filteredList = mutableListOf<FlightListBean?>()
                flightBeanList.forEach {
                    if (it != null && it.isSharedFlight) {
                        return@forEach
                    }
                    filteredList.add(it)
                }
                flightBeanList.clear()
                flightBeanList.addAll(filteredList)
            }
            // Each when does nothing for -1. Price sort runs before time sort, but since clicks
            // leave at most one state active, normally only one comparator applies.
            when (priceSortState) {
                ASC -> {
                    flightBeanList.sortWith(PriceComparator(true))
                }
                DESC -> {
                    flightBeanList.sortWith(PriceComparator(false))
                }
            }
            when (timeSortState) {
                ASC -> {
                    flightBeanList.sortWith(TimeComparator(true))
                }
                DESC -> {
                    flightBeanList.sortWith(TimeComparator(false))
                }
            }
        } catch (e: JSONException) {
            Logger.error(e.message)
        }
        resultListener?.onSorted(flightBeanList)
    }

    /**
     * Groups combine as AND: each non-empty group narrows the output of the previous one, and the
     * loop stops once nothing is left. Example: a flight with a=1 and b=2 passes the groups {a=1,
     * a=3} then {b=2}, while one with b=4 is dropped at the second group.
     */
    private fun applyOptionFilters(jsonArray: JSONArray): JSONArray {
        var filteredJsonArray: JSONArray = jsonArray
        for (optionList in optionGroups) {
            if (filteredJsonArray.length() == 0) {
                break
            }
            if (optionList.isNotEmpty()) {
                filteredJsonArray = filterByOption(optionList, filteredJsonArray)
            }
        }
        return filteredJsonArray
    }

    /**
     * Keeps a flight when the field named by an option's parentType, read as a string, equals that
     * option's optionValue. Options within one group act as OR, and every option in the group
     * takes part. Flights lacking the field are dropped.
     */
    private fun filterByOption(optionList: List<OptionListBean>, flightJsonArray: JSONArray): JSONArray {
        val filteredJsonArray = JSONArray()
        val jsonArrayLength: Int = flightJsonArray.length()
        var flightJsonObject: JSONObject
        var parentType: String
        for (i in 0 until jsonArrayLength) {
            flightJsonObject = flightJsonArray.getJSONObject(i)
            for (optionListBean in optionList) {
                parentType = optionListBean.parentType
                if (flightJsonObject.has(parentType)) {
                    val jsonValue = flightJsonObject.getString(parentType)
                    if (optionListBean.optionValue == jsonValue) {
                        filteredJsonArray.put(flightJsonObject)
                    }
                }
            }
        }
        return filteredJsonArray
    }

    /**
     * 设置排序结果监听
     * @param listener
     */
    public fun setResultListener(listener : SortResultListener?) {
        resultListener = listener
    }

    /**
     * 设置待排序的结果
     * @param resultStr 待排序的result字符串
     */
    public fun setResultJson(resultStr: String?) {
        // Null is stored as empty, which disables clicks and sorting until a real result is set.
        this.resultJson = resultStr ?: ""
    }
}
