/*
 * Binds one car-service order row by adding four label/value info views, for passenger, city,
 * amount and date, each into its own FrameLayout from the row layout. convert formats the amount
 * to two decimal places and the vehicle date with DateUtils before handing each value to
 * addInfoItem.
 */
package com.daltaza.fkb.saas.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ECarBean
import app.util.DateUtils
import java.text.DecimalFormat
import java.util.Date

class CarServiceAdapter :
    BaseQuickAdapter<ECarBean.DataBean, BaseViewHolder>(R.layout.item_e_car_service) {
    /**
     * Inflates item_small_e_car_service with no parent, sets its icon and label, sets the value
     * only when it is not null, and replaces any views in baseView with it.
     */
    fun addInfoItem(baseView: FrameLayout, resId: Int, label: String, value: String?) {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_small_e_car_service, null)
        (itemView.findViewById<View>(R.id.iv_pic) as ImageView).setImageResource(resId)
        (itemView.findViewById<View>(R.id.tv_label) as TextView).text = label
        // A null value leaves tv_content with its text from the layout.
        if (value != null) (itemView.findViewById<View>(R.id.tv_content) as TextView).text = value
        baseView.removeAllViews()
        baseView.addView(itemView)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ECarBean.DataBean,
    ) {
        val passenger = helper.getView<FrameLayout>(R.id.fl_passenger)
        addInfoItem(
            passenger,
            R.drawable.icon_e_car_passenger, "乘车人",
            item.userName
        )
        val city = helper.getView<FrameLayout>(R.id.fl_city)
        addInfoItem(city, R.drawable.icon_e_car_city, "用车城市", item.cityName)
        // "##0.00" always gives two decimals and at least one integer digit: 12.5 becomes "12.50"
        // and 0.5 becomes "0.50".
        val decimalFormat = DecimalFormat("##0.00")
        val amount = decimalFormat.format(item.orderBillMny)
        val amountView = helper.getView<FrameLayout>(R.id.fl_amount)
        addInfoItem(amountView, R.drawable.icon_e_car_amount, "订单金额", "¥$amount")
        // vehicleDate is passed to Date(long), so it is read as milliseconds since the epoch.
        val vehicleDate: String? = DateUtils.format(
            DateUtils.DATE_PATTERN,
            Date(item.vehicleDate)
        )
        val date = helper.getView<FrameLayout>(R.id.fl_date)
        addInfoItem(date, R.drawable.icon_e_car_date, "用车时间", vehicleDate)
    }
}
