/*
 * Builds one header row per cabin inside an inflated container: each row shows a direction icon, a
 * departure time and an adult price line, and a tap anywhere on the item posts a VoyageEvent.
 * bindCabins rebuilds the rows on every call and records each view it adds in cabinViews, so the
 * next call removes exactly those views. The icon and time for each row come from
 * FlightBookingManager's departCabin, returnCabin and isCabinSelected state. Only the price text
 * is read from the cabin list itself.
 */
package app.flight.picture

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean
import org.greenrobot.eventbus.EventBus
import app.flight.api.FlightBookingManager
import app.util2.ViewUtils
import app.util.DateUtils
import app.util.NumberFormats
import voyage.VoyageEvent

/**
 * @description 日期-班次
 *
 */
class CabinHeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val inflater: LayoutInflater = LayoutInflater.from(view.context)
    /**
     * This container can hold children from its own layout. Only the views recorded in cabinViews
     * are ever removed from it, so those children stay.
     */
    private val container: LinearLayout = view.findViewById(R.id.item_reserve_head_root_layout)
    /**
     * Lists every spacer and row added by the last bindCabins call, in insertion order. This is
     * the record that lets the next bind undo that call.
     */
    private val cabinViews = mutableListOf<View>()

    init {
        // The event is a fresh, empty VoyageEvent posted to the default bus, so subscribers get no
        // cabin data with it.
        view.setOnClickListener { EventBus.getDefault().post(VoyageEvent()) }
    }

    /**
     * Formats the same time value three ways (month-day, weekday label and clock) and joins the
     * parts with single spaces.
     */
    private fun bindTime(timeView: TextView, time: Long) {
        val date = DateUtils.chineseMonthDayFormat.format(time)
        val week = DateUtils.getWeekdayLabel(time)
        val clock = DateUtils.timeFormat.format(time)
        val dateView = String.format("%s %s %s", date, week, clock)
        timeView.text = dateView
    }

    /**
     * Replaces the rows of any earlier bind with one row per cabin in the container. With more
     * than one cabin, a height-20 spacer precedes every row, the first one included.
     */
    fun bindCabins(cabinList: List<PublicFlightCabinBean.DataBean.CabinListBean>) {
        // The views are removed by reference before the list is cleared. Clearing first would
        // leave the old rows stuck in the container.
        cabinViews.forEach { container.removeView(it) }
        cabinViews.clear()
        val count = cabinList.size
        val size = cabinList.size
        for (i in 0 until size) {
            // A list of two cabins adds spacer, row, spacer, row, which puts four views in
            // cabinViews. A list of one cabin adds a row only.
            if (count > 1) {
                val space = ViewUtils.createHeightSpace(itemView.context, 20)
                container.addView(space)
                cabinViews.add(space)
            }
            val cabin = cabinList[i]
            // The row is inflated with attachToRoot false so that it takes the container's layout
            // params, then it is added and tracked explicitly.
            val cabinView = inflater.inflate(R.layout.item_reserve_head_layout, container, false)
            container.addView(cabinView)
            cabinViews.add(cabinView)
            val iconView = cabinView.findViewById<ImageView>(R.id.item_reserve_head_icon_view)
            val timeView = cabinView.findViewById<TextView>(R.id.item_reserve_head_time_view)
            val priceInfoView = cabinView.findViewById<TextView>(R.id.item_reserve_head_price_info_view)
            // For a single cabin, the icon depends on isCabinSelected, and the time always comes
            // from departCabin.
            if (count == 1) {
                if (FlightBookingManager.instance.isCabinSelected) {
                    iconView.setImageResource(R.drawable.pbf_icon_connecting_flight)
                } else {
                    iconView.setImageResource(R.drawable.pbf_icon_one_way)
                }
                bindTime(
                    timeView,
                    FlightBookingManager.instance.departCabin.departTime
                )
            } else {
                // Index 0 gets the go icon and departCabin's time. Every later index gets the
                // return icon and returnCabin's time, so a third entry would repeat returnCabin's
                // time.
                if (i == 0) {
                    iconView.setImageResource(R.drawable.pbf_icon_go_highlight)
                    bindTime(
                        timeView,
                        FlightBookingManager.instance.departCabin.departTime
                    )
                } else {
                    iconView.setImageResource(R.drawable.pbf_icon_return_highlight)
                    bindTime(
                        timeView,
                        FlightBookingManager.instance.returnCabin.departTime
                    )
                }
            }

            // Tax and oil fee are summed into one figure. For example, tax 50 and oilFee 20 show
            // as 70 after the "机建燃油" label, formatted by getPreciseFormat.
            val oilFee = cabin.tax + cabin.oilFee
            val content =
                "成人票价<small> ¥</small>" + NumberFormats.getPreciseFormat().format(cabin.price) + " + 机建燃油<small> ¥</small>" + NumberFormats.getPreciseFormat().format(
                    oilFee
                )
            // Html.fromHtml renders the <small> tags, so the ¥ sign appears smaller than the
            // amounts.
            priceInfoView.text = Html.fromHtml(content)
        }
    }

}
