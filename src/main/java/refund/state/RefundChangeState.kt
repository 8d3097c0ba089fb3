/*
 * ViewModel holding four mutable string-keyed maps for dates, texts, bean-and-string pairs and
 * flags, with no logic of its own.
 */
package refund.state

import androidx.lifecycle.ViewModel
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import java.util.Date

class RefundChangeState : ViewModel() {
    val dates = mutableMapOf<String, Date>()
    val texts = mutableMapOf<String, String>()
    val formatters = mutableMapOf<String, Pair<HotelRefundChangeDescItemBean, String>>()
    val flags = mutableMapOf<String, Boolean>()
}
