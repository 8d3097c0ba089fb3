package router

import android.content.Context
import flight.launch.FlightNavigator
import flight.launch.LaunchType

/**
 * Opens public-flight pages from the change and cabin screens.
 */
object FileOpener {

    /**
     * 打开机票订单详情；showAction 为 true 时详情页显示操作按钮
     */
    @JvmStatic
    fun openOrder(context: Context, orderNo: String?, showAction: Boolean) {
        FlightNavigator(LaunchType.ORDER_DETAILS, context).run {
            setOrderNo(orderNo)
            setShowAction(showAction)
            launch()
        }
    }
}
