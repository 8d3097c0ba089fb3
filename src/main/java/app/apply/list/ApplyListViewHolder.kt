/*
 * Binds one row of an application list from an ApplyListBean result bean. Each public bind entry
 * point pairs a content binder with a state binder. The content binders (trip, travel or training)
 * fill four icon/label/value lines and the order number. The state binders are bindCommonInfo,
 * bindReimburseStatus or bindCheckState: the first two show the unread, reimbursement and status
 * badges, and the last makes the row selectable. Views are recycled, so every binder sets the
 * visibility of each view it touches in both directions. The checkable paths store the bean in
 * currentBean, which the large check area toggles and then reports through checkChangedListener.
 */
package app.apply.list

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.json.copyToClipboard
import app.json.gone
import app.json.visible
import listener.OnItemClickListener
import toast.ToastUtils2
import app.util.DateUtils
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyListBean
import java.util.Date

/**
 * applyType decides whether the reimbursement badge can appear at all: only values 1 and 4 show
 * it.
 */
class ApplyListViewHolder(itemView: View, private val applyType: Int) : RecyclerView.ViewHolder(itemView) {

    /**
     * Only the checkable binders assign this. The other paths hide largeCheckArea, so the click
     * handler that toggles this bean cannot fire from those rows.
     */
    private var currentBean:ApplyListBean.DataBean.ResultBean?=null
    /**
     * Invoked after every toggle, so the owner can react to the new selection.
     */
    private var checkChangedListener:(()->Unit)?=null
    private var itemClickListener:OnItemClickListener?=null
    private val unreadHintView: ImageView = itemView.findViewById(R.id.item_aat_unread_hint_view)
    private val checkBox: CheckedTextView = itemView.findViewById(R.id.check_bill)
    private val reimburseStatusView: ImageView = itemView.findViewById(R.id.item_aat_apply_form_reimbursement_status_view)
    private val line1IconView: ImageView = itemView.findViewById(R.id.item_aat_line_1_icon_view)
    private val line1LabelView: TextView = itemView.findViewById(R.id.item_aat_line_1_label_view)
    private val line1StartDateView: TextView = itemView.findViewById(R.id.item_aat_line_1_start_date_view)
    private val line1EndDateView: TextView = itemView.findViewById(R.id.item_aat_line_1_end_date_view)
    private val line2IconView: ImageView = itemView.findViewById(R.id.item_aat_line_2_icon_view)
    private val line2LabelView: TextView = itemView.findViewById(R.id.item_aat_line_2_label_view)
    private val line2ContentView: TextView = itemView.findViewById(R.id.item_aat_line_2_content_view)
    private val line3IconView: ImageView = itemView.findViewById(R.id.item_aat_line_3_icon_view)
    private val line3LabelView: TextView = itemView.findViewById(R.id.item_aat_line_3_label_view)
    private val line3ContentView: TextView = itemView.findViewById(R.id.item_aat_line_3_content_view)
    private val line4IconView: ImageView = itemView.findViewById(R.id.item_aat_line_4_icon_view)
    private val line4LabelView: TextView = itemView.findViewById(R.id.item_aat_line_4_label_view)
    private val line4ContentView: TextView = itemView.findViewById(R.id.item_aat_line_4_content_view)
    private val line4Group: View = itemView.findViewById(R.id.item_aat_line_4_group)
    private val bottomLineLeftView: View = itemView.findViewById(R.id.item_aat_bottom_line_view_left)
    /**
     * A larger tap target over the checkbox; clicks land here rather than on checkBox.
     */
    private val largeCheckArea:View=itemView.findViewById(R.id.space_large_check_area)

    private val applyNumberView: TextView = itemView.findViewById(R.id.item_aat_apply_number_content_view)
    private val tripTypeView: TextView = itemView.findViewById(R.id.item_aat_apply_trip_type_view)
    private val statusView: TextView = itemView.findViewById(R.id.item_aat_apply_status_view)


    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is not
            // bound to an adapter item, for example during removal, so the click is ignored.
            val pos = bindingAdapterPosition
            if (-1 == pos) {
                return@setOnClickListener
            }

