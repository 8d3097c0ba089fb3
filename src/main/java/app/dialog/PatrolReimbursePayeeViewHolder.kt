/*
 * Shows one payee row in a reimbursement list: name, a colored risk badge, a masked card number,
 * an amount, and optional read and in-doubt tagging buttons. The caller runs bind with the row
 * data and mode flags, and may also pass clock-in order data through setClockResult. Tapping the
 * row opens ApprovalClockInActivity with those values. The tagging buttons change status through
 * TaggingHelper and report it for the current bussId. Stored flags and shared remarks come from a
 * TaggingViewModel scoped to the hosting activity, so every row in that activity shares one
 * instance.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ext.gone
import app.ext.maskMiddle
import app.ext.visible
import app.util.LogUtils2
import approval2.TaggingHelper
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.data.KClockResultOrderDTOBean
import com.evtevia.trip.business.approval.vm.TaggingViewModel
import com.evtevia.trip.business.patrol.ui.activity.ApprovalClockInActivity
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean

class PatrolReimbursePayeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * These three flags hold the latest bind values and are passed unchanged as intent extras when
     * the row is tapped.
     */
    private var isTaggingMode = false
    private var isCanDrag = false
    private var taggingMode = false

    private val nameView: TextView = itemView.findViewById(R.id.item_prp_name_view)
    private val verificationStatusView: TextView =
        itemView.findViewById(R.id.item_prp_verification_status_view)
    private val bankCardNumberView: TextView = itemView.findViewById(R.id.item_prp_bank_card_number_view)
    private val priceView: TextView = itemView.findViewById(R.id.item_prp_price_view)
    private val readView: TextView = itemView.findViewById(R.id.item_prp_read_view)
    private val inDoubtView: TextView = itemView.findViewById(R.id.item_prp_in_doubt_view)
    /**
     * Row key used for intents, status reports and map lookups; it stays empty until bind runs.
     */
    private var bussId:String = ""

    /**
     * Created on first use, which is the listener setup in init, so it exists as soon as the
     * holder is built.
     */
    private val presenter: TaggingHelper by lazy {
        TaggingHelper(itemView.context, readView, inDoubtView)
    }

    /**
     * Null when the context is not an AppCompatActivity. Every use then falls back to empty
     * remarks and status 0, and no bussId is sent.
     */
    private val viewModel: TaggingViewModel? by lazy {
        (itemView.context as? AppCompatActivity)?.let {
            ViewModelProvider(it).get(TaggingViewModel::class.java)
        }
    }

    // 保存 clockResult
    private var clockResult: KClockResultOrderDTOBean? = null

    /**
     * Listeners are registered once here and read mutable fields at click time, so each tap uses
     * the values from the most recent bind.
     */
    init {
        itemView.setOnClickListener {
            clockResult?.let {
                LogUtils2.logInfoWithTag(
                    "PatrolReimbursePayeeViewHolder",
                    it.toString()
                )
            }
            val context = itemView.context
            val intent = Intent(context, ApprovalClockInActivity::class.java)
            intent.putExtra("type", 8)
            intent.putExtra("data", bussId)
            intent.putExtra("isTaggingMode", isTaggingMode)
            intent.putExtra("isCanDrag", isCanDrag)
            intent.putExtra("taggingMode", taggingMode)
            // Remarks come from the activity-wide view model, so text entered in any row's dialog
            // is passed here too.
            val taggingRemarks = viewModel?.totalRemarks ?: ""
            intent.putExtra("taggingRemarks", taggingRemarks)
            // Without a clock result the extra is left out; a null order list becomes an empty
            // list instead.
            clockResult?.let {
                intent.putParcelableArrayListExtra(
                    "orderInfoStatusList",
                    ArrayList(it.orderInfoDTOS ?: emptyList())
                )
            }
            (context as Activity).startActivityForResult(intent, 100)
            // Runs after the launch and is skipped when there is no view model.
            viewModel?.sendCurrentBussId(bussId)
        }

        // 绑定监听
        presenter.setListener { status ->
            presenter.applyStatusBackground(itemView, status)
        }

        // The toggle happens first, so the reported value is the status after the change.
        readView.setOnClickListener {
            presenter.toggleStatus()
            presenter.reportReimburse(bussId, presenter.getCurrentStatus())
        }

        inDoubtView.setOnClickListener {
            // Status 2 is the in-doubt branch that bind fills in red. Tapping again clears the
            // mark at once. Otherwise a dialog opens, prefilled with the shared remarks. Only on
            // its callback are the remarks saved, the mark set and the status reported, so
            // dismissing the dialog changes nothing.
            if (presenter.getCurrentStatus() == 2) {
                presenter.clearMark()
                presenter.reportReimburse(bussId, presenter.getCurrentStatus())
            } else {
                val taggingRemarks = viewModel?.totalRemarks ?: ""
                presenter.showRemarksDialog(taggingRemarks) { remarks ->
                    viewModel?.totalRemarks = remarks
                    presenter.markInDoubt()
                    presenter.reportReimburse(bussId, presenter.getCurrentStatus())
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
        // Flags are saved before the views are updated, so a click always uses this bind's mode.
        this.isTaggingMode = isTaggingMode
        this.isCanDrag = isCanDrag
        this.taggingMode = taggingMode

        // A null value becomes an empty key. That key then finds no map entry, so the row shows
        // status 0.
        bussId = receivePaymentInfo.value ?: ""

        // 名字字符串
        nameView.text = receivePaymentInfo.label

        // 风险等级颜色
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

        // 银行卡号
        val otherLabel = receivePaymentInfo.otherLabel
        // Null or empty labels clear the text, which also wipes any number left from a recycled
        // row. Other labels go through maskMiddle.
        if (TextUtils.isEmpty(otherLabel)) {
            bankCardNumberView.text = ""
        } else {
            bankCardNumberView.text = otherLabel.maskMiddle()
        }

        // 价格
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

        // A stored flag of 1 gives a green tint with a filled read button. A flag of 2 gives a red
        // tint with a filled in-doubt button. A missing entry gives 0, so a white row with both
        // buttons outlined.
        val reimburseFlag = viewModel?.reimburseInfoMap?.get(bussId) ?: 0
        // Syncs the helper before any tap, so toggling and the status 2 check start from the
        // stored flag rather than an older row's state.
        presenter.setCurrentStatus(reimburseFlag)
        when (reimburseFlag) {
            1 -> {
                //已读背景颜色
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

            2 -> {
                //存疑背景颜色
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
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        android.R.color.white
                    )
                )
                readView.setBackgroundResource(R.drawable.ui_bg_ring_21c448)//已读
                readView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_21c448))
                inDoubtView.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f)//存疑
                inDoubtView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ff4f4f))
            }
        }
    }

    // 外部设置 clockResult
    fun setClockResult(result: KClockResultOrderDTOBean?) {
        // bind never changes this value, so it stays until the next call here.
        this.clockResult = result
    }
}
