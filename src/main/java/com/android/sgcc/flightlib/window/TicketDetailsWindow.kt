/*
 * Bottom sheet for ticket details that adds one inflated row per voyage to flightListLayout. The
 * bean can arrive before or after the views exist. setTicketDetailsBean builds the rows at once,
 * and onCreate builds them again from the stored bean. populateDetails reads voyagesList when it
 * runs, so setVoyagesList has to be called first. The confirm button only dismisses.
 */
package com.android.sgcc.flightlib.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.TicketDetailsBean
import com.android.sgcc.flightlib.bean.VoyageListBean
import com.lxj.xpopup.core.BottomPopupView

/**
 * 票据详情弹窗
 */
class TicketDetailsWindow(context: Context) : BottomPopupView(context) {
    /**
     * 机票信息
     */
    private val flightListLayout: LinearLayout? get() = findViewById(R.id.flight_list_layout)

    /**
     * 合计
     */
    private val totalTitleView: TextView? get() = findViewById(R.id.total_title_view)
    private val totalContentView: TextView? get() = findViewById(R.id.total_content_view)

    /**
     * 收费明细
     */
    private val knownChargeLayout: ConstraintLayout? get() = findViewById(R.id.known_charge_layout)
    private val unknownChargeDetailsLayout: ConstraintLayout? get() = findViewById(R.id.unknown_charge_details_layout)
    private val chargeDetailsLayout: LinearLayout? get() = findViewById(R.id.charge_details_layout)
    private val confirmView: TextView? get() = findViewById(R.id.confirm_view)
    private val unknownContentTextView: TextView? get() = findViewById(R.id.unknown_content_text_view)

    /**
     * Stored so that onCreate can rebuild the rows when the bean was set before the popup was
     * created.
     */
    private var ticketDetailsBean: TicketDetailsBean? = null

    fun setTicketDetailsBean(value: TicketDetailsBean?) {
        ticketDetailsBean = value
        value ?.let {
            populateDetails(it, LayoutInflater.from(context))
        }
    }

    private var dataBean:TicketDetailsBean.DataBean? = null

    private val voyagesList = mutableListOf<VoyageListBean>()

    /**
     * A null list is ignored and the previous voyages stay; a non-null list, even an empty one,
     * replaces them.
     */
    fun setVoyagesList(list:List<VoyageListBean>?){
        if (list != null){
            voyagesList.clear()
            voyagesList.addAll(list)
        }
    }

    /**
     *  填充票据详情及航段信息
     */
    private fun populateDetails(item: TicketDetailsBean, inflater: LayoutInflater) {
        // A bean whose data is null leaves the earlier dataBean in place.
        item.data?.let {
            dataBean = it
        }
        // Old rows are cleared first, so repeated calls from the setter and from onCreate don't
        // stack duplicate rows.
        flightListLayout?.removeAllViews()
        voyagesList.forEachIndexed { index, voyage ->
            val flightView = inflater.inflate(R.layout.item_ticket_details_flight, flightListLayout, false)
            // index is passed both as the position and as the segment index, together with the
            // total. Three voyages give the pairs (0,3), (1,3) and (2,3).
            addFlightView(index, voyage, flightView, index, voyagesList.size)
            flightListLayout?.addView(flightView)
        }
        updateChargeDetails()
    }

    override fun onCreate() {
        // Fixed text and a 12sp size are applied each time the views are created.
        unknownContentTextView?.text = "发票开票"
        unknownContentTextView?.textSize = 12f
        confirmView?.setOnClickListener {
            dismiss()
        }

        if (ticketDetailsBean != null){
            populateDetails(ticketDetailsBean!!,LayoutInflater.from(context))
        }

    }

    /** The total and one fee row (layout_fee_item) per cost of the stored data. */
    private fun updateChargeDetails(){
        val data = dataBean ?: return
        totalTitleView?.text = data.totalTitle
        totalContentView?.text = data.totalPrice
        chargeDetailsLayout?.removeAllViews()
        data.costList?.forEach { cost ->
            val row = LayoutInflater.from(context).inflate(R.layout.layout_fee_item, chargeDetailsLayout, false)
            row.findViewById<TextView>(R.id.fee_title).text = cost.title
            row.findViewById<TextView>(R.id.fee_detail).text = cost.cost
            chargeDetailsLayout?.addView(row)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_ticket_details
    }

    private fun addFlightView(
        index: Int,
        voyage: VoyageListBean,
        container: View,
        segmentIndex: Int,
        segmentCount: Int
    ) {
        // The route shows as the departure airport name and the arrival airport name joined by a
        // hyphen. A missing view is skipped by the safe call.
        container.findViewById<TextView>(R.id.tv_dep_airport_time)?.text = "${voyage.departAirportName}-${voyage.arriveAirportName}"
    }
}
