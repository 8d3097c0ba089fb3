/*
 * Holds hotel screen state in four string-keyed mutable maps (dates, strings, item-and-text pairs,
 * booleans) that live as long as the ViewModel does.
 */
package hotel.citycache

import androidx.lifecycle.ViewModel
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import java.util.Date

class HotelStateViewModel : ViewModel() {
    val dates: MutableMap<String, Date> = mutableMapOf()
    val strings: MutableMap<String, String> = mutableMapOf()
    val callbacks: MutableMap<String, Pair<HotelRefundChangeDescItemBean, String>> = mutableMapOf()
    val flags: MutableMap<String, Boolean> = mutableMapOf()
}
