/*
 * Binds one ActType row of a RecyclerView list. It shows the user name, a bill number and amount
 * driven by the shared FeeInfo instance, and a date range taken from the row or, failing that,
 * from FeeInfo. The shown amount is picked by FeeInfo's reimType, and bind reads that instance on
 * every call. Taps on the amount area or the date text reach the RangeCallback given to
 * setListener as code 2 or 1 with the holder's adapter position. All views are found lazily on
 * first use through the private getters at the end.
 */
package app.reimburse.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callback3.RangeCallback
import reimbursement.FeeInfo
import app.util.DateUtils
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.ActType
import java.text.DecimalFormat

class ActTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private val amountTitleLookup = lazy { itemView.findViewById<TextView>(R.id.amount_title) }
    private val amountTextLookup = lazy { itemView.findViewById<TextView>(R.id.person_amount) }
    private val dateLayoutLookup = lazy { itemView.findViewById<ConstraintLayout>(R.id.time_layout) }
    private val dateViewLookup = lazy { itemView.findViewById<TextView>(R.id.tv_time) }
    private val remNameLookup = lazy { itemView.findViewById<TextView>(R.id.rem_name) }
    private val instanceLookup = lazy { FeeInfo.getInstance() }
    private var listener: RangeCallback? = null

    init {
        itemView.findViewById<View>(R.id.amount_layout).setOnClickListener(this)
        // Reading date here triggers its lazy lookup; this works because the lazy fields above are
        // initialized before this block runs, and the getters below have no backing field.
        date.setOnClickListener(this)
    }

    fun bind(actType: ActType, status: Boolean, requestCode: Int) {
        remName.text = actType.userName
        amountTitle.text = instance.billNo
        // Cleared first so a recycled holder shows no stale range when neither branch below sets
        // the text.
        date.text = null
        // Request code 11018 hides the whole date row; any other code shows it.
        if (requestCode == 11018) {
            dateLayout.visibility = View.GONE
        } else {
            dateLayout.visibility = View.VISIBLE
        }


        // The grey arrow appears only when status is false and sheetType is not 2; otherwise any
        // drawable is removed.
        if (status) {
            // 去除右侧选择时间符号
            date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            if (instance.sheetType == 2) {
                // 去除右侧选择时间符号
                date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                date.setCompoundDrawablesWithIntrinsicBounds(null, null, itemView.context.getDrawable(R.drawable.sgcc_icon_right_arrows_grey), null)
            }
        }
        // The row's own temp range wins when both ends are non-zero. If either is 0, the shared
        // FeeInfo range is used, but only when status is true and both dates exist. Otherwise the
        // date stays empty.
        if (actType.calendarTempStartTime != 0L && actType.calendarTempEndTime != 0L) {
            date.text = String.format(itemView.resources.getString(R.string.trainging_list_time), DateUtils.formatSlashDate(actType.calendarTempStartTime), DateUtils.formatSlashDate(actType.calendarTempEndTime))
        } else if (status && instance.startDate != null && instance.endDate != null) {
            date.text = String.format(itemView.resources.getString(R.string.trainging_list_time), DateUtils.formatSlashDate(instance.startDate.time), DateUtils.formatSlashDate(instance.endDate.time))
        }
        var amount = ""

        // Always two decimals and no grouping: 5.0 gives "5.00", 1234.5 gives "1234.50", 0.5 gives
        // "0.50".
        val format = DecimalFormat("##0.00")
        // A reimType matching none of these cases leaves amount as an empty string, so the amount
        // text is blank.
        when (instance.reimType) {
            "economizeFee" -> amount = format.format(actType.economizeFeeTemp)
            "otherFee" -> amount = format.format(actType.otherTempAmount)
            "foodFee" -> amount = format.format(actType.foodTempAmount)
            "4" -> {
                amount = format.format(actType.deductionTempAmount)
                // Overrides the billNo title set above; since bind sets that title again first, a
                // recycled holder does not keep this one.
                amountTitle.setText(R.string.edit_money_title_dec)
            }
            "publicFee" -> amount = format.format(actType.publicTempAmount)
            "cityTrafficFee" -> amount = format.format(actType.cityTrafficFeeTemp)
            "otherPublicFee" -> amount = format.format(actType.otherPublicFeeTemp)
            else -> {}
        }
        amountTv.text = amount
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // With no listener the click is still reported to the tracking helper before returning, so
        // both paths track it.
        if (listener == null) {
            // 为了点击事件能正常追踪
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        } else {
            if (view.id == R.id.amount_layout) {
                listener?.onRangeChanged(2, bindingAdapterPosition)
            }

            if (view.id == R.id.tv_time) {
                listener?.onRangeChanged(1, bindingAdapterPosition)
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private val amountTitle: TextView
        get() = amountTitleLookup.value
    private val amountTv: TextView
        get() = amountTextLookup.value
    private val date: TextView
        get() = dateViewLookup.value
    private val dateLayout: ConstraintLayout
        get() = dateLayoutLookup.value
    private val instance: FeeInfo
        get() = instanceLookup.value
    private val remName: TextView
        get() = remNameLookup.value

    /**
     * Passing null stops forwarding; clicks are then only tracked.
     */
    fun setListener(listener: RangeCallback?) {
        this.listener = listener
    }
}
