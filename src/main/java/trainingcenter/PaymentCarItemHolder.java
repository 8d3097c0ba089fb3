/*
 * Binds one airport-transfer car order row from either a TripReimbursementOrderBean
 * (bindAirportOrder) or a PaymentItemBean (bindPaymentItem). The constructor wires every listener
 * once. The row tap goes to the inherited listener, and the order number copies itself. The
 * move-order icon hands the bound order's relation group id to the activity-scoped
 * TripReimbursementViewModel. Tagging works as in the train row: updateTaggingStatus reads
 * taggingData by the stored paymentItem's recordId, and the read and doubt buttons send changes
 * through TaggingHelper.
 */
package trainingcenter;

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
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean.TravelOrderInfoBean;

import app.json.ContextExtensions;

import approval.TaggingHelper;

import holder.BasePaymentItemHolder;

import util.MoneyFormatter;

import toast.ToastUtils2;

import app.reimbursement.trip.TripReimbursementViewModel;

public class PaymentCarItemHolder extends BasePaymentItemHolder implements View.OnClickListener {
    private final TextView flightNumber;
    private final TextView orderNumber;
    private final TextView arrivalPort;
    private final TextView useCarDate;
    private final TextView amount;
    private final TextView statusView;
    private final TextView pickupPlace;
    private final TextView passengerName;
    private final ImageView moveOrderIcon;
    private final TextView voteStatus;
    /**
     * Set only by bindAirportOrder, and read by openMoveOrder when the icon is tapped.
     */
    private TripReimbursementOrderBean orderBean;
    private final Context context;
    private final View taggingActionLayout;
    private final TaggingHelper taggingHelper;

    public PaymentCarItemHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        flightNumber = itemView.findViewById(R.id.target_number_view);
        orderNumber = itemView.findViewById(R.id.apply_order_num);
        arrivalPort = itemView.findViewById(R.id.arriveTV);
        useCarDate = itemView.findViewById(R.id.use_car_date);
        amount = itemView.findViewById(R.id.amount);
        statusView = itemView.findViewById(R.id.status);
        pickupPlace = itemView.findViewById(R.id.up_car);
        passengerName = itemView.findViewById(R.id.occupant);
        supplementIcon = itemView.findViewById(R.id.supplementIcon);
        moveOrderIcon = itemView.findViewById(R.id.oc_move_order_view);
        voteStatus = itemView.findViewById(R.id.tv_status_vote);
        context = itemView.getContext();
        // A ViewModelProvider scoped to the activity returns the instance the activity shares with
        // its other users. When the context is not an AppCompatActivity, the view model stays null
        // and move taps are only tracked.
        TripReimbursementViewModel reimbursementViewModel = null;
        if (context instanceof AppCompatActivity) {
            reimbursementViewModel = new ViewModelProvider((AppCompatActivity) context).get(TripReimbursementViewModel.class);
        }
        // Copied into an effectively final local so the lambda below can capture it.
        TripReimbursementViewModel finalReimbursementViewModel = reimbursementViewModel;
        moveOrderIcon.setOnClickListener(v -> openMoveOrder(finalReimbursementViewModel, v));
        // Unlike in the train row, the copy listener is attached once here and serves both bind
        // paths.
        orderNumber.setOnClickListener(v -> copyOrderNumber(itemView, v));

