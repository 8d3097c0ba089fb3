/*
 * Binds one patrol clock-in approval row from an ApproveListBean entry whose bussJson carries
 * clockInTime, cityName, userName and postClockInNo. The adapter sets selectMode and listener,
 * then calls bind for each position. bind sets the selection views, text fields and status label
 * in both branches of its checks, so a recycled holder shows the new entry. Taps on the row and on
 * the enlarged check area go to the listener with codes 2 and 1 and the holder's current adapter
 * position, which leaves selection handling to the callback.
 */
package approval.list

import android.graphics.Color
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback3.RangeCallback
import app.ext.copyToClipboard
import app.ext.getStringOrDefault
import app.ext.gone
import app.ext.parseJsonObject
import app.ext.visible
import app.util.DateUtils
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.ApproveListBean
import java.util.Date
import toast.ToastUtils2

/**
 * Patrol ViewHolder
 */
class PatrolPciViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val selectView: CheckedTextView = itemView.findViewById(R.id.item_approval_patrol_pci_select_view)
    private val dateView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_date_content_view)
    private val cityView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_city_content_view)
    private val personView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_person_content_view)
    private val numberView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_number_content_view)
    private val statusView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_order_status_view)
    private val lineView: View = itemView.findViewById(R.id.item_approval_reim_line_view_left)
    private val checkArea: View = itemView.findViewById(R.id.space_large_check_area)
    /**
     * Read only by bind, so a change takes effect when the adapter rebinds the row.
     */
    var selectMode = false
    /**
     * When null, taps are ignored. Otherwise it receives code 2 for the row and 1 for the check
     * area.
     */
    var listener: RangeCallback? = null

    init {
        // bindingAdapterPosition is read at tap time, so the reported position follows moves made
        // after bind.
        itemView.setOnClickListener {
            listener?.onRangeChanged(2, bindingAdapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        checkArea.setOnClickListener {
            listener?.onRangeChanged(1, bindingAdapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun bind(approveBean: ApproveListBean.DataBean.ListBean, selected: Boolean, type: Int) {
        // The checkbox and enlarged tap area appear only for status 2 while selectMode is on. The
        // divider turns INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (approveBean.status == 2 && selectMode) {
            selectView.visibility = View.VISIBLE
            selectView.setCheckMarkDrawable(if (selected) R.drawable.ui_icon_checkbox_green_true else R.drawable.ui_icon_checkbox_green_false)
            lineView.visibility = View.INVISIBLE
            checkArea.visible()
        } else {
            selectView.visibility = View.GONE
            lineView.visibility = View.VISIBLE
            checkArea.gone()
        }
        val json = approveBean.bussJson
        // A null or empty bussJson blanks all four text fields.
        if (json.isNullOrEmpty()) {
            dateView.text = ""
            cityView.text = ""
            personView.text = ""
            numberView.text = ""
        } else {
            val jsonObject = json.parseJsonObject()
            // A missing clockInTime falls back to "0" and a null parse result to 0L, so the date
            // shows the epoch instant, Date(0) in the slash minute pattern.
            val time = jsonObject?.getStringOrDefault("clockInTime", "0")?.toLong() ?: 0L
            val cityName = jsonObject?.getStringOrDefault("cityName", "")
            val userName = jsonObject?.getStringOrDefault("userName", "")
            val postClockInNo = jsonObject?.getStringOrDefault("postClockInNo", "")
            dateView.text = DateUtils.slashMinuteDateTimeFormat.format(Date(time))
            cityView.text = cityName
            personView.text = userName
            numberView.text = postClockInNo
            // The number stays tappable: it copies whatever it currently displays and confirms
            // with a toast.
            numberView.setOnClickListener {
                itemView.context.copyToClipboard(numberView.text.toString())
                ToastUtils2.show(R.string.str_ui_copy_success)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        // The status label is shown only when a colour string exists, and statusName is then drawn
        // in that colour.
        if (approveBean.statusColor.isNullOrEmpty()) {
            statusView.visibility = View.GONE
        } else {
            statusView.visibility = View.VISIBLE
            statusView.text = approveBean.statusName
            approveBean.statusColor?.let { statusView.setTextColor(Color.parseColor(it)) }
        }
        // Only type 11 lists use the unread dot. It is hidden first, then shown when readStatus is
        // 0.
        if (type == 11) {
            val itemRedPointView: View = itemView.findViewById(R.id.item_red_point)
            itemRedPointView.visibility = View.GONE
            if (approveBean.readStatus == 0) {
                itemRedPointView.visibility = View.VISIBLE
            }
        }
    }
}
