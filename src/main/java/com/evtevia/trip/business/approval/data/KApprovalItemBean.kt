package com.evtevia.trip.business.approval.data

import com.daltaza.fkb.saas.android.bean.ApplyListBean

/** One row of flow/pub/listflowtaskandhis: the same row the approval list adapters bind. */
typealias KApprovalItemBean = ApplyListBean.DataBean.ResultBean
