package comparators

import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean

/**
 * Orders public flights by their lowest fare (bestSelling), low to high when ascending; null rows go last.
 */
class PriceComparator(private val ascending: Boolean) : Comparator<FlightListBean?> {
    override fun compare(o1: FlightListBean?, o2: FlightListBean?): Int {
        if (o1 == null || o2 == null) {
            return if (o1 == o2) 0 else if (o1 == null) 1 else -1
        }
        val result = o1.bestSelling.compareTo(o2.bestSelling)
        return if (ascending) result else -result
    }
}
