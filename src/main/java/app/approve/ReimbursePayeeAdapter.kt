/*
 * Lists payment recipients for a patrol reimbursement and pairs each with a clock-result order.
 * The owner supplies the recipients and display flags through setData, and an order map keyed by
 * recipient value through setClockResultOrderMap. On bind, each row's JSON entry is looked up and
 * parsed with Gson into KClockResultOrderDTOBean. The row then receives that result and the three
 * display flags.
 */
package app.approve

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PatrolReimbursePayeeViewHolder
import app.ext.printStackIfDebug
import app.util.LogUtils2
import app.util2.JsonUtils
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.data.KClockResultOrderDTOBean
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean
import org.json.JSONObject

/**
 * 收款人列表
 */
internal class ReimbursePayeeAdapter : RecyclerView.Adapter<PatrolReimbursePayeeViewHolder>() {

    /**
     * Rows in display order. Position N binds receivePaymentInfos[N].
     */
    private val receivePaymentInfos =
        ArrayList<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>()

    // 收款人名称
    private var showPayeeName = false

    // 收款人账户
    private var showPayeeAccount = false

    // 收款信息
    private var showReceiveInfo = false

    //订单,实体对应
    private val clockResultOrderMap = HashMap<String, JSONObject>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PatrolReimbursePayeeViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_patrol_reimburse_payee_layout, parent, false)

        return PatrolReimbursePayeeViewHolder(view)
    }

    /**
     * A row with no map entry, or one that fails to parse, still binds its payee data.
     */
    override fun onBindViewHolder(holder: PatrolReimbursePayeeViewHolder, position: Int) {
        val payeeInfo = receivePaymentInfos[position]
        val orderId = payeeInfo.value
        // The recipient's value is the key into the order map. A missing key falls back to an
        // empty JSON object, and that object is still parsed.
        var jsonObject = clockResultOrderMap.get(orderId)
        if (jsonObject == null) {
            jsonObject = JSONObject()
        }
        LogUtils2.logInfoWithTag("PatrolReimbursePayeeAdapter","clockResultOrderItemMap 2 = ${clockResultOrderMap}")
        LogUtils2.logInfoWithTag("PatrolReimbursePayeeAdapter","value = ${orderId}")
        LogUtils2.logInfoWithTag("PatrolReimbursePayeeAdapter","jsonObject = ${jsonObject}")

        // The TypeToken keeps the generic target type for Gson. Any parse exception is caught, so
        // one bad entry cannot break binding.
        val result = runCatching {
            val type = object : TypeToken<KClockResultOrderDTOBean>() {}.getType()
            JsonUtils.fromJsonType<KClockResultOrderDTOBean>(jsonObject.toString(), type)
        }
        result.exceptionOrNull()?.printStackIfDebug()

        // A failed parse leaves this null, and null is what the holder receives.
        val clockItemBean = result.getOrNull()
        holder.setClockResult(clockItemBean)
        holder.bind(payeeInfo, showPayeeName, showPayeeAccount, showReceiveInfo)
    }

    override fun getItemCount(): Int {
        return receivePaymentInfos.size
    }

    /**
     * Replaces every row and all three flags together, then redraws. The redraw is what makes
     * already-bound rows pick up a new order map.
     */
    fun setData(
        receivePaymentInfoList:
        List<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>,
        showPayeeName: Boolean,
        showPayeeAccount: Boolean,
        showReceiveInfo: Boolean
    ) {
        this.receivePaymentInfos.clear()
        this.receivePaymentInfos.addAll(receivePaymentInfoList)
        this.showPayeeName = showPayeeName
        this.showPayeeAccount = showPayeeAccount
        this.showReceiveInfo = showReceiveInfo
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy, so later setData calls change what the caller
     * holds.
     */
    fun getList(): List<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo> {
        return receivePaymentInfos
    }

    /**
     * Replaces the map without notifying the adapter, so bound rows keep their old result until
     * setData or a scroll rebinds them.
     */
    fun setClockResultOrderMap(newClockResultOrderItemMap: HashMap<String, JSONObject>) {
        clockResultOrderMap.clear()
        clockResultOrderMap.putAll(newClockResultOrderItemMap)
        LogUtils2.logInfoWithTag("PatrolReimbursePayeeAdapter","clockResultOrderItemMap = ${clockResultOrderMap}")
    }
}
