/*
 * Renders one travel application record in a list and handles three kinds of taps. The field
 * captions switch between a training layout, a direct-application layout and an ordinary trip
 * layout. bindData fills the views and stores orderNo and isDirectApply, which onClick later reads
 * to pick a detail screen. The host Activity's intent extra "type", or a later setType call, picks
 * which analytics event a row tap logs. A tap on the exchange icon opens the relation-application
 * picker, and a tap on the order number copies it to the clipboard.
 */
package app.reimburse.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;

import java.util.Date;

import app.ext.ContextExtensions;
import navigation.ActivityJump;
import app.trip.holder.OrderBaseViewHolder;
import app.util.DateUtils;
import tracking.EventTracker;
import tracking.TrackEvent;
import toast.ToastUtils2;

public class ApplyViewHolder extends OrderBaseViewHolder implements View.OnClickListener {

    /**
     * Set in bindData and read in onClick, so a tap always acts on the record bound last.
     */
    private boolean isDirectApply;
    private final TextView cityView;
    private final TextView orderNumView;
    private final TextView startDateView;
    private final TextView endDateView;
    private final View personLayout;
    private final TextView tripPersonView;
    private final TextView approveView;
    private final TextView approveTitleView;
    private final TextView dateTitleView;
    private final TextView cityTitleView;
    private final ImageView dateIconView;
    private String orderNo;
    private final TextView occupancyLabel;
    /**
     * Captured once from the layout so a recycled row can restore the label after a training
     * record has replaced it with its own text.
     */
    private final CharSequence defaultOccupancyText;
    private final View erpLayout;
    private final TextView approveStatusView;
    private final TextView approveAdviseView;
    private final View adviceLayout;
    /**
     * Chooses the analytics event for a row tap. The values 0, 1 and 3 each have their own event,
     * and every other value falls through to the last one.
     */
    private int type;

    public ApplyViewHolder(View itemView, boolean hasRight2Jump) {
        super(itemView);
        itemView.setOnClickListener(this);
        cityView = itemView.findViewById(R.id.apply_city);
        TextView orderStatusView = itemView.findViewById(R.id.apply_order_status);
        orderStatusView.setVisibility(View.GONE);

        orderNumView = itemView.findViewById(R.id.apply_order_num);
        startDateView = itemView.findViewById(R.id.apply_start_date);
        endDateView = itemView.findViewById(R.id.apply_end_date);
        personLayout = itemView.findViewById(R.id.person_layout);
        tripPersonView = itemView.findViewById(R.id.apply_trip_person);
        approveView = itemView.findViewById(R.id.apply_apply_approve);
        cityTitleView = itemView.findViewById(R.id.apply_city_title);
        dateTitleView = itemView.findViewById(R.id.apply_date_title);
        approveTitleView = itemView.findViewById(R.id.apply_approve_title);
        View exchangeIcon = itemView.findViewById(R.id.exchangeIcon);
        dateIconView = itemView.findViewById(R.id.apply_date_iv);
        occupancyLabel = itemView.findViewById(R.id.occupancy_label);
        defaultOccupancyText = occupancyLabel.getText();

        erpLayout = itemView.findViewById(R.id.head_erp_layout);
        approveStatusView = itemView.findViewById(R.id.approve_status);
        approveAdviseView = itemView.findViewById(R.id.approve_advise);
        adviceLayout = itemView.findViewById(R.id.advice_layout);
        // Without the jump right the exchange icon is hidden and gets no listener, so the first
        // branch of onClick only runs when hasRight2Jump was true.
        if (hasRight2Jump) {
            exchangeIcon.setOnClickListener(this);
        } else {
            exchangeIcon.setVisibility(View.GONE);
        }

        orderNumView.setOnClickListener(this);
        // The cast requires the item view's context to be an Activity, and a missing "type" extra
        // gives 0.
        type = ((Activity) itemView.getContext()).getIntent().getIntExtra("type", 0);
    }

