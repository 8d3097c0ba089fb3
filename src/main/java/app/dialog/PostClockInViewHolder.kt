/*
 * Binds one post-clock-in request into a row: the user name, the clock-in time formatted to the
 * minute, the remarks as the reason, and the city. The monthly request count is shown separately
 * through showMonthlyRepairCount, so callers must set it in its own call.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import app.trip.holder.ApplyComponentViewHolder
import app.util.DateUtils
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import java.util.Date

class PostClockInViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {
    private val userNameView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_user_name_content_view)
    private val timeView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_time_view)
    private val countView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_count_view)
    private val reasonView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_reason_view)
    private val cityView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_city_view)

    fun bindDetail(clockInDetailListBean: DayClockInDetailBean.ClockInDetailListBean, userName: String?) {
        // A null user name shows as empty text.
        userNameView.text = userName ?: ""
        timeView.text = DateUtils.minuteDateTimeFormat.format(Date(clockInDetailListBean.clockInTime))
        reasonView.text = clockInDetailListBean.remarks
        cityView.text = clockInDetailListBean.cityName
    }

    fun showMonthlyRepairCount(count: Int) {
        // For example, a count of 3 gives 本月已申请补卡3次.
        countView.text = "本月已申请补卡${count}次"
    }
}
