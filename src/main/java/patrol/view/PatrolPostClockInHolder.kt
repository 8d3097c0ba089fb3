/*
 * Fills one make-up clock-in row. bind writes the user name, the clock-in time formatted from its
 * millisecond timestamp, the remarks and the city into views looked up once in the constructor.
 * setMakeUpCount writes the monthly count on its own, so the caller must call it separately from
 * bind.
 */
package patrol.view

import android.view.View
import android.widget.TextView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import app.util.DateUtils
import app.base.BaseViewHolder3
import java.util.Date

internal class PatrolPostClockInHolder(itemView: View) : BaseViewHolder3(itemView) {

    private val userNameView: TextView
    private val timeView: TextView
    private val countView : TextView
    private val reasonView: TextView
    private val cityView: TextView

    init {
        userNameView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_user_name_content_view)
        timeView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_time_view)
        countView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_count_view)
        reasonView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_reason_view)
        cityView = itemView.findViewById<TextView>(R.id.item_patrol_post_clock_in_city_view)
    }

    /**
     * The count is joined into the label text; for example 3 gives 本月已申请补卡3次.
     */
    fun setMakeUpCount(count: Int) {
        countView.setText("本月已申请补卡" + count + "次")
    }

    fun bind(clockInDetailBean: DayClockInDetailBean.ClockInDetailListBean, userName: String?) {

        // A null name is shown as empty text.
        val userName = userName ?: ""

        userNameView.setText(userName)

        val clockInTime = clockInDetailBean.clockInTime
        val date = Date(clockInTime)
        val timeText = DateUtils.TIME_FORMAT.format(date)
        timeView.setText(timeText)

        reasonView.setText(clockInDetailBean.remarks)
        cityView.setText(clockInDetailBean.cityName)
    }
}
