/*
 * Lists receive-payment entries, each bound with a clock-result order parsed from JSON. The map
 * from an entry's value to its JSONObject is set separately and does not trigger a redraw, so it
 * should be set before setReceivePaymentInfos, or rows already bound keep their old order data.
 * The display flags apply to every row alike.
 */
package app.patrol.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.JsonUtils
import app.json.printStackTraceIfDebug
import app.util.Logger
import com.jalbevia.trip.R
import com.google.gson.reflect.TypeToken
import com.evtevia.trip.business.approval.data.KClockResultOrderDTOBean
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo
import org.json.JSONObject
import patrol.view.PatrolReimbursePayeeViewHolder

class PatrolReimbursePayeeAdapter : RecyclerView.Adapter<PatrolReimbursePayeeViewHolder>() {

    private val receivePaymentInfos = ArrayList<ReceivePaymentInfo>()
    private var showAmount: Boolean = false
    private var showDate: Boolean = false
    private var showStatus: Boolean = false
    /**
     * Keyed by each entry's value; filled only by copying in setOrderJsonMap, so later changes to
     * the caller's map have no effect.
     */
    private val orderJsonMap = HashMap<String, JSONObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatrolReimbursePayeeViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_patrol_reimburse_payee_layout, parent, false)
        return PatrolReimbursePayeeViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return receivePaymentInfos.size
    }

    override fun onBindViewHolder(holder: PatrolReimbursePayeeViewHolder, i: Int) {
        val receivePaymentInfo = receivePaymentInfos[i]
        val value = receivePaymentInfo.value
        // A missing key becomes an empty JSONObject, so parsing still runs and the holder gets an
        // order built from "{}" instead of skipping parsing.
        var jsonObject: JSONObject? = orderJsonMap[value]
        if (jsonObject == null) {
            jsonObject = JSONObject()
        }
        Logger.logInfo("PatrolReimbursePayeeAdapter", "clockResultOrderItemMap 2 = $orderJsonMap")
        Logger.logInfo("PatrolReimbursePayeeAdapter", "value = $value")
        Logger.logInfo("PatrolReimbursePayeeAdapter", "jsonObject = $jsonObject")
        // A parse failure is caught and printed only when debugging, and the holder then receives
        // a null order.
        val orderDTOBean: KClockResultOrderDTOBean? =runCatching {
            val type = object : TypeToken<KClockResultOrderDTOBean>() {}.type
            JsonUtils.fromJsonType<KClockResultOrderDTOBean>(jsonObject.toString(), type)
        }.onFailure {
            it.printStackTraceIfDebug()
        }.getOrNull()
        // The order is set before bind, so bind can read it for this row.
        holder.setClockResultOrder(orderDTOBean)
        holder.bind(receivePaymentInfo, showAmount, showDate, showStatus)
    }

    /**
     * Replaces all entries and the three display flags together, then rebinds every row.
     */
    fun setReceivePaymentInfos(receivePaymentInfoList: List<ReceivePaymentInfo>, showAmount: Boolean, showDate: Boolean, showStatus: Boolean) {
        receivePaymentInfos.clear()
        receivePaymentInfos.addAll(receivePaymentInfoList)
        this.showAmount = showAmount
        this.showDate = showDate
        this.showStatus = showStatus
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, not a copy, so it shows later replacements.
     */
    val list: List<ReceivePaymentInfo>
        get() = receivePaymentInfos

    fun setOrderJsonMap(newMap: HashMap<String, JSONObject>) {
        orderJsonMap.clear()
        orderJsonMap.putAll(newMap)
        Logger.logInfo("PatrolReimbursePayeeAdapter", "clockResultOrderItemMap = $orderJsonMap")
    }
}
