/*
 * Binds one airport-transfer order row in a list and wires its clicks. The row can be filled from
 * a trip reimbursement order through bindCarOrder, or from a payment item through bindPayment. The
 * constructor looks up every view and connects the read and in-doubt tagging views to a
 * TaggingHelper. bindPayment stores the payment item, whose record id the tag handlers later
 * report, and restores the saved tag status from the shared taggingViewModel map. A row click goes
 * to the adapter, the move icon passes the order's relation group id to an activity-scoped
 * ReimbursementViewModel, and the order number text copies to the clipboard. Every click handler
 * ends with one SensorsData click-tracking call.
 */
package app.fenbenix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import app.ext.ContextExtensions;
import app.trip.holder.TripOrderViewHolder;
import app.util2.DecimalUtils;
import approval2.TaggingHelper;

import kotlin.Unit;

import reimbursement.ReimbursementViewModel;

import toast.ToastUtils2;

public class CarOrderViewHolder extends TripOrderViewHolder implements View.OnClickListener {

    private final TextView targetNumberView;
    private final TextView applyOrderNumView;
    private final TextView arriveView;
    private final TextView useCarDateView;
    private final TextView amountView;
    private final TextView statusView;
    private final TextView upCarView;
    private final TextView occupantView;
    private final ImageView moveOrderIconView;
    private final TextView voteStatusView;
    private final Context context;
    /**
     * Set only by bindCarOrder. While it is null, for example when only bindPayment has run, a
     * click on the move icon is tracked but does nothing else.
     */
    private TripReimbursementOrderBean orderBean;
    private final View taggingActionLayout;
    /**
     * One helper per holder, built over the read and in-doubt views; its listener recolors
     * frameView whenever a status is chosen.
     */
    private final TaggingHelper taggingController;


    public CarOrderViewHolder(View itemView) {
        super(itemView);
        // A click anywhere on the row is handled by onClick below.
        itemView.setOnClickListener(this);
        targetNumberView = itemView.findViewById(R.id.target_number_view);
        applyOrderNumView = itemView.findViewById(R.id.apply_order_num);
        arriveView = itemView.findViewById(R.id.arriveTV);
        useCarDateView = itemView.findViewById(R.id.use_car_date);
        amountView = itemView.findViewById(R.id.amount);
        statusView = itemView.findViewById(R.id.status);
        upCarView = itemView.findViewById(R.id.up_car);
        occupantView = itemView.findViewById(R.id.occupant);
        selectionView = itemView.findViewById(R.id.supplementIcon);
        moveOrderIconView = itemView.findViewById(R.id.oc_move_order_view);
        voteStatusView = itemView.findViewById(R.id.tv_status_vote);
        context = itemView.getContext();
        // Obtained only when the view's context is an AppCompatActivity, so the instance is scoped
        // to that activity and shared by every holder in it; for any other context it stays null,
        // and onMoveOrderClick handles that.
        ReimbursementViewModel viewModel = null;
        if (context instanceof AppCompatActivity) {
            viewModel = new ViewModelProvider((AppCompatActivity) context).get(ReimbursementViewModel.class);
        }
        // Copied into an effectively final local because the lambda cannot capture viewModel,
        // which is reassigned above.
        ReimbursementViewModel finalViewModel = viewModel;
        moveOrderIconView.setOnClickListener(v -> onMoveOrderClick(finalViewModel, v));

        applyOrderNumView.setOnClickListener(v -> copyApplyOrderNum(itemView, v));

        this.frameView = itemView.findViewById(R.id.item_payment_order_car_content_layer);
        taggingActionLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        this.primaryStatusView = itemView.findViewById(R.id.item_tagging_read_view);
        this.secondaryStatusView = itemView.findViewById(R.id.item_tagging_in_doubt_view);
        // The read and in-doubt views may be null in a layout without tagging, which is why the
        // listeners below are set only behind null checks.
        this.taggingController = new TaggingHelper(itemView.getContext(), this.primaryStatusView, this.secondaryStatusView);
        this.taggingController.setListener(this::onStatusSelected);
        if (this.primaryStatusView != null) {
            this.primaryStatusView.setOnClickListener(this::onReadClick);
        }
        if (this.secondaryStatusView != null) {
            this.secondaryStatusView.setOnClickListener(this::onInDoubtClick);
        }
    }

