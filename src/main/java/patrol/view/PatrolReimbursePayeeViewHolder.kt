/*
 * Renders one payee row in a RecyclerView list of patrol reimbursement approvals, and lets the
 * reviewer open the clock-in details or tag the row. bind copies the row's flags and business id
 * into fields and fills in the name, masked card number, amount and risk badge. It then restores
 * the tag status from the activity-scoped TaggingViewModel map, keyed by that id. The click
 * listeners are set once in init and read those same fields, so they always act on the row bound
 * most recently. setClockResultOrder is called separately to attach the order list that goes with
 * the detail screen.
 */
package patrol.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.json.gone
import app.json.maskMiddle
import app.json.visible
import app.util.LogUtils2
import approval.TaggingHelper
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.data.KClockResultOrderDTOBean
import com.evtevia.trip.business.approval.vm.TaggingViewModel
import com.evtevia.trip.business.patrol.ui.activity.ApprovalClockInActivity
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean

class PatrolReimbursePayeeViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val prpNameView: TextView = itemView.findViewById(R.id.item_prp_name_view)
    private val verificationStatusView: TextView =
        itemView.findViewById(R.id.item_prp_verification_status_view)
    private val bankCardNumberView: TextView =
        itemView.findViewById(R.id.item_prp_bank_card_number_view)
    private val priceView: TextView = itemView.findViewById(R.id.item_prp_price_view)
    private val readView: TextView = itemView.findViewById(R.id.item_prp_read_view)
    private val inDoubtView: TextView = itemView.findViewById(R.id.item_prp_in_doubt_view)

    /**
     * Stays null until setClockResultOrder is called; while null, a click logs nothing and the
     * detail intent carries no order list.
     */
    private var clockResultOrder: KClockResultOrderDTOBean? = null
    private var isTaggingMode = false
    private var isCanDrag = false
    private var taggingMode = false

    /**
     * Empty until bind runs, so a click before bind sends an empty id. It is also the key used for
     * reimburseInfoMap.
     */
    private var currentBussId = ""

    /**
     * The lazy value is first touched in init when statusListener is assigned, so in practice the
     * helper is built during construction.
     */
    private val actionController: TaggingHelper by lazy { TaggingHelper(itemView.context, readView, inDoubtView) }

    /**
     * Scoped to the hosting activity, so every row shares one instance. It is null when the
     * context is not an AppCompatActivity; then remarks default to empty and every row reads
     * status 0.
     */
    private val taggingViewModel: TaggingViewModel? by lazy {
        if (itemView.context is AppCompatActivity) {
            ViewModelProvider(itemView.context as AppCompatActivity).get(TaggingViewModel::class.java)
        } else {
            null
        }
    }

    init {
        itemView.setOnClickListener {
            clockResultOrder?.let {
                LogUtils2.logInfoWithTag(
                    "PatrolReimbursePayeeViewHolder", it.toString()
                )
            }
            val intent = Intent(itemView.context, ApprovalClockInActivity::class.java)
            intent.putExtra("type", 8)
            intent.putExtra("data", currentBussId)
            intent.putExtra("isTaggingMode", isTaggingMode)
            intent.putExtra("isCanDrag", isCanDrag)
            intent.putExtra("taggingMode", taggingMode)
            // Passes the remarks gathered so far, so the detail screen opens with the same text.
            intent.putExtra("taggingRemarks", taggingViewModel?.totalRemarks ?: "")
            // A null orderInfoDTOS becomes an empty list. The copy into ArrayList is needed
            // because putParcelableArrayListExtra takes an ArrayList.
            clockResultOrder?.let {
                intent.putParcelableArrayListExtra(
                    "orderInfoStatusList", ArrayList(
                        it.orderInfoDTOS ?: listOf()
                    )
                )
            }
            (itemView.context as Activity).startActivityForResult(intent, 100)
            // Runs after the activity is started, telling the shared view model which row was
            // opened.
            taggingViewModel?.sendCurrentBussId(currentBussId)
        }

        // Any status change reported by the helper restyles the whole row through
        // updateBackground.
        actionController.setStatusListener {
            actionController.updateBackground(itemView, it)
        }

        // Toggles the status first, then reports the new value for this row's id.
        readView.setOnClickListener {
            actionController.toggleStatus()
            actionController.sendReimburseInfo(currentBussId, actionController.getStatus2())
        }

        // If the row is already in doubt, a tap clears it to default. Otherwise showRemarks gets
        // the current remarks, and only inside its callback are the returned text stored, the
        // status set and the change reported. If the callback never runs, the status stays as it
        // was.
        inDoubtView.setOnClickListener {
            // status 2: marked as in doubt
            if (actionController.getStatus2() == 2) {
                actionController.setStatusDefault()
                actionController.sendReimburseInfo(currentBussId, actionController.getStatus2())
            } else {
                val remarks: String = taggingViewModel?.totalRemarks ?: ""
                actionController.showRemarks(remarks) {
                    taggingViewModel?.totalRemarks = it
                    actionController.setStatusInDoubt()
                    actionController.sendReimburseInfo(currentBussId, actionController.getStatus2())
                }
            }
        }
    }

    fun bind(
        receivePaymentInfo: PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo,
        isTaggingMode: Boolean,
        isCanDrag: Boolean,
        taggingMode: Boolean
    ) {
        this.isTaggingMode = isTaggingMode
        this.isCanDrag = isCanDrag
        this.taggingMode = taggingMode

        // A null value becomes an empty string.
        currentBussId = receivePaymentInfo.value.orEmpty()

        receivePaymentInfo.label.let { prpNameView.text = it }
        // Maps 1 to green, 2 to red and 3 to orange. Any other value, null included, hides the
        // badge. Every visible branch sets both color and background, so a recycled view keeps no
        // earlier style.
        when (receivePaymentInfo.riskLevel) {
            1 -> {
                verificationStatusView.visible()
                verificationStatusView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_21c448
                    )
                )
                verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_21c448)
            }
            2 -> {
                verificationStatusView.visible()
                verificationStatusView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_ff4f4f
                    )
                )
                verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff4f4f)
            }
            3 -> {
                verificationStatusView.visible()
                verificationStatusView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_ff8620
                    )
                )
                verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff8620)
            }
            else -> {
                verificationStatusView.gone()
            }
        }
        // A null or empty otherLabel clears the text, so a recycled row never shows the previous
        // payee's number.
        if (TextUtils.isEmpty(receivePaymentInfo.otherLabel)) {
            bankCardNumberView.text = ""
        } else {
            bankCardNumberView.text = receivePaymentInfo.otherLabel.maskMiddle()
        }
        priceView.text = receivePaymentInfo.data

        // Both flags must be true. For example, isTaggingMode true with taggingMode false hides
        // both buttons.
        if (isTaggingMode && taggingMode) {
            readView.visible()
            inDoubtView.visible()

        } else {
            readView.gone()
            inDoubtView.gone()
        }
        // An id missing from the map, or a null view model, gives 0. For example, with map {"A1"
        // to 2}, binding value "A1" yields 2: a red tint and a filled in-doubt button.
        val reimburseStatus: Int = taggingViewModel?.reimburseInfoMap?.get(currentBussId) ?: 0
        // Syncs the helper with the stored status, so later toggles start from it.
        actionController.updateStatus(reimburseStatus)
        // 1: marked as read, 2: marked as in doubt
        when (reimburseStatus) {
            // Each branch sets the row background and both buttons' backgrounds and text colors.
            // This keeps recycled views from carrying an earlier state; the read button is filled
            // here.
            1 -> {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_tr_06_21c448
                    )
                )
                readView.setBackgroundResource(R.drawable.ui_bg_area_21c448)
                readView.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                inDoubtView.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f)
                inDoubtView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ff4f4f))
            }
            // In-doubt state: the row gets a red tint, the in-doubt button is filled and the read
            // button shows a ring.
            2 -> {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_tr_06_ff4f4f
                    )
                )
                readView.setBackgroundResource(R.drawable.ui_bg_ring_21c448)
                readView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_21c448))
                inDoubtView.setBackgroundResource(R.drawable.ui_bg_area_ff4f4f)
                inDoubtView.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
            }
            else -> {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                readView.setBackgroundResource(R.drawable.ui_bg_ring_21c448)
                readView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_21c448))
                inDoubtView.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f)
                inDoubtView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ff4f4f))
            }
        }
    }

    /**
     * Kept separate from bind, so the caller must call it for each row. Otherwise the previous
     * row's order list stays attached.
     */
    fun setClockResultOrder(clockResultOrder: KClockResultOrderDTOBean?) {
        this.clockResultOrder = clockResultOrder
    }
}
