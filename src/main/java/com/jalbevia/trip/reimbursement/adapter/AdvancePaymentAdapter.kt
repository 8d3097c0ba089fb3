/*
 * Binds advance-payment entries with single selection and a detail link. Tapping the detail text
 * dispatches a Message through ObserverRegistry under "业务单据详情", carrying the order number in obj
 * and 2 in arg1. Selection lives in selectedPosition and selectedView: binding repaints the icon
 * from selectedPosition, and tapping an icon tells the listener, lights that icon and clears the
 * previously remembered one.
 */
package com.jalbevia.trip.reimbursement.adapter

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.reimbursement.AdvanceSelectListener
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import app.util2.ObserverRegistry
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.Advance

class AdvancePaymentAdapter(private var context: Context) : BaseListAdapter<Advance?>(
    LayoutInflater.from(
        context
    )
) {
    private var listener: AdvanceSelectListener? = null
    private var selectedView: ImageView? = null
    /**
     * -1 means nothing is selected yet.
     */
    private var selectedPosition: Int = -1
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_advance_payment
    }

    override fun bindItem(h: ItemViewHolder, item: Advance?, position: Int) {
        h.setText2(R.id.tvName, item?.xmlOrderName)
        h.setText2(R.id.tvCode, "业务单号：" + item?.xmlOrderNo)
        h.setText2(R.id.tvCode2, "借款单号：" + item?.xmlOrderNo)
        h.setText2(R.id.tvDate, "申请日期：" + item?.applyTime)
        h.setText2(
            R.id.tvAmount,
            "申请金额：" + item?.xmlLoanAmount
        )
        h.getView<View>(R.id.tvDetail).setOnClickListener { v: View? ->
            val msg = Message()
            msg.obj = item?.xmlOrderNo
            msg.arg1 = 2
            ObserverRegistry.getInstance().dispatch("业务单据详情", msg)
        }
        var ivSelected: ImageView? = h.getView<ImageView>(R.id.iv_selected)
        // Reset first, because a reused holder may still show the selected icon from another
        // position.
        ivSelected?.setImageResource(R.drawable.rts_icon_choose_single_select_false)
        if (position == selectedPosition) {
            ivSelected?.setImageResource(R.drawable.rts_icon_choose_single_select_true)
            // Remembered so the next tap elsewhere can switch this icon off.
            selectedView = ivSelected
        }

        // position is captured at bind time and stored as the new selection when tapped.
        ivSelected?.setOnClickListener { v: View? ->
            if (item != null) {
                this.listener?.onAdvanceSelected(item)
            }

            // The new icon is lit before the old remembered one is cleared, then both fields point
            // at the tapped row.
            ivSelected?.setImageResource(R.drawable.rts_icon_choose_single_select_true)
            selectedView?.setImageResource(R.drawable.rts_icon_choose_single_select_false)
            selectedView = ivSelected
            selectedPosition = position
        }
    }

    fun setSelectListener(listener: AdvanceSelectListener?) {
        this.listener = listener
    }
}
