/*
 * Binds one approval row for a clock-in record. The row has a checkbox for selectable status-2
 * items, date, city, person and number fields read from the record's JSON text, a colored status
 * label and an unread dot. Taps on the row and on the enlarged check area go to one listener with
 * different codes and the current adapter position, so selection state lives with the listener.
 * setSelectable must be called before bind, because bind reads that flag.
 */
package app.approval.holder

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listener.OnListItemSelectedListener
import app.json.JsonObjects
import app.json.copyToClipboard
import app.json.gone
import app.json.visible
import toast.ToastUtils2
import app.util.DateUtils
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApproveListBean
import java.util.Date

/**
 * 审核 holder
 */
class ApproveListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val checkBox: CheckedTextView = itemView.findViewById(R.id.item_approval_patrol_pci_select_view)
    private val dateView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_date_content_view)
    private val cityView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_city_content_view)
    private val personView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_person_content_view)
    private val numberView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_number_content_view)
    private val statusView: TextView = itemView.findViewById(R.id.item_approval_patrol_pci_order_status_view)

    private val leftLine: View = itemView.findViewById(R.id.item_approval_reim_line_view_left)

    // 扩大点击列区域
    private val checkArea: View = itemView.findViewById(R.id.space_large_check_area)

    private var selectable = false

    private var listener: OnListItemSelectedListener? = null

    init {
        // 2：点击整项，1：点击勾选区域
        itemView.setOnClickListener {
            listener?.onItemSelected(2, bindingAdapterPosition)
        }
        checkArea.setOnClickListener {
            listener?.onItemSelected(1, bindingAdapterPosition)
        }
    }

    fun bind(approveBean: ApproveListBean.DataBean.ListBean, ifChecked: Boolean, position: Int) {

        // 只有 status 为 2 且可选时才显示checkbox
        if (approveBean.status == 2 && selectable) {
            checkBox.visibility = VISIBLE
            checkBox.setCheckMarkDrawable(
                if (ifChecked)
                    R.drawable.ui_icon_checkbox_green_true
                else R.drawable.ui_icon_checkbox_green_false
            )
            // INVISIBLE keeps the left line's space in the layout while the checkbox is shown.
            leftLine.visibility = INVISIBLE
            checkArea.visible()
        } else {
            // Both branches set every view's visibility because holders are recycled, and a row
            // would otherwise keep the previous row's state.
            checkBox.visibility = GONE
            leftLine.visibility = VISIBLE
            checkArea.gone()
        }

        // 处理 bussJson 字段
        val bussJson = approveBean.bussJson
        // Empty or missing JSON clears the four text fields, so a recycled row shows no stale
        // values.
        if (bussJson.isNullOrEmpty()) {
            dateView.text = ""
            cityView.text = ""
            personView.text = ""
            numberView.text = ""
        } else {
            val json = JsonObjects.parseObjectOrNull(bussJson)
            // A missing clockInTime falls back to "0", which gives 0L and Date(0). JSON that
            // cannot be parsed also gives 0L, while the other three fields become null and their
            // views show empty text.
            val parseLong =
                json?.let { JsonObjects.getStringOrDefault(it, "clockInTime", "0") }?.toLong() ?: 0L
            val cityName = json?.let { JsonObjects.getStringOrDefault(it, "cityName", "") }
            val userName = json?.let { JsonObjects.getStringOrDefault(it, "userName", "") }
            val postClockInNo =
                json?.let { JsonObjects.getStringOrDefault(it, "postClockInNo", "") }

            dateView.text = DateUtils.dateFormat.format(Date(parseLong))
            cityView.text = cityName
            personView.text = userName
            numberView.text = postClockInNo

            // The click copies the text shown at click time, so it still copies the right number
            // after the row is rebound.
            numberView.setOnClickListener {
                itemView.context.copyToClipboard(numberView.text.toString())
                ToastUtils2.show(R.string.str_ui_copy_success)
            }

        }

        val colorHex = approveBean.statusColor
        // An empty or missing color hides the label. Otherwise a hex string such as "#FF0000"
        // is parsed and applied to the status name.
        if (colorHex.isNullOrEmpty()) {
            statusView.visibility = GONE
        } else {
            statusView.visibility = VISIBLE
            statusView.text = approveBean.statusName
            approveBean.statusColor?.let { statusView.setTextColor(Color.parseColor(it)) }
        }

        // 未读时显示红点
        if (position == 11) {
            val redPoint = itemView.findViewById<View>(R.id.item_red_point)
            // The dot is hidden first and shown only when readStatus is 0, so a recycled view
            // never keeps a dot from an earlier row.
            redPoint.visibility = GONE
            if (approveBean.readStatus == 0) {
                redPoint.visibility = VISIBLE
            }
        }
    }

    fun setListener(listener: OnListItemSelectedListener?) {
        this.listener = listener
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }
}
