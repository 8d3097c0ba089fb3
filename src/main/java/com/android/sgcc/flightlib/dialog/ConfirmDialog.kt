/*
 * newInstance copies the reason, tip and trip list into a new fragment. The caller then sets the
 * confirm listener. When the dialog is shown, onViewCreated fills the layout from those fields,
 * adding each trip as a text row built in code.
 */
package com.android.sgcc.flightlib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.TripIntersectionBean

/**
 * Trip overlap dialog of a ticket change: shows the change reason (when given), the server's tip
 * and one row per overlapping trip; cancel closes it, confirm runs the listener set by the caller
 * (the listener dismisses the dialog itself).
 */
class ConfirmDialog : DialogFragment() {
    private var reason: String? = null
    private var tip: String? = null
    /**
     * Holds a copy of the caller's list. Null trips leave it empty, so no rows are added.
     */
    private val trips = ArrayList<TripIntersectionBean.DataBean.TripInfo>()
    private var confirmListener: View.OnClickListener? = null

    fun setOnConfirmListener(listener: View.OnClickListener?) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the dialog without a title bar, styled by MessageDialogFragment.
        setStyle(STYLE_NO_TITLE, R.style.MessageDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_confirm_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_reason).apply {
            text = reason
            // Both the reason and the tip are hidden when null or empty, so an empty row never
            // takes up space.
            visibility = if (reason.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_tip_msg).apply {
            text = tip
            visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val tripLayout = view.findViewById<LinearLayout>(R.id.ll_content)
        trips.forEach { trip ->
            tripLayout.addView(TextView(view.context).apply {
                // Each trip becomes one line of its parts joined by spaces. listOfNotNull drops a
                // null name, date, week, flight number or order, and the filter drops empty ones.
                // The time and city ranges always appear; for example, all-null times still give
                // "-". The order number is prefixed only when present.
                text = listOfNotNull(
                    trip.passengerName, trip.flightDate, trip.week,
                    "${trip.startTime.orEmpty()}-${trip.endTime.orEmpty()}",
                    "${trip.departCityName.orEmpty()}-${trip.arriveCityName.orEmpty()}",
                    trip.flightNum,
                    trip.mainOrderNum?.let { "订单:$it" }
                ).filter { it.isNotEmpty() }.joinToString(" ")
            })
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // Confirm does not dismiss the dialog. With no listener set, the tap does nothing.
        view.findViewById<TextView>(R.id.tv_continue).setOnClickListener { confirmListener?.onClick(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(reason: String?, tip: String?, trips: List<TripIntersectionBean.DataBean.TripInfo>?): ConfirmDialog =
            ConfirmDialog().apply {
                this.reason = reason
                this.tip = tip
                // The list is copied, so later changes to the caller's list do not affect this
                // dialog.
                trips?.let { this.trips.addAll(it) }
            }
    }
}
