/*
 * Both openers go through start. It adds NEW_TASK when the context is not an Activity, because
 * starting an activity from such a context without that flag throws. It also turns off the
 * transition animation.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.flight.api.FlightBookingManager
import com.android.sgcc.flightlib.activity.PublicFenbeNixDetailsActivity
import com.android.sgcc.flightlib.activity.PublicFlightQueryActivity

/**
 * Opens the public-flight order details and search screens.
 */
object FlightRouter {

    /**
     * 打开机票订单详情；详情页从 FlightBookingManager 读订单号，orderType 为 1 时返回出票成功页
     */
    @JvmStatic
    fun openOrderPage(context: Context, orderNo: String?, orderType: Int) {
        // This must be set before start, so the order number is already in place when the details
        // screen reads it.
        FlightBookingManager.getInstance().setRemark(orderNo)
        start(context, Intent(context, PublicFenbeNixDetailsActivity::class.java).apply {
            putExtra("order_no", orderNo)
            putExtra("orderType", orderType)
        })
    }

    /**
     * 打开机票查询页；from 标明入口，voiceFlag 为 true 时按语音入口打开
     */
    @JvmStatic
    fun openSearchPage(context: Context, from: String?, voiceFlag: Boolean) {
        start(context, Intent(context, PublicFlightQueryActivity::class.java).apply {
            putExtra("from", from)
            putExtra("voiceFlag", voiceFlag)
        })
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context.startActivity(intent)
    }
}
