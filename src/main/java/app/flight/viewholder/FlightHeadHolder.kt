/*
 * Builds one header row per flight cabin inside rootLayout. Each row has a direction icon, the
 * departure date, weekday and time, and the adult fare plus fees. Departure times come from the go
 * or back flight held in FlightBookingStore, not from the cabin beans. The list order decides
 * which leg is which: index 0 is outbound and later indices are the return. Tapping anywhere on
 * the header posts a new CabinChangeEvent on the EventBus.
 */
package app.flight.viewholder

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FlightBookingStore
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean
import event.CabinChangeEvent
import org.greenrobot.eventbus.EventBus
import tools.TabLayoutUtil
import app.util.DateUtils
import app.util.NumberFormats

class FlightHeadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val inflater = LayoutInflater.from(itemView.context)
    private val rootLayout =
        itemView.findViewById<View>(R.id.item_reserve_head_root_layout) as LinearLayout
    private val cabinViews = mutableListOf<View>()

    init {
        itemView.setOnClickListener { v: View? ->
            EventBus.getDefault().post(CabinChangeEvent())
        }
    }

    /**
     * Joins DateUtils' date, weekday and time renderings of the same timestamp with single spaces.
     */
    private fun bindDepartureTime(textView: TextView, time: Long) {
        val date = DateUtils.dateFormat.format(time)
        val week = DateUtils.getWeek(time)
        val dateTime = DateUtils.timeFormat.format(time)
        val showTime = String.format("%s %s %s", date, week, dateTime)
        textView.text = showTime
    }

    fun bindCabins(cabins: List<PublicFlightCabinBean.DataBean.CabinListBean>) {
        cabinViews.forEach { rootLayout.removeView(it) }
        cabinViews.clear()
        val totalCount = cabins.size
        for (i in cabins.indices) {
            //多段行程时在每段前添加间隔视图
            if (totalCount > 1) {
                val divider = TabLayoutUtil.createDivider(itemView.context, 20)
                rootLayout.addView(divider)
                cabinViews.add(divider)
            }
            val bean = cabins[i]
            // Inflated against rootLayout without attaching, so it gets LinearLayout params, and
            // then added by hand.
            val headView = inflater.inflate(R.layout.item_reserve_head_layout, rootLayout, false)
            rootLayout.addView(headView)
            cabinViews.add(headView)

            val viewIcon = headView.findViewById<View>(R.id.item_reserve_head_icon_view) as ImageView
            val viewTitle =
                headView.findViewById<View>(R.id.item_reserve_head_time_view) as TextView
            val viewPrice =
                headView.findViewById<View>(R.id.item_reserve_head_price_info_view) as TextView
            // A single cabin picks its icon from isConnectingFlight and shows the go flight's
            // time. With several cabins, index 0 gets the go icon and time, and every later index
            // gets the return icon and the back flight's time.
            if (totalCount == 1) {
                //单程或多程增加不同的icon
                if (FlightBookingStore.getInstance().isConnectingFlight()) {
                    viewIcon.setImageResource(R.drawable.pbf_icon_connecting_flight)
                } else {
                    viewIcon.setImageResource(R.drawable.pbf_icon_one_way)
                }
                val departTime = FlightBookingStore.getInstance().getGoFlight().departTime
                bindDepartureTime(viewTitle, departTime)
            } else if (i == 0) {
                viewIcon.setImageResource(R.drawable.pbf_icon_go_highlight)
                val departTime = FlightBookingStore.getInstance().getGoFlight().departTime
                bindDepartureTime(viewTitle, departTime)
            } else {
                viewIcon.setImageResource(R.drawable.pbf_icon_return_highlight)
                val departTime = FlightBookingStore.getInstance().getBackFlight().departTime
                bindDepartureTime(viewTitle, departTime)
            }

            //增加成人票价信息
            val fee = bean.tax + bean.oilFee
            // The fee is tax plus oil fee. Price 1000, tax 50 and oil fee 20 give a fare of 1000
            // and fees of 70, each passed through NumberFormats' decimal format.
            val priceInfo =
                "成人票价<small> ¥</small>" + NumberFormats.getDecimalFormat()
                    .format(bean.price) + " + 机建燃油<small> ¥</small>" + NumberFormats.getDecimalFormat()
                    .format(fee)
            // Html.fromHtml turns the <small> tags into smaller text, so the yuan signs render
            // smaller than the amounts.
            viewPrice.text = Html.fromHtml(priceInfo)
        }
    }
}
