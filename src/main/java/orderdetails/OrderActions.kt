/*
 * What the bottom buttons of the private-flight order detail page start: cancelling the order
 * after a confirmation, calling the supplier, and fetching the payment info for the order. The
 * requests go through the page's OrderDetailsPresenter, whose answers come back to the page.
 */
package orderdetails

import android.app.Activity
import app.dialog.CallDialogHelper
import app.dialog.LoadingDialogHelper
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean
import com.evtevia.ui.dialog.IOSDialog
import presenter.OrderDetailsPresenter
import toast.ToastUtils2

object OrderActions {

    /**
     * 取消订单：确认后取消最近一次查询的订单
     */
    fun startCancel(activity: Activity, presenter: OrderDetailsPresenter) {
        val dialog = IOSDialog(activity)
        dialog.setTitle("提示")
        dialog.setMessageCentered("确定取消订单吗？")
        dialog.setNegativeButtonWithLayout("再想想", null)
        dialog.setPositiveButtonAndDismiss("确定") { _, _ ->
            LoadingDialogHelper.showInternal(activity)
            presenter.cancelOrder()
        }
        dialog.show()
    }

    /**
     * 联系客服：确认后拨号
     */
    fun callPhone(activity: Activity, phone: String) {
        if (phone.isEmpty()) {
            ToastUtils2.showToast("暂无客服电话")
            return
        }
        CallDialogHelper(activity, phone, 1, "客服电话").show()
    }

    /**
     * 支付：按订单主单号和渠道查询支付信息
     */
    fun startPayOrder(activity: Activity, presenter: OrderDetailsPresenter, orderDetails: PrivateOrderDetailsBean?, channel: String) {
        val mainOrderNum = orderDetails?.data?.orderDetailInfo?.mainOrderNum ?: presenter.mainOrderNum
        LoadingDialogHelper.showInternal(activity)
        presenter.queryPayInfo(mainOrderNum, channel)
    }
}
