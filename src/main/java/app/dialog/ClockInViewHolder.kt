/*
 * Renders one clock-in record in a RecyclerView row and handles its two buttons. The update button
 * posts the bound record on the EventBus. The notes button opens either an editable remarks window
 * or a read-only dialog. bind stores the record in clockInDetail, and the click listeners set up
 * once in init read that field at click time, so they act on the latest bound record. setEditable
 * and the day's status from DateStatusHelper together decide which remarks view opens, and edited
 * remarks go to the activity-scoped ZallaRoViewModel.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.evtevia.jalbevia.calendar.helper.DateStatusHelper
import com.evtevia.trip.window.EditClockInRemarksWindow
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean.ClockInDetailListBean
import app.util.DateUtils
import org.greenrobot.eventbus.EventBus
import patrol.approval.vm.ZallaRoViewModel
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ClockInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val colorView = itemView.findViewById<View>(R.id.item_patrol_clock_in_color_view)
    private val timeView = itemView.findViewById<TextView>(R.id.item_patrol_clock_in_time_view)
    private val addressView = itemView.findViewById<TextView>(R.id.item_patrol_clock_in_address_view)
    private val phoneInfoView = itemView.findViewById<TextView>(R.id.item_phone_info)
    private val updateView = itemView.findViewById<TextView>(R.id.item_patrol_update_clock_in_view)
    /**
     * Null until the first bind; then the notes click does nothing and the update click posts a
     * Message whose obj is null.
     */
    private var clockInDetail: ClockInDetailListBean? = null
    /**
     * Defaults to false, so remarks stay read-only until setEditable(true) is called.
     */
    private var editable = false

    init {
        var zallaRoViewModel: ZallaRoViewModel? = null
        timeView.paint.isFakeBoldText = true
        val context = itemView.context
        // Built once per holder and reused for every read-only remarks view; only its message
        // changes per click.
        val dialog = IOSDialog(context).apply {
            setTitle("打卡备注")
            setPositiveButtonTextColor(ContextCompat.getColor(context, (R.color.color_13b5b1)))
            setPositiveButtonAndDismiss("确定", DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            })
        }

        // A ViewModelProvider keyed by the activity gives every holder in that activity the same
        // ZallaRoViewModel. With any other context the model stays null, and the safe call below
        // drops edited remarks.
        if (context is AppCompatActivity) {
            zallaRoViewModel = ViewModelProvider(context).get(ZallaRoViewModel::class.java)
        }
        updateView.setOnClickListener {
            // Posts the current record with message code 1048578
            EventBus.getDefault().post(Message.obtain().apply {
                what = 1048578
                obj = clockInDetail
            })
        }
        itemView.findViewById<TextView>(R.id.item_patrol_view_notes_view).setOnClickListener {
            // Nothing happens when the record or its clockInTime is null. The day is formatted
            // with DateUtils.dateFormat to look up its status.
            clockInDetail?.clockInTime?.let { millisecond ->
                val remarks = clockInDetail?.remarks ?: ""
                val time = Date(millisecond)
                val dateTime = DateUtils.dateFormat.format(time)
                if (editable) {
                    // Remarks can only be edited while the day's status is 0 or 3
                    val modifyStatus = DateStatusHelper.getReimburseStatusByDate(dateTime)
                    if (modifyStatus == 0 || modifyStatus == 3) {
                        val editdialog = EditClockInRemarksWindow(it.context).apply {
                            this.remarks = remarks
                            setOnInputMessageCallback { remarks ->
                                zallaRoViewModel?.setRemarksBundle(
                                    Bundle().apply {
                                        putString("remarks", remarks)
                                        // The bundle carries the entered text and the record's
                                        // detailId, or 0 when no record is bound.
                                        putInt("detailId", clockInDetail?.detailId ?: 0)
                                    })
                            }
                        }
                        XPopup.Builder(it.context).autoOpenSoftInput(false)
                            .autoFocusEditText(false).asCustom(editdialog).show()
                        // Skips the read-only dialog below, so only one remarks view opens per
                        // click.
                        return@setOnClickListener
                    }
                }
                dialog.setMessageCentered(remarks)
                dialog.show()
            }
        }
    }

    /**
     * Both calendars use a fixed GMT+8 zone rather than the device zone. Example: a clock-in at
     * 17:00 UTC falls on the next calendar day in GMT+8, so it counts as today only if now is on
     * that same GMT+8 day.
     */
    private fun isToday(clockInTime: Long): Boolean {
        val clockInDate =
            Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).apply { time = Date(clockInTime) }
        val cYear = clockInDate[Calendar.YEAR]
        val cMonth = clockInDate[Calendar.MONTH] + 1
        val cDay = clockInDate[Calendar.DAY_OF_YEAR]
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).apply {
            time = Date(System.currentTimeMillis())
        }
        return calendar[Calendar.YEAR] == cYear && calendar[Calendar.MONTH] + 1 == cMonth && calendar[Calendar.DAY_OF_YEAR] == cDay
    }

    fun bind(clockInDetailListBean: ClockInDetailListBean, deviceShow: Boolean) {
        clockInDetail = clockInDetailListBean
        // Only adapter position 0 shows the marker; INVISIBLE keeps its space in the other rows.
        colorView.visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.INVISIBLE
        val clockInTime = clockInDetailListBean.clockInTime
        val dateStr =
            DateUtils.minuteDateTimeFormat.format(Date(clockInTime))
        timeView.text = dateStr
        var position = clockInDetailListBean.position
        // Falls back to cityName when position is null or empty.
        addressView.text = if (TextUtils.isEmpty(position)) {
            clockInDetailListBean.cityName
        } else {
            position
        }
        if (deviceShow && !clockInDetailListBean.deviceType.isNullOrEmpty()) {
            phoneInfoView.visibility = View.VISIBLE
            position = "来自" + clockInDetailListBean.deviceType
            phoneInfoView.text = position
        } else {
            phoneInfoView.visibility = View.GONE
        }
        // A past clock-in shows the update button only if it falls on the current GMT+8 day, and
        // hides it otherwise. A time at or after now leaves the visibility set by this holder's
        // previous bind.
        if (clockInTime < System.currentTimeMillis()) {
            if (isToday(clockInTime)) {
                updateView.visibility = View.VISIBLE
                return
            }
            updateView.visibility = View.GONE
        }
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }
}
