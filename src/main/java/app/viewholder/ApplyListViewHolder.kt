/*
 * Binds one row of the application list from a DataBean.ResultBean: four labelled icon lines, an
 * order number and status labels. Each public bind method first fills the lines with travel,
 * training or leave wording, then runs a status routine. The travel, training and leave binders
 * show badges and labels. The approve and training-check binders instead show a selectable check
 * column. Holders are recycled, so each routine sets the visibility of its views explicitly in
 * both branches. The bean stored by the checkable binders is shared with the check-area click
 * handler, which toggles it and calls onRefresh; row clicks go to the ItemBinder and are tracked
 * with SensorsDataAutoTrackHelper.
 */
package app.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.copyToClipboard
import app.ext.gone
import app.ext.visible
import app.invoice.ItemBinder
import app.util.DateUtils
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.ApplyListBean.DataBean
import toast.ToastUtils2
import java.util.Date

/**
 * applyType is fixed per holder; in the badge routines only the values 1 and 4 allow a
 * reimbursement badge to appear.
 */
class ApplyListViewHolder(itemView: View, private val applyType: Int) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Receives row clicks with the adapter position; while null, clicks are only tracked.
     */
    private var itemClickListener: ItemBinder? = null

    /**
     * Only bindApprove and bindTrainingCheck store this bean; the check-area handler toggles this
     * object, so it must be set before bindReimburseState reads its checked state.
     */
    private var bean: DataBean.ResultBean? = null
    /**
     * Called after each check toggle so the owner can react to the changed selection.
     */
    private var onRefresh: (() -> Unit)? = null

    fun setItemClickListener(listener: ItemBinder?) {
        itemClickListener = listener
    }

    fun setOnRefresh(block: () -> Unit) {
        onRefresh = block
    }

    /**
     * Hides the checkbox and its tap area and restores the left divider, reversing what
     * bindReimburseState shows for beans with isNoReimbursement set.
     */
    fun hideCheck() {
        checkBox.visibility = View.GONE
        checkArea.gone()
        bottomLineLeft.visible()
    }

    /**
     * Views are looked up once at construction; these initializers run in declaration order before
     * the init block at the end of the class, which relies on checkArea and applyNumber already
     * being assigned.
     */
    private val unreadHint: ImageView =
        itemView.findViewById(R.id.item_aat_unread_hint_view)

    private val checkBox: CheckedTextView =
        itemView.findViewById(R.id.check_bill)

    private val reimburseStatus: ImageView =
        itemView.findViewById(R.id.item_aat_apply_form_reimbursement_status_view)

    private val line1Icon: ImageView =
        itemView.findViewById(R.id.item_aat_line_1_icon_view)

    private val line1Label: TextView =
        itemView.findViewById(R.id.item_aat_line_1_label_view)

    private val line1StartDate: TextView =
        itemView.findViewById(R.id.item_aat_line_1_start_date_view)

    private val line1EndDate: TextView =
        itemView.findViewById(R.id.item_aat_line_1_end_date_view)

    private val line2Icon: ImageView =
        itemView.findViewById(R.id.item_aat_line_2_icon_view)

    private val line2Label: TextView =
        itemView.findViewById(R.id.item_aat_line_2_label_view)

    private val line2Content: TextView =
        itemView.findViewById(R.id.item_aat_line_2_content_view)

    private val line3Icon: ImageView =
        itemView.findViewById(R.id.item_aat_line_3_icon_view)

    private val line3Label: TextView =
        itemView.findViewById(R.id.item_aat_line_3_label_view)

    private val line3Content: TextView =
        itemView.findViewById(R.id.item_aat_line_3_content_view)

    private val line4Icon: ImageView =
        itemView.findViewById(R.id.item_aat_line_4_icon_view)

    private val line4Label: TextView =
        itemView.findViewById(R.id.item_aat_line_4_label_view)

    private val line4Content: TextView =
        itemView.findViewById(R.id.item_aat_line_4_content_view)

    private val line4Group: View =
        itemView.findViewById(R.id.item_aat_line_4_group)

    /**
     * Left divider; made INVISIBLE rather than GONE while the checkbox shows, so it keeps its
     * space in the layout.
     */
    private val bottomLineLeft: View =
        itemView.findViewById(R.id.item_aat_bottom_line_view_left)

    /**
     * Larger tap target for toggling the checkbox; its click handler is set in init.
     */
    private val checkArea: View =
        itemView.findViewById(R.id.space_large_check_area)

    private val applyNumber: TextView =
        itemView.findViewById(R.id.item_aat_apply_number_content_view)
    private val tripType: TextView =
        itemView.findViewById(R.id.item_aat_apply_trip_type_view)
    private val applyStatus: TextView =
        itemView.findViewById(R.id.item_aat_apply_status_view)
    /**
     * 差旅申请
     */
    fun bindTravel(resultBean: DataBean.ResultBean) {
        bindTravelLines(resultBean)
        bindHeader(resultBean)
    }

    /**
     * 请假申请
     */
    fun bindLeave(resultBean: DataBean.ResultBean) {
        // Leave rows use bindStatusBadges, which matches bindHeader except that the unread hint is
        // always hidden.
        bindLeaveLines(resultBean)
        bindStatusBadges(resultBean)
    }

    /**
     * 培训申请
     */
    fun bindTraining(resultBean: DataBean.ResultBean) {
        bindTrainingLines(resultBean)
        bindHeader(resultBean)
    }

    /**
     * 可勾选的差旅列表项
     */
    fun bindApprove(resultBean: DataBean.ResultBean) {
        // Stored first because bindReimburseState reads this.bean, not its argument, for the
        // checked state.
        this.bean = resultBean
        // Leave lines are used only when isRelation is 7 and serviceType is the string "2";
        // isRelation 7 with serviceType "1" still gets travel lines.
        if (resultBean.isRelation == 7 && "2" == resultBean.serviceType) {
            bindLeaveLines(resultBean)
        } else {
            bindTravelLines(resultBean)
        }
        bindReimburseState(resultBean)
    }

    /**
     * 可勾选的培训列表项
     */
    fun bindTrainingCheck(resultBean: DataBean.ResultBean) {
        this.bean = resultBean
        bindTrainingLines(resultBean)
        bindReimburseState(resultBean)
    }

    /**
     * 列表类型为 11 时，按已读状态显示红点
     */
    fun showRedPoint(
        resultBean: DataBean.ResultBean?,
        isApproval: Int
    ) {
        // Any other list type leaves the red dot untouched, keeping whatever state an earlier bind
        // left.
        if (isApproval == 11) {
            val redPoint = itemView.findViewById<View>(R.id.item_red_point)
            // Hidden first so a recycled row does not keep a dot; shown only for a non-null bean
            // whose readStatus is 0.
            redPoint.visibility = View.GONE
            if (resultBean != null) {
                if (resultBean.readStatus == 0) {
                    redPoint.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shows the checkbox column when isNoReimbursement is true, with its checked state from the
     * stored bean, and hides it otherwise; the status and trip-type labels are hidden in both
     * cases.
     */
    private fun bindReimburseState(bean: DataBean.ResultBean) {
        unreadHint.visibility = View.GONE
        if (bean.isNoReimbursement) {
            checkBox.visibility = View.VISIBLE
            checkBox.isChecked = this.bean?.isChecked == true
            bottomLineLeft.visibility = View.INVISIBLE
            checkBox.visible()
            checkArea.visible()
        } else {
            checkBox.visibility = View.GONE
            bottomLineLeft.visibility = View.VISIBLE
            checkArea.gone()
        }
        applyStatus.visibility = View.GONE
        tripType.visibility = View.GONE

    }

    /**
     * Dates are java.util.Date values built from startDate and endDate as epoch milliseconds, then
     * formatted with DateUtils.slashDateFormat.
     */
    private fun bindTravelLines(bean: DataBean.ResultBean) {
        line1Icon.setImageResource(R.drawable.icon_calendar)
        line1Label.text = "出差日期："
        val sdf = DateUtils.slashDateFormat
        line1StartDate.text = DateUtils.formatDate(sdf, Date(bean.startDate))
        line1EndDate.text = DateUtils.formatDate(sdf, Date(bean.endDate))

        line2Icon.setImageResource(R.drawable.icon_location)
        line2Label.text = "出差城市："
        line2Content.text = bean.travelCityName

        line3Icon.setImageResource(R.drawable.icon_person)
        line3Label.text = "出差人："
        line3Content.text = bean.proposerName

        line4Icon.setImageResource(R.drawable.icon_peer_person)
        line4Label.text = "同行人："
        line4Content.text = bean.accompanyName

        applyNumber.text = bean.orderNo

        // 同行人存在时，显示同行人行
        if (bean.accompanyName?.isEmpty() == false) {
            line4Group.visibility = View.VISIBLE
        } else {
            line4Group.visibility = View.GONE
        }
    }

    private fun bindTrainingLines(bean: DataBean.ResultBean) {
        line1Icon.setImageResource(R.drawable.icon_calendar)
        line1Label.text = itemView.context.resources.getString(R.string.str_append_training_date)
        val sdf = DateUtils.slashDateFormat
        line1StartDate.text = DateUtils.formatDate(sdf, Date(bean.startDate))
        line1EndDate.text = DateUtils.formatDate(sdf, Date(bean.endDate))

        line2Icon.setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num)
        line2Label.text = itemView.context.resources.getString(R.string.str_training_class_number)
        line2Content.text = bean.trainingCourseNumber

        line3Icon.setImageResource(R.drawable.icon_person)
        line3Label.text = itemView.context.resources.getString(R.string.str_join_in_training_staff)
        line3Content.text = bean.proposerName

        line4Icon.setImageResource(R.drawable.icon_peer_person)
        line4Label.text = "其他参培..."
        line4Content.text = bean.accompanyName
        if (bean.accompanyName?.isEmpty() == false) {
            line4Group.visibility = View.VISIBLE
        } else {
            line4Group.visibility = View.GONE
        }

        applyNumber.text = bean.orderNo
    }

    private fun bindLeaveLines(bean: DataBean.ResultBean) {
        line1Icon.setImageResource(R.drawable.icon_calendar)
        line1Label.text = "起止日期："
        val sdf = DateUtils.slashDateFormat
        line1StartDate.text = DateUtils.formatDate(sdf, Date(bean.startDate))
        line1EndDate.text = DateUtils.formatDate(sdf, Date(bean.endDate))

        line2Icon.setImageResource(R.drawable.icon_location)
        line2Label.text = "目的地："
        line2Content.text = bean.travelCityName

        line3Icon.setImageResource(R.drawable.icon_person)
        line3Label.text = "申请人："
        line3Content.text = bean.proposerName

        applyNumber.text = bean.orderNo

        line4Group.visibility = View.GONE
    }

    // 处理请假/出差类型列表状态标签
    private fun bindStatusBadges(bean: DataBean.ResultBean) {
        unreadHint.visibility = View.GONE
        checkBox.visibility = View.GONE
        checkArea.gone()
        when (applyType) {
            1, 4 -> {
                when (bean.isFullReimbursement) {
                    1 -> {
                        // Example: isFullReimbursement 1 with isRelation 3 gives
                        // icon_summary_waiting; with isRelation 0 and hasCanClockInReim "0" it
                        // gives the other drawable.
                        if (bean.isRelation == 3 || bean.hasCanClockInReim.equals("1")) {
                            reimburseStatus.setBackgroundResource(R.drawable.icon_summary_waiting)
                        } else {
                            reimburseStatus.setBackgroundResource(R.drawable.sgcc_icon_apply_list_no_reimburse)
                        }
                        reimburseStatus.visibility = View.VISIBLE
                    }

                    2 -> {
                        if (bean.isRelation == 3 || bean.hasCanClockInReim.equals("1")) {
                            reimburseStatus.setBackgroundResource(R.drawable.icon_summarized)
                        } else {
                            reimburseStatus.setBackgroundResource(R.drawable.sgcc_icon_apply_list_reimburse)
                        }
                        reimburseStatus.visibility = View.VISIBLE
                    }

                    3 -> {
                        if (bean.isRelation == 3 || bean.hasCanClockInReim.equals("1")) {
                            reimburseStatus.setBackgroundResource(R.drawable.icon_summary_partial)
                        } else {
                            reimburseStatus.setBackgroundResource(R.drawable.sgcc_icon_apply_list_part)
                        }
                        reimburseStatus.visibility = View.VISIBLE
                    }

                    else -> {
                        reimburseStatus.visibility = View.GONE
                    }
                }
            }

            else -> {
                reimburseStatus.visibility = View.GONE
            }
        }
        // The trip-type label shows only for a non-null, non-empty tripTypeStr.
        if (bean.tripTypeStr.isNullOrEmpty()) {
            tripType.visibility = View.GONE
        } else {
            tripType.text = bean.tripTypeStr
            tripType.visibility = View.VISIBLE
        }
        // colorStr decides visibility; Color.parseColor throws IllegalArgumentException on text it
        // cannot parse, so a non-empty colorStr must be a form such as "#FF0000" or a supported
        // colour name.
        if (bean.colorStr.isNullOrEmpty()) {
            applyStatus.visibility = View.GONE
        } else {
            applyStatus.visibility = View.VISIBLE
            // auditStateStr is shown as given; an empty one still shows an empty coloured label.
            applyStatus.text = bean.auditStateStr
            applyStatus.setTextColor(Color.parseColor(bean.colorStr))
        }

    }


    // 处理顶部标签状态
    private fun bindHeader(bean: DataBean.ResultBean) {
        // Only the exact string "true" shows the unread hint; null, empty or any other text such
        // as "TRUE" hides it.
        if (TextUtils.isEmpty(bean.unread)) {
            unreadHint.visibility = View.GONE
        } else {
            if ("true" == bean.unread) {
                unreadHint.visibility = View.VISIBLE
            } else {
                unreadHint.visibility = View.GONE
            }
        }

        checkBox.visibility = View.GONE
        checkArea.gone()

        // Badge selection here is identical to bindStatusBadges.
        when (applyType) {
            1, 4 -> {
                when (bean.isFullReimbursement) {
                    1 -> {
                        if (bean.isRelation == 3 || bean.hasCanClockInReim.equals("1")) {
                            reimburseStatus.setBackgroundResource(R.drawable.icon_summary_waiting)
                        } else {
                            reimburseStatus.setBackgroundResource(R.drawable.sgcc_icon_apply_list_no_reimburse)
                        }
                        reimburseStatus.visibility = View.VISIBLE
                    }

                    2 -> {
                        if (bean.isRelation == 3 || bean.hasCanClockInReim.equals("1")) {
                            reimburseStatus.setBackgroundResource(R.drawable.icon_summarized)
                        } else {
                            reimburseStatus.setBackgroundResource(R.drawable.sgcc_icon_apply_list_reimburse)
                        }
                        reimburseStatus.visibility = View.VISIBLE
                    }

                    3 -> {
                        if (bean.isRelation == 3 || bean.hasCanClockInReim.equals("1")) {
                            reimburseStatus.setBackgroundResource(R.drawable.icon_summary_partial)
                        } else {
                            reimburseStatus.setBackgroundResource(R.drawable.sgcc_icon_apply_list_part)
                        }
                        reimburseStatus.visibility = View.VISIBLE
                    }

                    else -> {
                        reimburseStatus.visibility = View.GONE
                    }
                }
            }

            else -> {
                reimburseStatus.visibility = View.GONE
            }
        }

        if (bean.tripTypeStr.isNullOrEmpty()) {
            tripType.visibility = View.GONE
        } else {
            tripType.text = bean.tripTypeStr
            tripType.visibility = View.VISIBLE
        }

        if (bean.colorStr.isNullOrEmpty()) {
            applyStatus.visibility = View.GONE
        } else {
            applyStatus.visibility = View.VISIBLE
            applyStatus.text = bean.auditStateStr
            applyStatus.setTextColor(Color.parseColor(bean.colorStr))
        }
    }

    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder has no bound
            // position, for example while it is being removed; the click is then tracked but not
            // forwarded.
            val position = bindingAdapterPosition
            if (-1 == position) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            itemClickListener?.bindView(it, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        checkArea.setOnClickListener {
            // Toggles the stored bean and mirrors its state onto the checkbox; with no stored bean
            // the checkbox becomes unchecked and onRefresh still runs.
            bean?.toggle()

            checkBox.isChecked = bean?.isChecked == true
            onRefresh?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        applyNumber.setOnClickListener {
            // Copies the displayed order number text, not a bean field, then confirms with a
            // toast.
            itemView.context.copyToClipboard(applyNumber.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


    }
}
