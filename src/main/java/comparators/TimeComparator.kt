package comparators

import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean

/**
 * Orders public flights by departure time, earliest first when ascending; null rows go last.
 */
class TimeComparator(private val ascending: Boolean) : Comparator<FlightListBean?> {
    override fun compare(o1: FlightListBean?, o2: FlightListBean?): Int {
        if (o1 == null || o2 == null) {
            return if (o1 == o2) 0 else if (o1 == null) 1 else -1
        }
        val result = o1.departTime.compareTo(o2.departTime)
        return if (ascending) result else -result
    }
}
