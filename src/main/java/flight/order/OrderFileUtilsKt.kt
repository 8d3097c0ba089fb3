/*
 * Returns an order's attached files, or an empty list when data, orderDetailInfo or file is null.
 */
package flight.order

import com.evtevia.tmc.flight.bean.PrivateFlightFileBean
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean

fun PrivateOrderDetailsBean.getOrderFiles(): List<PrivateFlightFileBean> {
    return data?.orderDetailInfo?.file ?: emptyList()
}
