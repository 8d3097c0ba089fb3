/*
 * Lists fee items, each with a name, an amount, a title and a date range; settings made through
 * setType, setSubsidyTitle, setItemsJson and setDateRange apply to every row. On each bind,
 * convert clears the row's views and the shared times, then calls loadItemTimes, which finds the
 * item's id in the itemsJson array to fill those times. The date line then falls back in order
 * from the item's own times to the FeeInfo singleton dates to the setDateRange pair, and stays
 * blank when no source has both ends non-zero. convert reads the settings only when it binds a
 * row, so rows already on screen keep what they showed until they are bound again.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import reimbursement.FeeInfo
import app.util.DateUtils
import app.util.LogUtils2
import app.util2.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.MuiltItemBean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EditMoneyDetailAdapter :
    BaseQuickAdapter<MuiltItemBean, BaseViewHolder>(R.layout.edit_money_layout) {

    /**
     * A custom amount title; when it is null, rows use the subsidy string resource instead, except
     * when type is "4".
     */
    private var subsidyTitle: String? = null
    /**
     * The row mode: "4" hides the date line and picks the dec title, any other non-null value uses
     * the subsidy title, and null leaves the title blank.
     */
    private var type: String? = null
    /**
     * Raw JSON array text whose entries carry id, calendarRealStartTime, calendarRealEndTime and
     * amountMovementFlag; it is parsed again on every bind.
     */
    private var itemsJson: String? = null
    /**
     * Shared by all rows. convert clears these before each bind, and loadItemTimes sets them only
     * when an id matches.
     */
    private var realStartTime: Long = 0L
    private var realEndTime: Long = 0L

    private val tripCalendar by lazy { FeeInfo.getInstance() }
    private var startTime = 0L
    private var endTime = 0L
    private var amountMovementFlag = 0

    override fun convert(helper: BaseViewHolder, item: MuiltItemBean) {
        helper.itemView.apply {
            val personAmount = findViewById<TextView>(R.id.person_amount)
            val remName = findViewById<TextView>(R.id.rem_name)
            val amountTitle = findViewById<TextView>(R.id.amount_title)
            val timeLayout = findViewById<ConstraintLayout>(R.id.time_layout)
            val timeTV = findViewById<TextView>(R.id.tv_time)
            val manualSign = findViewById<TextView>(R.id.manualSign)

            // Removes any compound drawables from the time text, so a recycled row shows none.
            timeTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            personAmount.text = ""
            remName.text = ""
            amountTitle.text = ""
            timeTV.text = ""

            realStartTime = 0L
            realEndTime = 0L
            loadItemTimes(item.id)

            // Hiding changes only the visibility; the date text below is still worked out.
            if (type == "4") timeLayout.visibility = View.GONE
            else timeLayout.visibility = View.VISIBLE

            //优先取条目自身的起止时间，其次取 FeeInfo 的起止日期，最后取 setDateRange 设置的时间
            if (realStartTime != 0L && realEndTime != 0L) {
                val template = resources.getString(R.string.trainging_list_time)
                timeTV.text = String.format(
                    template,
                    DateUtils.formatSlashDate(realStartTime),
                    DateUtils.formatSlashDate(realEndTime)
                )
            } else {
                val startDate = FeeInfo.getInstance().startDate
                val endDate = FeeInfo.getInstance().endDate

                // Null dates and dates at epoch 0 count as unset and fall through to the
                // setDateRange pair.
                if (startDate != null && startDate.time != 0L && endDate != null && endDate.time != 0L) {
                    val template = resources.getString(R.string.trainging_list_time)
                    timeTV.text = String.format(
                        template,
                        DateUtils.formatSlashDate(startDate.time),
                        DateUtils.formatSlashDate(endDate.time)
                    )
                } else if (startTime != 0L && endTime != 0L) {
                    val template = resources.getString(R.string.trainging_list_time)
                    timeTV.text =
                        String.format(
                            template,
                            DateUtils.formatSlashDate(startTime),
                            DateUtils.formatSlashDate(endTime)
                        )
                }
            }

            remName.text = item.name
            personAmount.text =
                NumberUtils.toFixedString(item.amount)

            // When type is null, the title keeps the empty text set at the top of convert.
            if (type != null) {
                if (type == "4") amountTitle.setText(R.string.edit_money_title_dec)
                else {
                    if (subsidyTitle == null) {
                        amountTitle.setText(R.string.edit_money_title_subsidy)
                    } else {
                        amountTitle.text = subsidyTitle
                    }
                }
            }
        }
    }

    /**
     * Epoch milliseconds, where 0 means unset. These are used only when the item's own times and
     * the FeeInfo dates are missing.
     */
    fun setDateRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * Scans every entry and keeps the last one whose id matches, so duplicate ids resolve to the
     * later entry. With no match, the fields keep the zeros convert has just set. A null itemsJson
     * or an empty array changes nothing.
     */
    fun loadItemTimes(id: Int) {
        if (itemsJson != null) {
            try {
                val array = JSONArray(itemsJson)
                if (array.length() > 0) {
                    for (i in 0 until array.length()) {
                        val item = array[i] as JSONObject
                        if (id == item.getInt("id")) {
                            realStartTime = item.getLong("calendarRealStartTime")
                            realEndTime = item.getLong("calendarRealEndTime")
                            amountMovementFlag = item.getInt("amountMovementFlag")
                        }
                    }
                }
            } catch (e: JSONException) {
                LogUtils2.logStackTrace(e)
            }
        }
    }

    fun setItemsJson(itemsJson: String?) {
        this.itemsJson = itemsJson
    }

    fun setSubsidyTitle(subsidyTitle: String?) {
        this.subsidyTitle = subsidyTitle
    }

    fun setType(type: String) {
        this.type = type
    }
}
