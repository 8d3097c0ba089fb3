package orderfiles

import com.evtevia.tmc.flight.bean.PrivateFlightFileBean
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean

/**
 * The order's attached files (data.orderDetailInfo.file); empty when any level is missing.
 */
fun PrivateOrderDetailsBean.getOrderFiles(): List<PrivateFlightFileBean> =
    data?.orderDetailInfo?.file.orEmpty()