    @Override
    public void bindData(Object data) {
        // Null data leaves the row showing whatever was bound before.
        if (data == null) return;

        ApplyListBean.DataBean.ResultBean bean = (ApplyListBean.DataBean.ResultBean) data;
        // Both conditions must hold: a relation value of 7 and a service type of exactly "2".
        // Putting the literal on the left also makes a null service type count as false.
        isDirectApply = (bean.getIsRelation() == 7) && "2".equals(bean.getServiceType());
        startDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(bean.getStartDate())));
        endDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(bean.getEndDate())));
        cityView.setText(bean.getTravelCityName());
        tripPersonView.setText(bean.getProposerName());
        approveView.setText(bean.getAccompanyName());
        orderNo = bean.getOrderNo();
        orderNumView.setText(orderNo);
        // A null or empty accompany name hides the person row. Otherwise the label is reset to its
        // layout text, which the training branch below may replace.
        if (bean.getAccompanyName() == null || bean.getAccompanyName().isEmpty()) {
            personLayout.setVisibility(View.GONE);
        } else {
            personLayout.setVisibility(View.VISIBLE);
            occupancyLabel.setText(defaultOccupancyText);
        }
        // A relation value of 6 takes priority over isDirectApply. It relabels the captions for
        // training, reapplies the person-row rule with a fixed label, and overwrites the city text
        // set above with the training course number.
        if (bean.getIsRelation() == 6) {
            approveTitleView.setText(R.string.str_join_in_training_staff);
            cityTitleView.setText(R.string.str_training_class_number);
            dateTitleView.setText(R.string.str_append_training_date);
            if (bean.getAccompanyName() == null || bean.getAccompanyName().isEmpty()) {
                personLayout.setVisibility(View.GONE);
            } else {
                personLayout.setVisibility(View.VISIBLE);
                occupancyLabel.setText("其他参培...");
            }

            cityView.setText(bean.getTrainingCourseNumber());
            dateIconView.setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num);
        } else if (isDirectApply) {
            approveTitleView.setText("申请人：");
            cityTitleView.setText("目的地：");
            dateTitleView.setText("起止日期：");
            dateIconView.setImageResource(R.drawable.icon_location);
        } else {
            approveTitleView.setText("出差人：");
            cityTitleView.setText("出差城市：");
            dateTitleView.setText("出差日期：");
            dateIconView.setImageResource(R.drawable.icon_location);
        }


        // Each OA block is shown only when its value is non-null, so an empty string still shows
        // the block with blank text.
        if (bean.getErpStatusDesc() != null) {
            // 展示“oa审批状态”字段
            erpLayout.setVisibility(View.VISIBLE);
            approveStatusView.setText(bean.getErpStatusDesc());
        } else {
            erpLayout.setVisibility(View.GONE);
        }
        if (bean.getErpApprovalComments() != null) {
            // 展示“oa审批意见”字段
            adviceLayout.setVisibility(View.VISIBLE);
            approveAdviseView.setText(bean.getErpApprovalComments());

        } else {
            adviceLayout.setVisibility(View.GONE);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The view id decides the action: the exchange icon, the order number, or any other view,
        // which here is the row itself.
        if (v.getId() == R.id.exchangeIcon) {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("home");
            trackEvent.setModule("Reimbursement");
            trackEvent.setEventId("s_home_Reimbursement_new_changeapply");
            trackEvent.setEventName("new_changeapply");
            trackEvent.setEventDesc("首页_差旅报销_新建_变更关联差旅单事件");
            EventTracker.track(trackEvent);
            ActivityJump.openRelationApplyForResult((Activity) itemView.getContext(), 4098);
        } else if (v.getId() == R.id.apply_order_num) {
            // 复制申请单编号
            ContextExtensions.copyToClipboard(itemView.getContext(), orderNumView.getText().toString());
            ToastUtils2.show(R.string.str_ui_copy_success);
        } else {
            // A direct application opens the family-visit detail screen and logs no event. Any
            // other record first logs an event chosen by type, then opens the application detail.
            // Both paths use the orderNo bound last.
            if (isDirectApply) {
                ActivityJump.openVisitFamilyDetail(itemView.getContext(), orderNo, -1, null);
            } else {
                if (type == 0) {
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setPage("home");
                    trackEvent.setModule("Reimbursement");
                    trackEvent.setEventId("s_home_Reimbursement_NotSubmit_viewapply");
                    trackEvent.setEventName("NotSubmit_viewapply");
                    trackEvent.setEventDesc("首页_差旅报销_草稿_查看出差申请单");
                    EventTracker.track(trackEvent);
                } else if (1 == type) {
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setPage("home");
                    trackEvent.setModule("Reimbursement");
                    trackEvent.setEventId("s_home_Reimbursement_new_viewapply");
                    trackEvent.setEventName("new_viewapply");
                    trackEvent.setEventDesc("首页_差旅报销_新建_查看出差申请单");
                    EventTracker.track(trackEvent);
                } else if (type == 3) {
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setEventId("s_home_ToDo_ToApproval_detail_apply");
                    trackEvent.setEventDesc("首页_待办事项_待审批_审批单详情_关联出差申请单点击事件");
                    EventTracker.track(trackEvent);
                } else {
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setEventId("s_home_ToDo_Approval_detail_apply");
                    trackEvent.setEventDesc("首页_待办事项_已审批_审批单详情_关联出差申请单点击事件");
                    EventTracker.track(trackEvent);
                }
                ActivityJump.openApplyDetailWithStatus(itemView.getContext(), orderNo, -1, null);
            }
        }
        // Reached on every branch, so the Sensors Data helper records each click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Replaces the value read from the intent in the constructor and takes effect on the next row
     * tap.
     */
    public void setType(int type) {
        this.type = type;
    }
}
