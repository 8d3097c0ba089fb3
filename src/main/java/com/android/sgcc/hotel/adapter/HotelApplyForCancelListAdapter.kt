package com.android.sgcc.hotel.adapter

import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsDataBean
import com.android.sgcc.hotel.bean.HotelApplyForCancelListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The adapter starts with no rows and is filled later through its data methods. Null cancel texts and
 * cancellation numbers show as empty text.
 */
class HotelApplyForCancelListAdapter :
    BaseQuickAdapter<HotelApplyForCancelListBean.HotelApplyForCancelItemBean, BaseViewHolder>(
        R.layout.item_pb_hotel_apply_for_cancel_layout,
        emptyList()
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: HotelApplyForCancelListBean.HotelApplyForCancelItemBean
    ) {
        //标题
        holder.setText(R.id.tv_title, item.applyCancelText.orEmpty())
        //预定号
        holder.setText(R.id.tv_order_number_details, item.cancellationNum.orEmpty())
    }

    /** Shows list as the rows; null shows none. */
    fun setList(list: List<HotelApplyForCancelListBean.HotelApplyForCancelItemBean>?) {
        setNewData(list?.toMutableList() ?: mutableListOf())
    }

    /** The application at position in the form its modify screen reads, or null outside the rows. */
    fun getSelectedData(position: Int): HotelApplyForCancelDetailsDataBean? = getItem(position)?.let {
        HotelApplyForCancelDetailsDataBean(cancellationNum = it.cancellationNum, typeDesc = it.cancellationStatusName,
            createTime = it.submitTime, refuseReason = it.refundChangeName, refundAndChangeDesc = it.refundOtherDes)
    }
}