    /**
     * Looks up the saved tag status for the bound payment item's record id. A missing payment
     * item, an empty id or no map entry all give 0. For example, record id "A1" saved with 2 sends
     * 2 to both setStatusClamped and setStatusStyle.
     */
    private void refreshOrderStatus() {
        String recordId = this.paymentItem == null ? "" : this.paymentItem.getRecordId();
        int statusCode = 0;
        if (!TextUtils.isEmpty(recordId)) {
            Integer savedStatus = taggingViewModel.getOrderStatusMap().get(recordId);
            if (savedStatus != null) {
                statusCode = savedStatus;
            }
        }
        taggingController.setStatusClamped(statusCode);
        setStatusStyle(statusCode);
    }

    @SensorsDataInstrumented
    private void onMoveOrderClick(ReimbursementViewModel viewModel, View v) {
        if (orderBean == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (viewModel == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        viewModel.setRelationGroupId(orderBean.getRelationGroupId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void copyApplyOrderNum(View itemView, View v) {
        // Drops the first five characters of the displayed order number, so the copied value is
        // correct only while the order_num format puts exactly five characters before the number.
        ContextExtensions.copyToClipboard(itemView.getContext(), applyOrderNumView.getText().toString().substring(5));
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReadClick(View view) {
        // The mark is cleared before reporting, so the status sent is the one after clearing.
        taggingController.clearMark();
        String recordId = this.paymentItem == null ? "" : this.paymentItem.getRecordId();
        taggingController.reportPaymentOrder(recordId, taggingController.getCurrentStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called when the remarks dialog is confirmed. Remarks are stored first so that the next
     * dialog opens with them, then the item is marked in doubt and the resulting status is
     * reported.
     */
    private Unit onTaggingConfirmed(String recordId, String remarks) {
        setRemarks(remarks);
        taggingController.markInDoubt();
        taggingController.reportPaymentOrder(recordId, taggingController.getCurrentStatus());
        return null;
    }

    @SensorsDataInstrumented
    private void onInDoubtClick(View view) {
        String recordId = this.paymentItem == null ? "" : this.paymentItem.getRecordId();
        // Status 2 makes this button a toggle: clicking again clears the mark and reports at once.
        // Any other status opens the remarks dialog, and nothing is reported until it is
        // confirmed. The record id is captured at click time.
        if (taggingController.getCurrentStatus() == 2) {
            taggingController.clearMark();
            taggingController.reportPaymentOrder(recordId, taggingController.getCurrentStatus());
        } else {
            taggingController.showRemarksDialog(this.getRemarks(), (remarks) -> this.onTaggingConfirmed(recordId, remarks));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * orderBean and its travel info must be non-null. This path does not touch paymentItem or the
     * tagging state.
     */
    public void bindCarOrder(TripReimbursementOrderBean orderBean) {
        this.orderBean = orderBean;
        TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfoBean = orderBean.getTravelOrderInfo();
        //航班号
        targetNumberView.setText(travelOrderInfoBean.getAirportTransferFlight());
        //出发地点
        upCarView.setText(travelOrderInfoBean.getAirportTransferGoCarPlace());
        //到达
        arriveView.setText(travelOrderInfoBean.getAirportTransferPortName());
        //用车日期
        useCarDateView.setText(travelOrderInfoBean.getAirportTransferFlightTime());
        //乘机人
        occupantView.setText(travelOrderInfoBean.getPassengerName());
        setTextOrHide(travelOrderInfoBean.getRegressionFlag(), statusView);
        // The order number is substituted into the order_num string resource, which is used as the
        // format.
        String applyOrderNum = String.format(itemView.getContext().getString(R.string.order_num), travelOrderInfoBean.getOrderNo());
        applyOrderNumView.setText(applyOrderNum);
        String price = DecimalUtils.formatMoney(travelOrderInfoBean.getAmount());
        amountView.setText(price);

        if (context instanceof Activity) {
            // The "type" extra defaults to 1 when absent. Type 2 always hides the move icon;
            // otherwise the icon shows only when canMove is 1. A context that is not an Activity
            // also hides it.
            int type = ((Activity) context).getIntent().getIntExtra("type", 1);
            if (2 == type) {
                moveOrderIconView.setVisibility(View.GONE);
            } else {
                if (orderBean.getCanMove() == 1) {  //可移动标志是否显示移单图标 0:不可移单 1:可以移单
                    moveOrderIconView.setVisibility(View.VISIBLE);
                } else {
                    moveOrderIconView.setVisibility(View.GONE);
                }
            }
        } else {
            moveOrderIconView.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (adapter == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Forwards 2 and the current binding position to the adapter. When there is no adapter,
        // the click is only tracked.
        adapter.onRangeChanged(2, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindPayment(PaymentItemBean paymentItemBean) {
        // Stored first because refreshOrderStatus and the tag click handlers read the record id
        // from it.
        this.paymentItem = paymentItemBean;
        String applyOrderNum = String.format(itemView.getContext().getString(R.string.order_num), paymentItemBean.getOrderNo());
        applyOrderNumView.setText(applyOrderNum);
        String price = DecimalUtils.formatMoney(paymentItemBean.getAmount());
        amountView.setText(price);
        arriveView.setText(paymentItemBean.getAirportTransferPortName());
        upCarView.setText(paymentItemBean.getAirportTransferGoCarPlace());
        useCarDateView.setText(paymentItemBean.getAirportTransferFlightTime());
        occupantView.setText(paymentItemBean.getPassengerName());
        setOrderDetailType(paymentItemBean, statusView);
        targetNumberView.setText(paymentItemBean.getAirportTransferFlight());

        // Filtered items get a grey background and text on the status label.
        if (paymentItemBean.isViewFilter()) {
            statusView.setBackgroundResource(R.color.color_f9f9f9);
            statusView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_cccccc, itemView.getContext().getTheme()));
        }

        // The tagging buttons show only when tagging is enabled and the item is modifiable.
        if (tagEnabled && modifiable) {
            if (taggingActionLayout != null)
                taggingActionLayout.setVisibility(View.VISIBLE);
        } else {
            if (taggingActionLayout != null)
                taggingActionLayout.setVisibility(View.GONE);
        }
        // With tagOption on and containsClockId false, the saved status is ignored and the row is
        // forced to status 0. In every other case, the saved status is restored.
        if (tagOption) {
            if (containsClockId()) {
                refreshOrderStatus();
            } else {
                taggingController.setStatusClamped(0);
                setStatusStyle(0);
            }
        } else {
            refreshOrderStatus();
        }

        // The merge status label shows only for non-empty text. Its color string must be one
        // Color.parseColor accepts, such as "#FF8620"; otherwise it throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(paymentItemBean.getApplyMergeStatus())) {
            voteStatusView.setVisibility(View.GONE);
        } else {
            voteStatusView.setVisibility(View.VISIBLE);
            voteStatusView.setText(paymentItemBean.getApplyMergeStatus());
            voteStatusView.setTextColor(Color.parseColor(paymentItemBean.getApplyMergeStatusColor()));
        }
    }

    /**
     * TaggingHelper listener that repaints frameView for the selected status code. It returns null
     * to satisfy the Kotlin Unit return type.
     */
    private Unit onStatusSelected(Integer statusCode) {
        taggingController.applyStatusBackground(frameView, statusCode, true);
        return null;
    }
}