        contentLayer = itemView.findViewById(R.id.item_payment_order_car_content_layer);
        taggingActionLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        taggingReadView = itemView.findViewById(R.id.item_tagging_read_view);
        taggingInDoubtView = itemView.findViewById(R.id.item_tagging_in_doubt_view);
        taggingHelper = new TaggingHelper(itemView.getContext(), taggingReadView, taggingInDoubtView);
        taggingHelper.setStatusListener(count -> {
            updateTaggingCount(count);
            return null;
        });
        if (taggingReadView != null) {
            taggingReadView.setOnClickListener(this::onTaggingReadClick);
        }
        if (taggingInDoubtView != null) {
            taggingInDoubtView.setOnClickListener(this::onTaggingDoubtClick);
        }
    }

    private void updateTaggingCount(Integer count) {
        taggingHelper.applyStatusStyle(contentLayer, count, true);
    }

    /**
     * Same lookup as the train row: an empty recordId or a missing map entry gives 0, and
     * taggingData is read only when recordId is non-empty.
     */
    private void updateTaggingStatus() {
        String recordId = paymentItem == null ? "" : paymentItem.getRecordId();
        int status = 0;
        if (!TextUtils.isEmpty(recordId)) {
            Integer s = taggingData.getOrderStatusMap().get(recordId);
            status = s == null ? 0 : s;
        }
        taggingHelper.setStatus(status);
        applyTaggingStatus(status);
    }

    /**
     * Reads orderBean at tap time, so the icon acts only after bindAirportOrder has stored a bean
     * and a view model exists. If either is missing, the tap is only recorded.
     */
    @SensorsDataInstrumented
    private void openMoveOrder(TripReimbursementViewModel reimbursementViewModel, View v) {
        if (orderBean == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (reimbursementViewModel == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        reimbursementViewModel.setRelationGroupId(orderBean.getRelationGroupId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Drops the first five characters of the shown order text before copying, so it assumes the
     * R.string.order_num prefix is five characters long; a shorter text throws
     * StringIndexOutOfBoundsException. The itemView argument only supplies the context.
     */
    @SensorsDataInstrumented
    private void copyOrderNumber(View itemView, View v) {
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNumber.getText().toString().substring(5));
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Toggles before reading getStatus2, so the new status is the one that gets sent.
     */
    @SensorsDataInstrumented
    private void onTaggingReadClick(View view) {
        taggingHelper.toggleStatus();
        String recordId = paymentItem == null ? "" : paymentItem.getRecordId();
        taggingHelper.sendPaymentOrder(recordId, taggingHelper.getStatus2());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * recordId is captured at tap time. A status of 2 is reset and sent immediately. Any other
     * status waits for the dialog callback, which saves the remark, sets the doubt status and then
     * sends it.
     */
    @SensorsDataInstrumented
    private void onTaggingDoubtClick(View view) {
        String recordId = paymentItem == null ? "" : paymentItem.getRecordId();
        if (taggingHelper.getStatus2() == 2) {
            // 取消存疑
            taggingHelper.setStatusDefault();
            taggingHelper.sendPaymentOrder(recordId, taggingHelper.getStatus2());
        } else {
            taggingHelper.showDoubtDialog(getDialogHost(), remark -> {
                saveDoubtRemark(remark);
                taggingHelper.setStatusInDoubt();
                taggingHelper.sendPaymentOrder(recordId, taggingHelper.getStatus2());
                return null;
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * orderBean and its travel info must be non-null; neither is checked. It does not set
     * paymentItem, so the tagging state is left as it was.
     */
    public void bindAirportOrder(TripReimbursementOrderBean orderBean) {
        this.orderBean = orderBean;
        TravelOrderInfoBean travelOrderInfoBean = orderBean.getTravelOrderInfo();
        flightNumber.setText(travelOrderInfoBean.getAirportTransferFlight());
        pickupPlace.setText(travelOrderInfoBean.getAirportTransferGoCarPlace());
        arrivalPort.setText(travelOrderInfoBean.getAirportTransferPortName());
        useCarDate.setText(travelOrderInfoBean.getAirportTransferFlightTime());
        passengerName.setText(travelOrderInfoBean.getPassengerName());
        showRegressionFlag(travelOrderInfoBean.getRegressionFlag(), statusView);
        String orderString = String.format(itemView.getContext().getString(R.string.order_num), travelOrderInfoBean.getOrderNo());
        orderNumber.setText(orderString);
        String amountText = MoneyFormatter.format(travelOrderInfoBean.getAmount());
        amount.setText(amountText);
        // The move icon depends on the hosting activity's intent extra "type", which defaults to
        // 1. A value of 2 always hides the icon; otherwise it shows only when getCanMove() is 1.
        // Example: no extra gives 1, and canMove 1 then shows the icon. A context that is not an
        // Activity always hides it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int callCarType = activity.getIntent().getIntExtra("type", 1);
            if (2 == callCarType) {
                moveOrderIcon.setVisibility(View.GONE);
            } else {
                if (this.orderBean.getCanMove() == 1) {
                    moveOrderIcon.setVisibility(View.VISIBLE);
                } else {
                    moveOrderIcon.setVisibility(View.GONE);
                }
            }
        } else {
            moveOrderIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same row-tap forwarding as the train row: the constant 2 plus the binding adapter position,
     * or tracking only when no listener is set.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        listener.onItemSelected(2, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Unlike the train row, this binder has no null check. paymentItem is stored first so that
     * tagging can find recordId. The move-order icon is not touched here, so it keeps whatever
     * state an earlier bindAirportOrder on this holder left.
     */
    @Override
    public void bindPaymentItem(PaymentItemBean paymentItemBean) {
        paymentItem = paymentItemBean;
        orderNumber.setText(String.format(itemView.getContext().getString(R.string.order_num), paymentItemBean.getOrderNo()));
        String amountText = MoneyFormatter.format(paymentItemBean.getAmount());
        amount.setText(amountText);
        arrivalPort.setText(paymentItemBean.getAirportTransferPortName());
        pickupPlace.setText(paymentItemBean.getAirportTransferGoCarPlace());
        useCarDate.setText(paymentItemBean.getAirportTransferFlightTime());
        passengerName.setText(paymentItemBean.getPassengerName());
        showPaymentStatus(paymentItemBean, statusView);
        flightNumber.setText(paymentItemBean.getAirportTransferFlight());
        // Greys the status after showPaymentStatus so that the filter colors win.
        if (paymentItemBean.isViewFilter()) {
            statusView.setBackgroundResource(R.color.color_f9f9f9);
            statusView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_cccccc, itemView.getContext().getTheme()));
        }
        // The tagging buttons show only when both inherited flags are set. The status refresh
        // below waits for hasTaggingData while waitForTaggingData is set.
        if (taggingEnabled && taggingAllowed) {
            if (taggingActionLayout != null) {
                taggingActionLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (taggingActionLayout != null) {
                taggingActionLayout.setVisibility(View.GONE);
            }
        }
        // 标注
        if (waitForTaggingData) {
            if (hasTaggingData()) {
                updateTaggingStatus();
            }
        } else {
            updateTaggingStatus();
        }

        // The merge status shows whenever it is non-empty, with no order-number display check as
        // in the train row. Color.parseColor throws IllegalArgumentException on an unparseable
        // string, so every shown status needs a valid color.
        if (TextUtils.isEmpty(paymentItemBean.getApplyMergeStatus())) {
            voteStatus.setVisibility(View.GONE);
        } else {
            voteStatus.setVisibility(View.VISIBLE);
            voteStatus.setText(paymentItemBean.getApplyMergeStatus());
            voteStatus.setTextColor(Color.parseColor(paymentItemBean.getApplyMergeStatusColor()));
        }
    }
}