            itemClickListener?.onItemClick(it, pos)
        }

        largeCheckArea.setOnClickListener {
            // The bean is flipped first and the checkbox then copies the bean's state, so the
            // model stays the source of truth. With no bean the box shows unchecked.
            currentBean?.toggle()
            checkBox.isChecked= currentBean?.isChecked?:false
            checkChangedListener?.invoke()
        }

        applyNumberView.setOnClickListener {
            // Copies whatever order number the last content binder wrote into this view.
            itemView.context.copyToClipboard(applyNumberView.text.toString())
            ToastUtils2.showToast(R.string.str_ui_copy_success)
        }
    }
    
    /**
     * Used for the non-checkable travel and training rows. The unread dot shows only when unread
     * is exactly "true"; empty, null or any other value hides it. It also hides both check
     * controls before setting the badge, trip type and status label.
     */
    private fun bindCommonInfo(bean: ApplyListBean.DataBean.ResultBean) {
        
        //是否展示未读标记
        if (TextUtils.isEmpty(bean.unread)) {
            //未知
            unreadHintView.visibility = View.GONE
        } else if ("true" == bean.unread) {
            //有未读
            unreadHintView.visibility = View.VISIBLE
        } else {
            //已读
            unreadHintView.visibility = View.GONE
        }
        
        checkBox.visibility = View.GONE
        largeCheckArea.gone()

        val isRelationScene = bean.isRelation

        
        when (applyType) {

            // isFullReimbursement selects the badge: 0 shows none, 1 means not reimbursed, 2
            // reimbursed, 3 partly reimbursed, and any other value hides it. Cases 1–3 use the
            // summary-style icon when isRelation is 3 or hasCanClockInReim is "1". For example, 2
            // with isRelation 3 gives icon_summarized, and 2 with isRelation 0 and
            // hasCanClockInReim "0" gives the plain reimbursed icon.
            1, 4 -> {
                // 是否展示报销状态标记，通过字段 isFullReimbursement 判断
                when (bean.isFullReimbursement) {
                    0 ->                         //不需要补报销
                        reimburseStatusView.visibility = View.GONE

                    1 ->                         //未报销
                    {
                        // equals on a null hasCanClockInReim returns false, so in that case only
                        // isRelation 3 picks the alternate icon.
                        if (isRelationScene == 3||bean.hasCanClockInReim.equals("1")) {
                            //已打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.icon_summary_waiting)
                        } else {
                            //未打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.sgcc_icon_apply_list_no_reimburse)
                        }
                        reimburseStatusView.visibility = View.VISIBLE
                    }
                    2 ->                         //已报销
                    {
                        if (isRelationScene == 3||bean.hasCanClockInReim.equals("1")) {
                            //已打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.icon_summarized)
                        } else {
                            //未打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.sgcc_icon_apply_list_reimburse)
                        }
                        reimburseStatusView.visibility = View.VISIBLE
                    }

                    3 ->                         //部分报销
                    {
                        if (isRelationScene == 3||bean.hasCanClockInReim.equals("1")) {
                            //已打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.icon_summary_partial)
                        } else {
                            //未打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.sgcc_icon_apply_list_part)
                        }

                        reimburseStatusView.visibility = View.VISIBLE
                    }

                    else -> reimburseStatusView.visibility = View.GONE
                }
            }

            else -> reimburseStatusView.visibility = View.GONE
        }

        //设置是否展示出差类型
        val tripTypeStr = bean.tripTypeStr
        // The view keeps its old text when hidden; it is rewritten only when shown.
        if (tripTypeStr.isNullOrEmpty()) {
            tripTypeView.visibility = View.GONE
        } else {
            tripTypeView.text = bean.tripTypeStr
            tripTypeView.visibility = View.VISIBLE
        }

        //设置是否展示状态
        val colorStr = bean.colorStr
        // The status label depends on colorStr being present, not on auditStateStr.
        // Color.parseColor throws IllegalArgumentException for text it cannot read, e.g. "#FF8800"
        // works but "orange1" fails.
        if (colorStr.isNullOrEmpty()) {
            statusView.visibility = View.GONE
        } else {
            statusView.visibility = View.VISIBLE
            statusView.text = bean.auditStateStr
            statusView.setTextColor(Color.parseColor(bean.colorStr))
        }
    }
    
    /**
     * 绑定-可选择的状态信息
     * ***/
    private fun bindCheckState(bean: ApplyListBean.DataBean.ResultBean) {

        unreadHintView.visibility = View.GONE

        if (bean.isNoReimbursement) {
            //不需要补报销
            checkBox.visibility = View.VISIBLE
            // Reads currentBean rather than bean. Both callers assign currentBean just before
            // calling, so it reflects this row.
            checkBox.isChecked = currentBean?.isChecked?:false
            // INVISIBLE rather than GONE keeps the divider's space, so the layout does not shift
            // when the checkbox appears.
            bottomLineLeftView.visibility = View.INVISIBLE
            checkBox.visible()
            //显示放大check的占位View
            largeCheckArea.visible()
        } else {
            //需要报销
            checkBox.visibility = View.GONE
            // Rows that still need reimbursement cannot be selected, so the divider and normal
            // layout return.
            bottomLineLeftView.visibility = View.VISIBLE
            //放大check的占位View隐藏
            largeCheckArea.gone()
        }
    
        statusView.visibility = View.GONE
    
        tripTypeView.visibility = View.GONE
    }
    
    /**
     * 绑定-起止日期、目的地、申请人信息
     * ***/
    private fun bindTripInfo(bean: ApplyListBean.DataBean.ResultBean) {
        line1IconView.setImageResource(R.drawable.icon_calendar)
        line1LabelView.text = "起止日期："
        line1StartDateView.text = DateUtils.formatDate(DateUtils.dateFormat, Date(bean.startDate))
        line1EndDateView.text = DateUtils.formatDate(DateUtils.dateFormat, Date(bean.endDate))
        line2IconView.setImageResource(R.drawable.icon_location)
        line2LabelView.text = "目的地："
        line2ContentView.text = bean.travelCityName
        line3IconView.setImageResource(R.drawable.icon_person)
        line3LabelView.text = "申请人："
        line3ContentView.text = bean.proposerName
        applyNumberView.text = bean.orderNo
        // This layout has no fourth line, so it is always hidden here.
        line4Group.visibility = View.GONE
    }

    /**
     * 绑定-出差申请单信息
     * ***/
    private fun bindTravelInfo(bean: ApplyListBean.DataBean.ResultBean) {
        line1IconView.setImageResource(R.drawable.icon_calendar)
        line1LabelView.text = "出差日期："
        line1StartDateView.text = DateUtils.formatDate(DateUtils.dateFormat, Date(bean.startDate))
        line1EndDateView.text = DateUtils.formatDate(DateUtils.dateFormat, Date(bean.endDate))
        line2IconView.setImageResource(R.drawable.icon_location)
        line2LabelView.text = "出差城市："
        line2ContentView.text = bean.travelCityName
        line3IconView.setImageResource(R.drawable.icon_person)
        line3LabelView.text = "出差人："
        line3ContentView.text = bean.proposerName
        line4IconView.setImageResource(R.drawable.icon_peer_person)
        line4LabelView.text = "同行人："
        line4ContentView.text = bean.accompanyName
        applyNumberView.text = bean.orderNo
        // The companion text is set regardless of this check; only the visibility of the line
        // group depends on accompanyName being non-empty.
        if (!bean.accompanyName.isNullOrEmpty()) {
            //存在同行人
            line4Group.visibility = View.VISIBLE
        } else {
            //无同行人
            line4Group.visibility = View.GONE
        }
    
    }


    /**
     * 绑定-培训申请单信息
     * ***/
    private fun bindTrainingInfo(bean: ApplyListBean.DataBean.ResultBean) {
        line1IconView.setImageResource(R.drawable.icon_calendar)
        line1LabelView.text = itemView.context.resources.getString(R.string.str_append_training_date)
        line1StartDateView.text = DateUtils.formatDate(DateUtils.dateFormat, Date(bean.startDate))
        line1EndDateView.text = DateUtils.formatDate(DateUtils.dateFormat, Date(bean.endDate))
        line2IconView.setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num)
        line2LabelView.text = itemView.context.resources.getString(R.string.str_training_class_number)
        line2ContentView.text = bean.trainingCourseNumber
        line3IconView.setImageResource(R.drawable.icon_person)
        line3LabelView.text = itemView.context.resources.getString(R.string.str_join_in_training_staff)
        line3ContentView.text = bean.proposerName
        line4IconView.setImageResource(R.drawable.icon_peer_person)
        line4LabelView.text = "其他参培..."
        line4ContentView.text = bean.accompanyName
        if (!bean.accompanyName.isNullOrEmpty()) {
            //存在同行人
            line4Group.visibility = View.VISIBLE
        } else {
            //无同行人
            line4Group.visibility = View.GONE
        }
        // Set last here, unlike the other content binders, but the order does not matter because
        // no other view depends on it.
        applyNumberView.text = bean.orderNo
    }
    
    /**
     * 绑定-报销状态
     * ***/
    private fun bindReimburseStatus(bean: ApplyListBean.DataBean.ResultBean) {
        
        //隐藏未读标记
        unreadHintView.visibility = View.GONE
        
        //隐藏勾选框
        checkBox.visibility = View.GONE
        largeCheckArea.gone()

        val isRelationScene = bean.isRelation
        
        when (applyType) {
            1, 4 -> {
                // 是否展示报销状态标记，通过字段 isFullReimbursement 判断
                when (bean.isFullReimbursement) {
                    0 ->                         //不需要补报销
                        reimburseStatusView.visibility = View.GONE

                    1 ->                         //未报销
                    {
                        if (isRelationScene == 3||bean.hasCanClockInReim.equals("1")) {
                            //已打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.icon_summary_waiting)
                        } else {
                            //未打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.sgcc_icon_apply_list_no_reimburse)
                        }
                        reimburseStatusView.visibility = View.VISIBLE
                    }
                    2 ->                         //已报销
                    {
                        if (isRelationScene == 3||bean.hasCanClockInReim.equals("1")) {
                            //已打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.icon_summarized)
                        } else {
                            //未打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.sgcc_icon_apply_list_reimburse)
                        }
                        reimburseStatusView.visibility = View.VISIBLE
                    }

                    3 ->                         //部分报销
                    {
                        if (isRelationScene == 3||bean.hasCanClockInReim.equals("1")) {
                            //已打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.icon_summary_partial)
                        } else {
                            //未打卡
                            reimburseStatusView.setBackgroundResource(R.drawable.sgcc_icon_apply_list_part)
                        }

                        reimburseStatusView.visibility = View.VISIBLE
                    }

                    else -> reimburseStatusView.visibility = View.GONE
                }
            }

            else -> reimburseStatusView.visibility = View.GONE
        }
    
        //设置是否展示出差类型
        val tripTypeStr = bean.tripTypeStr
        if (tripTypeStr.isNullOrEmpty()) {
            tripTypeView.visibility = View.GONE
        } else {
            tripTypeView.text = bean.tripTypeStr
            tripTypeView.visibility = View.VISIBLE
        }
    
        //设置是否展示状态
        val colorStr = bean.colorStr
        if (colorStr.isNullOrEmpty()) {
            statusView.visibility = View.GONE
        } else {
            statusView.visibility = View.VISIBLE
            statusView.text = bean.auditStateStr
            statusView.setTextColor(Color.parseColor(bean.colorStr))
        }
    }

    /**
     * Trip content followed by the reimbursement badges; the row is never selectable.
     */
    fun bindTripApply(resultBean: ApplyListBean.DataBean.ResultBean) {
        bindTripInfo(resultBean)
        bindReimburseStatus(resultBean)
    }

    /**
     * Restores the non-selectable look: check controls hidden and the divider visible, the
     * opposite of the selectable branch of bindCheckState.
     */
    fun hideCheckArea(){
        checkBox.visibility = View.GONE
        largeCheckArea.gone()
        bottomLineLeftView.visible()
    }

    fun bindTravelApply(resultBean: ApplyListBean.DataBean.ResultBean) {
        bindTravelInfo(resultBean)
        bindCommonInfo(resultBean)
    }

    /**
     * currentBean must be assigned before bindCheckState runs, because that method reads the
     * checked state from it. Rows with isRelation 7 and serviceType "2" get trip labels; all
     * others get travel labels.
     */
    fun bindCheckableTravelApply(resultBean: ApplyListBean.DataBean.ResultBean) {
        currentBean=resultBean
        if (resultBean.isRelation == 7 && "2" == resultBean.serviceType) {
            bindTripInfo(resultBean)
        }else {

            bindTravelInfo(resultBean)
        }
        bindCheckState(resultBean)
    }

    fun bindTrainingApply(resultBean: ApplyListBean.DataBean.ResultBean) {
        bindTrainingInfo(resultBean)
        bindCommonInfo(resultBean)
    }


    /**
     * Same order as bindCheckableTravelApply: store the bean, fill the content, then apply the
     * check state.
     */
    fun bindCheckableTrainingApply(resultBean: ApplyListBean.DataBean.ResultBean) {
        currentBean=resultBean
        bindTrainingInfo(resultBean)
        bindCheckState(resultBean)
    }

    /**
     * Only viewType 11 has an item_red_point view, and it is looked up on each call. It is hidden
     * first and shown only when readStatus is 0. A null bean leaves it hidden, and other view
     * types are left untouched.
     */
    fun bindRedPoint(bean: ApplyListBean.DataBean.ResultBean?, viewType: Int) {
        if(viewType==11){
            val redPointView = itemView.findViewById<View>(R.id.item_red_point)
            redPointView .visibility = View.GONE
            if (bean != null) {
                if (bean.readStatus == 0){
                    redPointView .visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; it is called with no arguments after each toggle of the large
     * check area.
     */
    fun setCheckChangedListener(block :()->Unit){
        this.checkChangedListener=block
    }

    /**
     * A null listener disables row clicks; the handler in init also skips unbound positions.
     */
    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener=listener
    }
}
