package com.android.sgcc.hotel.activity

import androidx.lifecycle.MutableLiveData
import com.android.sgcc.hotel.bean.HotelApplyForCancelListBean

/** Request id of the order disposition (refund and change application) list query. */
const val repost_OrderDispositionList = 1101

/** The last answered order disposition list; null when the query failed. */
val orderDisposition_ResultData = MutableLiveData<OrderSDispositionResultData?>()

/** The applications of one order disposition list answer. */
class OrderSDispositionResultData(val data: List<HotelApplyForCancelListBean.HotelApplyForCancelItemBean>?) {
    override fun toString(): String = "OrderSDispositionResultData(data=$data)"
}
