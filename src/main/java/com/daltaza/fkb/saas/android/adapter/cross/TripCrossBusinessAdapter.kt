/*
 * Binds a day's trip bookings into a RecyclerView, choosing one of four row layouts (empty,
 * flight, hotel, train) from each bean's itemType. When the constructor context is an
 * AppCompatActivity, the adapter takes that activity's TripCrossViewModel, and tapping a row
 * publishes the row's bean to it. Tapping an order number copies it to the clipboard and shows a
 * toast. Each of these click handlers ends by reporting the tapped view to the Sensors analytics
 * helper.
 */
package com.daltaza.fkb.saas.android.adapter.cross

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.TripCrossBusinessBean
import toast.ToastUtils2
import trip.cross.TripCrossViewModel

/**
 * 机票火车票酒店适配器
 */
class TripCrossBusinessAdapter(
    context: Context, data: List<TripCrossBusinessBean>
) :
    BaseMultiItemQuickAdapter<TripCrossBusinessBean, BaseViewHolder>(data) {
    /**
     * Stays null when the context is not an AppCompatActivity, for example an application context.
     * Row taps then publish nothing but are still tracked.
     */
    private var viewModel: TripCrossViewModel? = null

    /**
     * The numbers 0 to 3 must match the values beans return from itemType and the branches in
     * convert. Type 0 has no branch there, so an empty row gets only the row click listener.
     */
    init {
        addItemType(0, R.layout.item_empty_layout3)
        addItemType(1, R.layout.item_trip_cross_flight)
        addItemType(2, R.layout.item_trip_cross_hotel)
        addItemType(3, R.layout.item_trip_cross_train)

        if (context is AppCompatActivity) {
            // ViewModelProvider keyed on the activity returns that activity's stored instance.
            // Every adapter built with the same activity, including the nested ones that
            // TripCrossCardAdapter creates per card, therefore publishes to one shared view model.
            viewModel = ViewModelProvider(context).get(TripCrossViewModel::class.java)
        }
    }

    /**
     * The position is used directly as an index into data. The bean's itemType then picks the
     * layout registered in init.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = data[position]
        return bean.itemType
    }

    /**
     * The bean is nullable, so every field is read with a safe call. Setting a TextView's text to
     * null shows it empty, while the passenger and booker labels fall back to "" and show only
     * their prefix.
     */
    override fun convert(helper: BaseViewHolder, bean: TripCrossBusinessBean?) {
        val context = helper.itemView.context

        /**查看详情**/
        helper.itemView.setOnClickListener { onDetailClick(this, bean, it) }

        // The layout type is looked up again from bindingAdapterPosition rather than from the
        // bean. For example, a bean whose itemType is 2 is bound by the hotel branch.
        when (getItemViewType(helper.bindingAdapterPosition)) {
            1 -> {
                val locationView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_location_view)
                val departTimeView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_depart_time_view)
                val departAirportView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_depart_airport_view)
                val flyTimeView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_fly_time_view)
                val numberView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_number_view)
                val arriveTimeView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_arrive_time_view)
                val arriveAirportView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_arrive_airport_view)
                val passengerNameView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_passenger_name_view)
                val cabinLevelView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_cabin_level_view)
                val orderNumView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_order_num_view)
                val bookingPersonView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_flight_booking_person_view)

                //目的地
                locationView.text = bean?.planeTitle
                //起飞时间
                departTimeView.text = bean?.planeStartTime
                //起飞机场
                departAirportView.text = bean?.planeDepartAirportName
                //飞行时间
                flyTimeView.text = bean?.planeFlightTime
                //航班编号
                numberView.text = bean?.planeFlightNo
                //降落时间
                arriveTimeView.text = bean?.planeEndTime
                //降落机场
                arriveAirportView.text = bean?.planeArriveAirportName
                //出行人
                passengerNameView.text = "出行人：${bean?.passenger ?: ""}"
                //舱等级
                cabinLevelView.text = bean?.planCabinType
                //订单号
                orderNumView.text = bean?.orderNum
                //预定人
                bookingPersonView.text = "预订人：${bean?.reverseName ?: ""}"
                //订单号 - 复制
                orderNumView.setOnClickListener { copyFenbeNixNum(context, bean, it) }
            }
            // The hotel row has no times or stations. Its one info line combines the stay dates
            // with the optional bed and breakfast names.
            2 -> {
                val nameView = helper.getView<TextView>(R.id.item_ui_trip_cross_hotel_name_view)
                val infoView = helper.getView<TextView>(R.id.item_ui_trip_cross_hotel_info_view)
                val userNameView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_hotel_user_name_view)
                val orderNumView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_hotel_order_num_view)
                val bookingPersonView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_hotel_booking_person_view)

                //酒店名字
                nameView.text = bean?.hotelName
                //入住离店时间、床型、早餐
                val hotelBedName = bean?.hotelBedName
                val hotelBreakfastName = bean?.hotelBreakfastName
                // The line starts as check-in and check-out joined by " 至 ". Each of bed and
                // breakfast is appended after " · " only when it is non-empty. So with a bed name
                // set and breakfast null, the result is the date range, then " · ", then the bed
                // name.
                var info = "${bean?.hotelCheckInDate} 至 ${bean?.hotelCheckOutDate}"
                if (!hotelBedName.isNullOrEmpty())
                    info += " · $hotelBedName"
                if (!hotelBreakfastName.isNullOrEmpty())
                    info += " · $hotelBreakfastName"
                infoView.text = info
                //出行人
                userNameView.text = "出行人：${bean?.passenger ?: ""}"
                //订单号
                orderNumView.text = bean?.orderNum
                //预定人
                bookingPersonView.text = "预订人：${bean?.reverseName ?: ""}"
                //订单号 - 复制
                orderNumView.setOnClickListener { copyHotelOrderNum(context, bean, it) }
            }
            // The train row reuses the flight row's structure. Its departure and arrival station
            // names go into views whose ids say "airport".
            3 -> {
                val titleView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_title_view)
                val departTimeView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_depart_time_view)
                val departAirportView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_depart_airport_view)
                val runTimeView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_run_time_view)
                val numberView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_number_view)
                val arriveTimeView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_arrive_time_view)
                val arriveAirportView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_arrive_airport_view)
                val passengerNameView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_passenger_name_view)
                val seatTypeNameView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_seat_type_name_view)
                val orderNumView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_order_num_view)
                val bookingPersonView =
                    helper.getView<TextView>(R.id.item_ui_trip_cross_train_booking_person_view)

                //标题
                titleView.text = "${bean?.trainFromCityName}-${bean?.trainToCityName}"
                //发车时间
                departTimeView.text = bean?.trainStartTime
                //出发站
                departAirportView.text = bean?.trainFromStationName
                //运行时间
                runTimeView.text = bean?.trainTravelTime
                //车次
                numberView.text = bean?.trainName
                //到达时间
                arriveTimeView.text = bean?.trainArriveTime
                //到达站
                arriveAirportView.text = bean?.trainToStationName
                //出行人
                passengerNameView.text = "出行人：${bean?.passenger ?: ""}"
                //座位类型
                seatTypeNameView.text = bean?.trainSeatTypeName
                //订单号
                orderNumView.text = bean?.orderNum
                //预定人
                bookingPersonView.text = "预订人：${bean?.reverseName ?: ""}"
                //订单号 - 复制
                orderNumView.setOnClickListener { copyOrderNum(context, bean, it) }
            }
        }
    }

    /**
     * The handlers are private companion functions that receive the adapter or context they need
     * as parameters. Each one ends with trackViewOnClick on the tapped view.
     */
    companion object {
        /**
         * 详情
         */
        @SensorsDataInstrumented
        private fun onDetailClick(
            adapter: TripCrossBusinessAdapter,
            bean: TripCrossBusinessBean?,
            view: View
        ) {
            // Nothing is published for a null bean or when viewModel is null.
            bean?.let { adapter.viewModel?.publish(it) }
            // Tracking runs whether or not anything was published.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * 复制火车票订单号
         */
        @SensorsDataInstrumented
        private fun copyOrderNum(
            context: Context,
            bean: TripCrossBusinessBean?,
            view: View
        ) {
            // The copy handlers for train, flight and hotel have the same body. Each puts the
            // order number on the primary clip with a null label. A null bean or order number
            // copies an empty string and still shows the "已复制" toast.
            val clipboardManager: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData = ClipData.newPlainText(null, bean?.orderNum ?: "")
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils2.show("已复制")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * 复制机票订单号
         */
        @SensorsDataInstrumented
        private fun copyFenbeNixNum(
            context: Context,
            bean: TripCrossBusinessBean?,
            view: View
        ) {
            // This is the same body as copyOrderNum, used by the flight row's order number view.
            val clipboardManager: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData = ClipData.newPlainText(null, bean?.orderNum ?: "")
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils2.show("已复制")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * 复制酒店订单号
         */
        @SensorsDataInstrumented
        private fun copyHotelOrderNum(
            context: Context,
            bean: TripCrossBusinessBean?,
            view: View
        ) {
            // This is the same body again, used by the hotel row's order number view.
            val clipboardManager: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData = ClipData.newPlainText(null, bean?.orderNum ?: "")
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils2.show("已复制")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
