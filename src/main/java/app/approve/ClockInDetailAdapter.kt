/*
 * Builds a RecyclerView detail screen for one day's clock-in record, where each row is chosen from
 * a fixed set of integer type codes. Callers hand in the tab index, business id and detail bean
 * through setters. getItemCount then derives an ordered list of row types from flags on the bean,
 * and getItemViewType, onCreateViewHolder and onBindViewHolder read that list back by position.
 * Each type code maps to one inflated layout and holder class, and binding reads its values from
 * the shared detail bean. The setters call no notify method, so a new bean appears only after the
 * adapter is refreshed.
 */
package app.approve

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ClockInCostViewHolder
import app.dialog.ClockInListViewHolder
import app.dialog.ClockInRecordViewHolder
import app.dialog.DayClockInViewHolder
import app.dialog.DetailViewHolder
import app.dialog.NoContentHolder
import app.dialog.PatrolFeeViewHolder
import app.dialog.PostClockInViewHolder
import app.expense.holder.AdvancePaymentViewHolder
import app.expense.holder.ApprovalFlowHolder
import app.expense.holder.EmptyComponentHolder
import app.expense.holder.PictureViewHolder
import app.expense.holder.SelfPaymentAddViewHolder
import navigation.ActivityJump
import com.approvalflow.viewholder.bean.NodeHisListBean
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import subsidy.ApprovalReaderControl

class ClockInDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type codes; each value is both added to itemTypes and matched in the create and bind
     * switches, so the codes must stay distinct. The codes from 10000 to 10009 share one layout
     * but each has its own bind branch.
     */
    companion object {
        const val PATROL_POST_CLOCK_IN = 1002
        const val PATROL_CLOCK_IN = 2001
        const val PATROL_DAY_CLOCK_IN = 2003
        const val PATROL_FEE_DETAIL = 3000
        const val PATROL_FEE_DETAIL_FEE = 4000
        const val PATROL_DETAIL_PICTURE = 5000
        const val PATROL_SUBSIDY = 6000
        const val PATROL_PERSONAL_PAYMENT = 7000
        const val PRESENT_PAYMENT = 7100
        const val FLOW_HISTORY = 9000
        const val FLOW_SUBMIT = 9001
        const val FOOD_FEE = 10000
        const val PUBLIC_FEE = 10001
        const val TYPE_FEE = 10004
        const val LIVE_PLACE = 10005
        const val TRANSFORMER_NAME = 10006
        const val UNIFIED_ACCOMMODATION = 10007
        const val WHETHER_SECURE_FEE_EXPENSES = 10008
        const val WHETHER_SECURE_FEE_CODE_AND_NAME = 10009
    }

    /**
     * Read only by the post clock-in row, which passes it to showMonthlyRepairCount; stays 0 until
     * setTabIndex is called.
     */
    private var tabIndex = 0
    /**
     * Used by the approval-history row, both for the record-screen jump and in showFlowHistory;
     * empty until setBusinessId is called.
     */
    private var businessId = ""
    /**
     * Every row reads from this bean; while it is null, getItemCount returns early and the list
     * has no rows.
     */
    private var detail: DayClockInDetailBean? = null
    /**
     * Ordered row types for the current bean. getItemViewType indexes it directly, so getItemCount
     * must fill it before any position is read.
     */
    private val itemTypes = mutableListOf<Int>()

    fun setTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
    }

    fun setBusinessId(businessId: String) {
        this.businessId = businessId
    }

    fun setDetail(detail: DayClockInDetailBean?) {
        this.detail = detail
    }

    /**
     * Throws IndexOutOfBoundsException for a position past the list last built by getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    /**
     * Reads businessId when the click happens, not when the holder was created, so a later
     * setBusinessId still applies to existing rows.
     */
    private fun onApproveClick(view: View) {
        ActivityJump.openApproveRecord(view.context, businessId, 9)
    }

    /**
     * Rebuilds the type list on every call, so the count and the row order always match the
     * current bean. Rows follow the order of the adds below. Example: status 1, fee info and cost
     * type shown, no other flags, no images and a non-empty flow history give [2001, 3000, 4000,
     * 6000, 9000], a count of 5.
     */
    override fun getItemCount(): Int {
        // Cleared first so repeated calls do not append duplicates.
        itemTypes.clear()
        if (null == detail) {
            return itemTypes.size
        }
        // clock-in status 1 shows the clock-in list, 0, 2 and 3 the post clock-in details
        when (detail?.getClockInStatus()) {
            // A status outside 0 to 3, or null, adds no clock-in row, so the list may then start
            // with the fee title.
            0, 2, 3 -> {
                itemTypes.add(PATROL_POST_CLOCK_IN)
            }

            1 -> {
                itemTypes.add(PATROL_CLOCK_IN)
            }
        }

        // All fee-related rows, including the subsidy row, appear only when this is true;
        // otherwise only the flow history row can follow.
        if (detail!!.isShowFeeInfo()) {
            itemTypes.add(PATROL_FEE_DETAIL)
            if (detail!!.isShowCostType()) {
                itemTypes.add(PATROL_FEE_DETAIL_FEE)
            }
            // These Boolean? getters are compared with true so that null counts as false.
            if (detail!!.getHasFeeType() == true) {
                itemTypes.add(TYPE_FEE)
            }
            if (detail!!.getHasLivePlace() == true) {
                itemTypes.add(LIVE_PLACE)
            }
            // Needs a non-null, non-empty image list; the bind step still hides the row if the
            // list is empty by then.
            if (detail!!.getImages()?.isNotEmpty() == true) {
                itemTypes.add(PATROL_DETAIL_PICTURE)
            }
            if (detail!!.getHasWhetherSecureFee() == true) {
                itemTypes.add(WHETHER_SECURE_FEE_EXPENSES)
            }
            // The secure-fee type row needs both the flag and an expense value of exactly "Y", so
            // it only ever follows the secure-fee expense row added just above.
            if (detail!!.getHasWhetherSecureFee() == true) {
                if ("Y" == detail!!.getWhetherSecureFeeExpenses()) {
                    itemTypes.add(WHETHER_SECURE_FEE_CODE_AND_NAME)
                }
            }
            if (detail!!.isFoodFeeConfig()) {
                itemTypes.add(FOOD_FEE)
            }
            if (detail!!.isHasUnifiedAccommodation()) {
                itemTypes.add(UNIFIED_ACCOMMODATION)
            }
            if (detail!!.isPublicFeeConfig()) {
                itemTypes.add(PUBLIC_FEE)
            }
            if (detail!!.getHasTransformerName() == true) {
                itemTypes.add(TRANSFORMER_NAME)
            }

            // Added whenever fee info is shown, with no further condition.
            itemTypes.add(PATROL_SUBSIDY)

            if (detail?.getCostInfos()?.isNotEmpty() == true) {
                itemTypes.add(PATROL_PERSONAL_PAYMENT)
            }
            if (detail?.getPlatformInfos()?.isNotEmpty() == true) {
                itemTypes.add(PRESENT_PAYMENT)
            }
        }
        // Checked outside the fee block, so this row appears whether or not fee info is shown.
        if (detail?.getFlowNodeHisVoList()?.isNotEmpty() == true) {
            itemTypes.add(FLOW_HISTORY)
        }
        return itemTypes.size
    }

    /**
     * Maps each type code to a layout and holder class. Codes without a branch fall to the empty
     * holder, so an unknown code gives a blank row instead of throwing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PATROL_POST_CLOCK_IN -> {
                val view = inflater.inflate(R.layout.item_patrol_post_clock_in_details_layout, parent, false)
                PostClockInViewHolder(view)
            }

            PATROL_CLOCK_IN -> {
                val view = inflater.inflate(R.layout.item_layout_recycler_view, parent, false)
                ClockInListViewHolder(view)
            }


            PATROL_DAY_CLOCK_IN -> {
                val view = inflater.inflate(R.layout.item_patrol_layout_show_s_click_in_info, parent, false)
                DayClockInViewHolder(view)
            }

            PATROL_FEE_DETAIL -> {
                val view = inflater.inflate(R.layout.item_layout_patrol_fee_info_title, parent, false)
                ClockInRecordViewHolder(view)
            }

            PATROL_FEE_DETAIL_FEE -> {
                val view = inflater.inflate(R.layout.dt_suite_detail_layout, parent, false)
                val viewHolder = ClockInCostViewHolder(view)
                viewHolder.applyCompactPadding()
                viewHolder
            }

            PATROL_DETAIL_PICTURE -> {
                val view = inflater.inflate(R.layout.pic_create_layout, parent, false)
                val viewHolder = PictureViewHolder(view)
                // Title styling is set once at creation, so recycled picture holders keep it
                // without being styled again on bind.
                viewHolder.getTitle().textSize = 16f
                viewHolder.getTitle().setTextColor(parent.context.resources.getColor(R.color.color_313333, parent.context.theme))
                viewHolder
            }

            PATROL_SUBSIDY -> {
                val view = inflater.inflate(R.layout.item_patrol_layout_subsidy_details, parent, false)
                PatrolFeeViewHolder(view)
            }

            // Eight label-and-value rows share one layout and holder. Their title and value are
            // set per code in onBindViewHolder, so a holder of this layout stays correct for
            // whichever of these codes it is bound to.
            FOOD_FEE, PUBLIC_FEE, TYPE_FEE, LIVE_PLACE, TRANSFORMER_NAME, UNIFIED_ACCOMMODATION, WHETHER_SECURE_FEE_EXPENSES, WHETHER_SECURE_FEE_CODE_AND_NAME-> {
                val view = inflater.inflate(R.layout.dt_detail_item, parent, false)
                val viewHolder = DetailViewHolder(view)
                viewHolder.applyWideLayout()
                viewHolder
            }

            FLOW_HISTORY -> {
                val view = inflater.inflate(R.layout.new_flow_layout, parent, false)
                // The listener is set once per created holder, so recycling never stacks
                // listeners.
                view.findViewById<View>(R.id.approve_record).setOnClickListener { this.onApproveClick(it) }
                val viewHolder = ApprovalFlowHolder(view)
                viewHolder.topView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.color_f3f4f5))
                viewHolder
            }

            FLOW_SUBMIT -> {
                val view = inflater.inflate(R.layout.approve_flow_fail_layout, parent, false)
                NoContentHolder(view)
            }

            PATROL_PERSONAL_PAYMENT -> {
                val view = inflater.inflate(R.layout.patrol_payment_parent_layout, parent, false)
                SelfPaymentAddViewHolder(view, false, 3)
            }

            PRESENT_PAYMENT -> {
                val view = inflater.inflate(R.layout.patrol_payment_parent_layout, parent, false)
                // The apply number comes from the hosting activity's intent extra, not from
                // businessId. It is read once at creation; a context that is not an
                // AppCompatActivity, or a missing extra, gives an empty string.
                val applyNo = (parent.context as? AppCompatActivity)?.intent?.getStringExtra("bussId") ?: ""
                val viewHolder = AdvancePaymentViewHolder(view)
                viewHolder.setApplyNo(applyNo)
                viewHolder
            }

            else -> {
                EmptyComponentHolder(inflater.inflate(R.layout.item_empty_layout, parent, false))
            }
        }
    }

    /**
     * Dispatches on the same type list. Each cast assumes the holder class created for that code
     * in onCreateViewHolder, so the two switches must stay in step or a ClassCastException
     * follows. Codes with no branch here are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (getItemViewType(position)) {
            PATROL_POST_CLOCK_IN -> {
                val bindingView = holder as PostClockInViewHolder
                // Runs even when the bean or its clock-in list is empty, in which case it is the
                // only call made for this row.
                bindingView.showMonthlyRepairCount(tabIndex)
                detail?.let { bean ->
                    bean.getClockInDetailList()?.firstOrNull()?.let {
                        bindingView.bindDetail(it, bean.getUserName())
                    }
                }
            }

            PATROL_CLOCK_IN -> {
                val bindingView = holder as ClockInListViewHolder
                val timelineList = detail?.getClockInDetailList()
                // The nullable equals returns false when the bean or its display flag is null, so
                // select mode is off in that case.
                bindingView.setSelectMode(detail?.getDisplayDevice().equals("Y"))
                // A missing bean binds 0 clock-ins and 0.0 hours.
                val times = detail?.getClockInTimes() ?: 0
                val duration = detail?.getWorkHours() ?: 0.0
                // A null or empty list is replaced by a fresh empty list, so bindClockIn always
                // receives a non-null list.
                if (timelineList != null && timelineList.size > 0) {
                    bindingView.bindClockIn(timelineList, times, duration)
                } else {
                    val emptyTimeline = mutableListOf<DayClockInDetailBean.ClockInDetailListBean>()
                    bindingView.bindClockIn(emptyTimeline, times, duration)
                }
            }

            PATROL_DAY_CLOCK_IN -> {
                val bindingView = holder as DayClockInViewHolder
                val timelineList = detail?.getClockInDetailList() ?: emptyList()
                bindingView.bind(timelineList)
            }


            PATROL_FEE_DETAIL -> {
                val feeInfoViewHolder = holder as ClockInRecordViewHolder
                feeInfoViewHolder.applyBackground()
                // This header row is bound with fixed arguments only and does not read the bean.
                feeInfoViewHolder.bind(false, false, "", "", "")
                feeInfoViewHolder.setType(2)
            }

            PATROL_FEE_DETAIL_FEE -> {
                val bindingView = holder as ClockInCostViewHolder
                // let runs even when detail is null, so bind receives null explicitly in that
                // case.
                detail.let {
                    if (it == null) {
                        bindingView.bind(null)
                    } else {
                        bindingView.bind(it)
                    }
                }

            }


            PATROL_DETAIL_PICTURE -> {
                val bindingView = holder as PictureViewHolder
                // Layout params are applied on every bind, before visibility is chosen.
                bindingView.applyLayoutParams()
                val images = detail?.getImages() ?: emptyList()
                // Both GONE and VISIBLE are set explicitly because a recycled holder may keep the
                // visibility from an earlier bind.
                if (images.isEmpty()) {
                    bindingView.itemView.visibility = View.GONE
                } else {
                    bindingView.itemView.visibility = View.VISIBLE
                    // Only each image's url is passed on, in the same order; two images give a
                    // two-element url list.
                    val pictures = mutableListOf<String>()
                    images.forEach {
                        pictures.add(it.url)
                    }
                    bindingView.setPictures(pictures)
                }
            }

            PATROL_SUBSIDY -> {
                val bindingView = holder as PatrolFeeViewHolder
                // Same null handling as the cost row: bind receives null when no bean is set.
                detail.let {
                    if (it == null) {
                        bindingView.bind(null)
                    } else {
                        bindingView.bind(it)
                    }
                }
            }


            FOOD_FEE -> {
                // The cast makes holder usable as DetailViewHolder below. Title text and colour
                // are reset on every bind because this holder class is shared by several row
                // codes.
                holder as DetailViewHolder
                holder.title.setText("\u662f\u5426\u7edf\u4e00\u7528\u9910")
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                // Only an exact "Y" shows the first value text. A null bean, a null flag or any
                // other string shows the second. The other yes/no rows below follow the same rule.
                val yes = detail?.getFoodFeeFlag() == "Y"
                if (yes) {
                    holder.content.setText("\u662f")
                } else {
                    holder.content.setText("\u5426")
                }
            }

            PUBLIC_FEE -> {
                holder as DetailViewHolder
                holder.title.setText("\u662f\u5426\u516c\u8f66\u51fa\u884c")
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                val yes = detail?.getPublicFeeFlag() == "Y"
                if (yes) {
                    holder.content.setText("\u662f")
                } else {
                    holder.content.setText("\u5426")
                }
            }

            FLOW_HISTORY -> {
                val flowHistories: List<NodeHisListBean>? = detail?.getFlowNodeHisVoList()
                holder as ApprovalFlowHolder

                // Runs on every bind, so the first history entry gets the flow user info and read
                // info set again each time the row is rebound.
                flowHistories?.let { take ->
                    if (take.isNotEmpty()) {
                        take[0].setFlowUserInfo(detail?.getFlowUserInfo())
                        ApprovalReaderControl.getInstance().fillReadInfo(take[0], detail)
                    }
                }
                // flowHistories may be null here, and the history flag defaults to false when no
                // bean is set.
                holder.showFlowHistory(flowHistories, detail?.isShowHistory() ?: false, businessId)
            }

            TYPE_FEE -> {
                holder as DetailViewHolder
                holder.title.setText("\u8d39\u7528\u7c7b\u578b")
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                // A missing fee type name shows an empty string.
                holder.content.setText(detail?.getFeeTypeName() ?: "")
            }

            LIVE_PLACE -> {
                holder as DetailViewHolder
                holder.title.setText("\u662f\u5426\u5e38\u9a7b\u5730\u51fa\u5dee")
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                val yes = "Y" == detail?.getLivePlace()
                if (yes) {
                    holder.content.setText("\u662f")
                } else {
                    holder.content.setText("\u5426")
                }
            }

            TRANSFORMER_NAME -> {
                holder as DetailViewHolder
                holder.title.setText("\u53d8\u7535\u7ad9\u540d\u79f0")
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                // A missing name shows an empty string.
                holder.content.setText(detail?.getTransformerName() ?: "")
            }

            UNIFIED_ACCOMMODATION -> {
                holder as DetailViewHolder
                holder.title.setText("\u662f\u5426\u7edf\u4e00\u63d0\u4f9b\u4f4f\u5bbf")
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                val yes = detail?.getUnifiedAccommodation() == "Y"
                if (yes) {
                    holder.content.setText("\u662f")
                } else {
                    holder.content.setText("\u5426")
                }
            }


            WHETHER_SECURE_FEE_EXPENSES -> {
                holder as DetailViewHolder
                holder.title.setText("\u662f\u5426\u5b89\u5168\u8d39\u7528\u652f\u51fa")
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                val yes = "Y" == detail?.getWhetherSecureFeeExpenses()
                if (yes) {
                    holder.content.setText("\u662f")
                } else {
                    holder.content.setText("\u5426")
                }
            }

            WHETHER_SECURE_FEE_CODE_AND_NAME -> {
                holder as DetailViewHolder
                holder.title.setText("\u5b89\u5168\u8d39\u7528\u7c7b\u578b")
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                // This value has no empty-string fallback, so a null value goes straight to
                // setText.
                holder.content.setText(detail?.whetherSecureFeeCodeAndName)
            }

            PATROL_PERSONAL_PAYMENT -> {
                val bindingView = holder as SelfPaymentAddViewHolder
                // Background and bold title are set on every bind, and the cost list falls back to
                // an empty list when missing.
                bindingView.itemView.setBackgroundResource(R.color.color_white)
                bindingView.titleView.setText("\u5458\u5de5\u57ab\u4ed8")
                bindingView.titleView.paint.isFakeBoldText = true
                bindingView.loadCostList(detail?.getCostInfos() ?: emptyList())
            }

            PRESENT_PAYMENT -> {
                val bindingView = holder as AdvancePaymentViewHolder
                bindingView.titleView.setText("\u516c\u53f8\u57ab\u4ed8")
                bindingView.titleView.paint.isFakeBoldText = true
                bindingView.showLookFormButton()
                // Uses the platform white resource, where the personal payment row uses the app's
                // own white colour resource.
                bindingView.itemView.setBackgroundResource(android.R.color.white)
                // A missing platform list binds an empty list.
                bindingView.bindPaymentList(detail?.getPlatformInfos() ?: emptyList())
            }
        }
    }

}
