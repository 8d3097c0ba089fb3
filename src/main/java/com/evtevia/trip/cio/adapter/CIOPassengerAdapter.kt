/*
 * Binds each passenger bean to one row of the check-in list. It fills in the name, shows the seat
 * label and value only when a seat number exists, and restyles the action button by check-in
 * status. The action button and the question-mark icon are registered as child click targets.
 * Their clicks therefore reach the item-child click listener that the hosting screen sets on this
 * adapter, which tells them apart by view id and position. Rows are recycled, so each bind sets
 * seat visibility and the button's text, color and background again.
 */
package com.evtevia.trip.cio.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.gone
import app.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.checkinonline.R
import com.evtevia.trip.cio.bean.KCIOCheckInDetailsPassengerBean
import ext.ViewUtils.visible
import ext.ViewUtils.gone

class CIOPassengerAdapter(list: MutableList<KCIOCheckInDetailsPassengerBean>) : BaseQuickAdapter<KCIOCheckInDetailsPassengerBean, BaseViewHolder>(R.layout.item_cio_passenger_layout, list) {
    /**
     * data may be null. In that case the name is cleared, the seat views are hidden, and the
     * button falls into the unavailable styling, because a null status matches neither "0" nor
     * "1".
     */
    override fun convert(helper: BaseViewHolder, data: KCIOCheckInDetailsPassengerBean?) {
        val context = helper.itemView.context
        val itemCIOPassengerNameValueView = helper.getView<TextView>(R.id.item_cio_passenger_name_value_view)
        val itemCIOPassengerActionView = helper.getView<TextView>(R.id.item_cio_passenger_action_view)
        val itemCIOPassengerSeatNumberLabelView = helper.getView<TextView>(R.id.item_cio_passenger_seat_number_label_view)
        val itemCIOPassengerSeatNumberContentView = helper.getView<TextView>(R.id.item_cio_passenger_seat_number_content_view)
        val itemCIOPassengerLineView = helper.getView<ImageView>(R.id.item_cio_passenger_line_view)

        // Registering on every bind keeps recycled rows wired. Without these calls, taps on the
        // two views would not reach the item-child click listener.
        helper.addOnClickListener(R.id.item_cio_passenger_action_view)
        helper.addOnClickListener(R.id.item_cio_passenger_question_mark_view)

        itemCIOPassengerNameValueView.text = data?.passengerName

        // TextUtils.isEmpty treats null and "" the same, so both hide the seat views. Label and
        // content are toggled together, so a label never shows without a value.
        if (TextUtils.isEmpty(data?.seatNum)) {
            gone(itemCIOPassengerSeatNumberLabelView)
            gone(itemCIOPassengerSeatNumberContentView)
        } else {
            visible(itemCIOPassengerSeatNumberLabelView)
            visible(itemCIOPassengerSeatNumberContentView)

            itemCIOPassengerSeatNumberContentView.text = data?.seatNum

        }

        // 0未值机，1已经值机，其他无法值机
        val checkInStatus = data?.checkInStatus

        // The status is matched as a string, not a number. Only exactly "0" or "1" select the
        // first two styles. For example, "2", "00", " 1" or null all end in the else branch.
        when (checkInStatus) {
            "0" -> { // 0未值机
                itemCIOPassengerActionView.text = "办理值机"
                itemCIOPassengerActionView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                itemCIOPassengerActionView.setBackgroundResource(R.drawable.ui_bg_all_corners_4_frame_16c9c5)

            }
            "1" -> { // 1已经值机
                itemCIOPassengerActionView.text = "取消值机"
                itemCIOPassengerActionView.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                itemCIOPassengerActionView.setBackgroundResource(R.drawable.ui_bg_all_corners_4_frame_666666)

            }
            else -> {
                itemCIOPassengerActionView.text = "无法值机"
                itemCIOPassengerActionView.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f))
                itemCIOPassengerActionView.setBackgroundResource(R.drawable.ui_bg_all_corners_4_frame_ff4f4f)
            }
        }

    }
}
