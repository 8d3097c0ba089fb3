package app.callbacks

import app.flight.api.RefundChangeSelection
import com.android.sgcc.flightlib.bean.OrderDetailsBean
import com.android.sgcc.flightlib.bean.VoyageListBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * The refund/change in progress of a corporate flight order: the voyages and passengers chosen on
 * the order screen (held by RefundChangeSelection) and what the refund and change checks answered
 * (audit results, refund fee parameters, the passengers' ticket data per voyage).
 */
class TicketChangesManager private constructor() {

    private val selection: RefundChangeSelection
        get() = RefundChangeSelection.getInstance()

    /** The chosen voyages (one, or two for a round trip). */
    val voyages: List<VoyageListBean>
        get() = selection.voyageList

    /** The chosen passengers. */
    val users: List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean>
        get() = selection.selectedUsers

    val usersBeanList: List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean>?
        get() = selection.selectedUsers

    /** The order the selection belongs to. */
    val orderNums: String?
        get() = selection.orderNo

    /** The change check's audit results (data.aduitResult). */
    var auditResults: JSONArray = JSONArray()

    /** The fee parameters the refund check answered; sent back with the refund fee query. */
    var refundFeeParam: JSONObject? = null

    /** The passengers' ticket data, one object per voyage. */
    var passengers: JSONArray = JSONArray()

    fun getFlightList(): List<VoyageListBean> = voyages

    fun getUserList(): List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> = users

    /** Ends the refund/change: clears the selection and the check answers. */
    fun clear() {
        selection.clearAll()
        auditResults = JSONArray()
        refundFeeParam = null
        passengers = JSONArray()
    }

    companion object {
        private val instance = TicketChangesManager()

        @JvmStatic
        fun getInstance(): TicketChangesManager = instance
    }
}
