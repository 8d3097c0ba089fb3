/*
 * Gives a private flight order's attached files, or an empty list when data, detail info or file
 * list is null.
 */
package flight.order2

import com.evtevia.tmc.flight.bean.PrivateFlightFileBean
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean

val PrivateOrderDetailsBean.orderFiles: List<PrivateFlightFileBean>
    get() = data?.orderDetailInfo?.file ?: emptyList()
