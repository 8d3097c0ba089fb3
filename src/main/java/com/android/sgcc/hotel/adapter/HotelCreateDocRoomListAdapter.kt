/*
 * Binds read-only summary rows for the same early-departure room beans, and starts with no rows
 * until data is set. Each row shows the guest, hotel name, room type, stay range, actual check-out
 * date, the other-description text in bold and the refund description. Labels are fixed strings,
 * and the two check-out indicators always get the same pair of images whatever the item holds.
 */
package com.android.sgcc.hotel.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelEarlyDepartureRoomItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HotelCreateDocRoomListAdapter :
    BaseQuickAdapter<HotelEarlyDepartureRoomItemBean, BaseViewHolder>(
        R.layout.item_pb_hotel_create_room_info_layout,
        emptyList()
    ) {

    /**
     * Every text uses orEmpty, so null fields show as empty text instead of "null".
     */
    override fun convert(holder: BaseViewHolder, item: HotelEarlyDepartureRoomItemBean) {
        holder.setText(R.id.tv_guest_info, item.checkInPerson.orEmpty())

        holder.setGone(R.id.room_fee_details_view, true)
        holder.setText(R.id.tv_hotel_name_content, item.hotelCnName.orEmpty())
        holder.setGone(R.id.iv_right_go, true)
        holder.setGone(R.id.view2, true)
        holder.setText(R.id.tv_room_type_content, item.roomTypeName.orEmpty())

        // The stay range is built as check-in, "至", check-out. With a null check-out date it ends
        // in "至" with nothing after it.
        holder.setText(
            R.id.tv_check_in_check_out_date_content,
            item.checkInDate.orEmpty() + "至" + item.checkOutDate.orEmpty()
        )
        holder.setGone(R.id.view5, true)
        holder.setText(R.id.tv_room_type_hint, "房型")

        holder.setText(
            R.id.tv_real_check_out_date_1_content,
            item.checkRelOutDate.orEmpty()
        )

        // The images are fixed for every row: the left indicator always gets pb_hotel_checked_off
        // and the right always gets pb_hotel_checked.
        holder.setImageResource(R.id.cb_check_out_left, R.mipmap.pb_hotel_checked_off)
        holder.setImageResource(R.id.cb_check_out_right, R.mipmap.pb_hotel_checked)

        val tvReason = holder.getView<TextView>(R.id.tv_reason)
        tvReason.text = "*退款原因："

        holder.setVisible(R.id.layoutRefundReason, true)

        val tvHotelRefund1 = holder.getView<TextView>(R.id.tv_hotel_refund)
        tvHotelRefund1.text = "*酒店是否退款："
        holder.setVisible(R.id.layoutHotelRefundYesOrNo, true)

        holder.setText(
            R.id.tv_other_desc_content,
            item.refundOtherDes.orEmpty()
        )
        // A new Typeface is created for this view on every bind.
        holder.setTypeface(
            R.id.tv_other_desc_content,
            Typeface.create("sans-serif-medium", Typeface.BOLD)
        )
        holder.setVisible(R.id.view10, true)
        holder.setText(R.id.tv_hintdesc, item.refundDes.orEmpty())
        // view9's visibility follows whether refundDes has text, so null and empty descriptions
        // are treated the same.
        holder.setGone(R.id.view9, !item.refundDes.isNullOrEmpty())
    }

}
