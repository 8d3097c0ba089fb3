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

/** Request id of one user's refund and change application details query. */
const val repost_HotelUserReplaceDescDetailsData = 1102

/** The last answered application details; null when the query failed. */
val applyActivityResultQueryDetails_resultData = MutableLiveData<replaceDescDetailsResultData?>()

/** The application of one details answer. */
class replaceDescDetailsResultData(val data: HotelApplyForCancelListBean.HotelApplyForCancelItemBean?) {
    override fun toString(): String = "replaceDescDetailsResultData(data=$data)"
}
