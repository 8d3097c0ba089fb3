/*
 * Every field has a default. The extension function below copies the answer, field by field, into
 * the older PublicFlightCabinBean shape.
 */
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

/** The cabin answer as the cabin pages read it (PublicFlightCabinBean), field by field. */
fun KPbFlightCabinBean.toPublicFlightCabinBean() = PublicFlightCabinBean().also { result ->
    result.data = PublicFlightCabinBean.DataBean().also { data ->
        data.cabinList = cabinList
        data.isHasMeal = hasMeal
        // Each file is rebuilt as a FileItemBean from its name and link. A null list stays null
        // rather than becoming empty.
        data.file = file?.map { item -> FileItemBean().also { it.fileName = item.fileName; it.fileLink = item.fileLink } }
        data.punctualityRate = punctualityRate
    }
}
