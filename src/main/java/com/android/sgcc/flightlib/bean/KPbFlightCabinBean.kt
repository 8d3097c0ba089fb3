package com.android.sgcc.flightlib.bean

/**
 * 舱位查询接口返回的数据（plane/queryFlightCabin 等）：舱位价格列表、餐食标记、附件与准点率
 */
data class KPbFlightCabinBean(
    val cabinList: List<PublicFlightCabinBean.DataBean.CabinListBean>? = null,
    val hasMeal: Boolean = false,
    val file: List<KPbFlightFileItemBean>? = null,
    val punctualityRate: String? = null
)
