/*
 * Shows one clock-in record in a list and handles its notes and update actions. bind stores the
 * record, and both click handlers read that stored record. A notes click either opens an editable
 * remarks window, whose result goes to the activity's ZallaRoViewModel as a Bundle, or
 * shows the remarks in a read-only dialog built once per holder. setEditable chooses between those
 * paths and its value is kept across binds.
 */
package patrol.view

import android.annotation.SuppressLint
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
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import app.util.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import patrol.approval.vm.ZallaRoViewModel

internal class PatrolClockInHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val colorView: View
    private val timeView: TextView
    private val addressView: TextView
    private val phoneInfoView: TextView
    private val updateView : TextView
    /**
     * Set by bind and read by both click handlers; it is null until the first bind.
     */
    private var clockInDetail: DayClockInDetailBean.ClockInDetailListBean? = null
    /**
     * Only permits the edit window; that window still depends on the day's reimburse status in
     * onNotesClick.
     */
    private var editable = false

    init {
        colorView = itemView.findViewById(R.id.item_patrol_clock_in_color_view)
        timeView = itemView.findViewById<TextView>(R.id.item_patrol_clock_in_time_view)
        addressView = itemView.findViewById<TextView>(R.id.item_patrol_clock_in_address_view)
        phoneInfoView = itemView.findViewById<TextView>(R.id.item_phone_info)
        updateView = itemView.findViewById<TextView>(R.id.item_patrol_update_clock_in_view)

        val paint = timeView.getPaint()
        paint.isFakeBoldText = true

        val context = itemView.context
        // Null when the holder's context is not an AppCompatActivity; remarks entered in the edit
        // window are then not passed on anywhere.
        val viewModel = if (context is AppCompatActivity) ViewModelProvider(context).get(ZallaRoViewModel::class.java) else null

        // One dialog per holder, reused on every notes click, with its message reset each time.
        val dialog = IOSDialog(context)
        dialog.setTitle("打卡备注")
        dialog.setPositiveButtonTextColor(ContextCompat.getColor(context, R.color.color_13b5b1))
        dialog.setPositiveButtonAndDismiss("确定") { dialog, which -> dialog.dismiss() }

        updateView.setOnClickListener { view -> sendUpdateEvent(view) }

        itemView.findViewById<TextView>(R.id.item_patrol_view_notes_view)
            .setOnClickListener { view -> onNotesClick(dialog, viewModel, view) }
    }

    private fun sendUpdateEvent(v: View?) {
        // The message carries the record bound at click time, not at construction, as obj.
        val message = Message.obtain()
        message.what = 0x100002
        message.obj = clockInDetail

        EventBus.getDefault().post(message)
    }

    /**
     * If no record is bound, it returns at once. Otherwise a null remark becomes empty and the
     * clock-in day is formatted with DAY_FORMAT. When editable and that day's status is 0 or 3,
     * the edit window opens prefilled; in every other case the remark is shown read-only.
     */
    private fun onNotesClick(dialog: IOSDialog, viewModel: ZallaRoViewModel?, v: View) {
        val clockInDetail = this.clockInDetail
        if (clockInDetail == null) {
            return
        }
        val clockInTime = clockInDetail.clockInTime

        var reason = this.clockInDetail?.remarks

        if (reason == null) {
            reason = ""
        }
        val date = Date(clockInTime)

        val dateStr = DateUtils.DAY_FORMAT.format(date)

        if (editable) {
            val status = DateStatusHelper.getReimburseStatusByDate(dateStr)
            if (status == 0 || status == 3) {
                val context = v.context
                val inputPopupView = EditClockInRemarksWindow(context)
                inputPopupView.remarks = reason
                inputPopupView.setOnInputMessageCallback() { remarks ->
                    if (null != viewModel) {
                        val bundle = Bundle()
                        bundle.putString("remarks", remarks)
                        bundle.putInt(
                            "detailId",
                            this.clockInDetail?.detailId ?: 0
                        )
                        viewModel.setRemarksBundle(bundle)
                    }
                }
                XPopup.Builder(context)
                    .autoOpenSoftInput(false).autoFocusEditText(false)
                    .asCustom(inputPopupView)
                    .show()
            } else {
                dialog.setMessageCentered(reason)
                dialog.show()
            }
        } else {
            dialog.setMessageCentered(reason)
            dialog.show()
        }
    }

    /**
     * Both instants are placed on a GMT+8 calendar regardless of the device zone, so a clock-in at
     * 23:30 UTC counts as the next day.
     */
    private fun isToday(clockInTime: Long) : Boolean{
        val ins = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        ins.time = Date(clockInTime)
        val clockInYear = ins.get(Calendar.YEAR)
        val clockInMonth = ins.get(Calendar.MONTH) + 1
        val clockInDayOfYear = ins.get(Calendar.DAY_OF_YEAR)

        val curIns = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        curIns.time = Date(System.currentTimeMillis())
        val curYear = curIns.get(Calendar.YEAR)
        val curMonth = curIns.get(Calendar.MONTH) + 1
        val curDayOfYear = curIns.get(Calendar.DAY_OF_YEAR)

        return curYear == clockInYear && curMonth == clockInMonth && curDayOfYear == clockInDayOfYear
    }

    @SuppressLint("SetTextI18n")
    fun bind(clockInDetailBean: DayClockInDetailBean.ClockInDetailListBean, showDeviceType: Boolean) {
        clockInDetail = clockInDetailBean

        // Only the first adapter position shows the colour marker; the position is read at bind
        // time.
        val position = bindingAdapterPosition

        if (position == 0) {
            colorView.visibility = View.VISIBLE
        } else {
            colorView.visibility = View.INVISIBLE
        }

        val clockInTime = clockInDetailBean.clockInTime

        val date = Date(clockInTime)

        val timeText = DateUtils.TIME_FORMAT.format(date)
        timeView.text = timeText

        val address = clockInDetailBean.position
        // An empty or null position falls back to the city name.
        if (TextUtils.isEmpty(address)) {
            val cityName = clockInDetailBean.cityName
            addressView.text = cityName
        } else {
            addressView.text = address
        }

        // The device line appears only when the caller asks for it and a device type exists, shown
        // as 来自 followed by the type.
        if (!showDeviceType || TextUtils.isEmpty(clockInDetailBean.deviceType)) {
            phoneInfoView.visibility = View.GONE
        } else {
            phoneInfoView.visibility = View.VISIBLE
            phoneInfoView.setText("来自" + clockInDetailBean.deviceType)
        }

        // For a clock-in earlier than now, the update action is shown only when it falls on
        // today's GMT+8 date.
        if (clockInTime < System.currentTimeMillis()) {
            if (isToday(clockInTime)) {
                updateView.visibility = View.VISIBLE
            } else {
                updateView.visibility = View.GONE
            }
        }
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }
}
