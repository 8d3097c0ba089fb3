/*
 * Turns a refund-cause pick into a call to activity.onRefundCauseSelected, passing along the
 * window it came from.
 */
package com.evtevia.tmc.flight.activity

import com.evtevia.tmc.flight.bean.KPrivateRefundCauseItemBean
import com.evtevia.tmc.flight.window.SelectTheReasonForRefundWindow

internal class RefundCauseSelectListener(
    private val activity: PrivateFlightRefundTicketActivity,
    private val window: SelectTheReasonForRefundWindow
) : (KPrivateRefundCauseItemBean, Int) -> Unit {
    /**
     * position is ignored; only the picked bean and the window reach the activity.
     */
    override fun invoke(bean: KPrivateRefundCauseItemBean, position: Int) {
        activity.onRefundCauseSelected(bean, window)
    }
}
