/*
 * Item binder tied to a PublicFlightBookingPassengerAdapter; bindItem leaves each passenger view
 * unchanged.
 */
package com.android.sgcc.flightlib.adapter

import android.view.View
import app.ui.widget.ItemBinder
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean.DataBean.EmployeeListBean

class PassengerClickHandler(
    internal val adapter: PublicFlightBookingPassengerAdapter
) : ItemBinder<EmployeeListBean> {

    override fun bindItem(view: View, position: Int, data: EmployeeListBean) {
    }
}
