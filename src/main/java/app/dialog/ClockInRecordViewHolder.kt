/*
 * Shows a clock-in record title with an icon that opens the fee-filling screen, passing along
 * every value the holder has been given. bind and the setters only store values, and the click
 * listener reads them at tap time, so they must be set before the user taps. The icon shows only
 * when bind is called with isZxFlag true.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import navigation.ActivityJump
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ClockInRecordViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.item_pfi_text_view)
    private val iconView: ImageView = itemView.findViewById(R.id.item_pfi_icon_view)
    /**
     * Fields keep their defaults (false, empty, 0, null) until set, and are all forwarded to
     * ActivityJump on a tap.
     */
    private var locationFlag: Boolean = false
    private var clockId: String = ""
    private var orgId: String = ""
    private var bussId: String = ""
    private var type: Int = 0
    private var orderNo: String = ""

    private var address: String? = null
    private var flag: Boolean = false
    private var count: Int = 0
    private var detailA: String = ""
    private var detailB: String = ""
    private var detailC: String = ""

    init {
        textView.paint.isFakeBoldText = true
        // Fields are read when the icon is tapped, not when the row is bound, so later setter
        // calls change what is sent.
        iconView.setOnClickListener {
            val context = itemView.context
            ActivityJump.openClockInFillFeeInfo(context, address, flag, count, detailA, detailB, detailC, locationFlag, clockId, orgId, bussId, type, orderNo)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun bind(isZxFlag: Boolean, isLocationFlag: Boolean, clockId: String, orgId: String, bussId: String) {
        // When isZxFlag is false, the stored ids are left as they were and the icon is hidden, so
        // nothing can be opened.
        if (isZxFlag) {
            locationFlag = isLocationFlag
            this.clockId = clockId
            this.orgId = orgId
            this.bussId = bussId
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
    }

    fun applyBackground() {
        itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.color_f3f4f5, itemView.context.theme))
    }

    fun setAddress(address: String?) {
        this.address = address
    }

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun setDetailA(detailA: String) {
        this.detailA = detailA
    }

    fun setDetailB(detailB: String) {
        this.detailB = detailB
    }

    fun setDetailC(detailC: String) {
        this.detailC = detailC
    }

    fun setOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }

    fun setType(type: Int) {
        this.type = type
    }
}
