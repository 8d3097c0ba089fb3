/*
 * Shows a training-fee entry in a list row, filled either from a payment item or from a trip
 * reimbursement order that feed the same text views. The constructor looks up the views and wires
 * click handlers once. Each bind call then refreshes text, visibility and tagging state for the
 * current data. Tagging clicks go through a TaggingHelper, which submits the new status and
 * reports it back through its listener so the content layer is redrawn. The move-order icon passes
 * the stored order's relation group id to an activity-scoped TripReimbursementViewModel.
 */
package trainingcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalbevia.trip.R;
import com.jalbevia.trip.bean.Pair;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.TicketInfo;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import app.json.ContextExtensions;
import app.util.Logger;
import approval.TaggingHelper;
import common.KeyboardUtils2;
import common.MoneyFormatter;
import toast.ToastUtils2;
import paymentorder.BasePaymentOrderViewHolder;
import kotlin.Unit;
import app.reimbursement.trip.TripReimbursementViewModel;

import java.util.ArrayList;
import java.util.List;

public class TrainingCenterViewHolder extends BasePaymentOrderViewHolder {
    private final TextView trainingTitleView, trainingNameView, trainingDepTimeView, trainingEndTimeView, trainingClassView,
            trainingPersonView, amountView, applyOrderNumView, statusVoteView;
    private final View lookVoteView;
    private final View taggingActionLayout;
    private final ImageView moveOrderView;
    private final TaggingHelper taggingHelper;
    /**
     * Set only by bindTravelOrder and read by the move-order click; it stays null for rows bound
     * only through bindPaymentItem, and the click then does nothing beyond tracking.
     */
    private TripReimbursementOrderBean orderBean;

    public TrainingCenterViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        applyOrderNumView = (TextView) itemView.findViewById(R.id.apply_order_num);
        trainingClassView = (TextView) itemView.findViewById(R.id.training_class);
        trainingNameView = (TextView) itemView.findViewById(R.id.training_name);
        amountView = (TextView) itemView.findViewById(R.id.amount);
        trainingPersonView = (TextView) itemView.findViewById(R.id.training_person);
        supplementIconView = itemView.findViewById(R.id.supplementIcon);
        trainingDepTimeView = (TextView) itemView.findViewById(R.id.training_dep_time);
        trainingEndTimeView = (TextView) itemView.findViewById(R.id.training_end_time);
        trainingTitleView = (TextView) itemView.findViewById(R.id.trainingTitle);
        statusVoteView = (TextView) itemView.findViewById(R.id.tv_status_vote);
        lookVoteView = itemView.findViewById(R.id.look_vote);
        applyOrderNumView.setOnClickListener(v -> copyOrderNum(itemView, v));

        contentLayer = itemView.findViewById(R.id.item_payment_order_training_center_content_layer);
        taggingActionLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        moveOrderView = itemView.findViewById(R.id.item_order_training_center_move_order_view);
        readTaggingView = itemView.findViewById(R.id.item_tagging_read_view);
        inDoubtView = itemView.findViewById(R.id.item_tagging_in_doubt_view);

        // Every status change made through the helper comes back through this listener, so the
        // content layer always reflects the helper's current status.
        taggingHelper = new TaggingHelper(itemView.getContext(), readTaggingView, inDoubtView);
        taggingHelper.setStatusListener(status -> {
            updateTaggingState(status);
            return null;
        });
        if (readTaggingView != null) {
            readTaggingView.setOnClickListener(this::onReadClick);
        }
        if (inDoubtView != null) {
            inDoubtView.setOnClickListener(this::onInDoubtClick);
        }
        // The view model is resolved only when the row's context is an AppCompatActivity, giving
        // the instance shared with that activity; otherwise it stays null and onMoveOrderClick
        // ignores clicks.
        TripReimbursementViewModel tripReimbursementViewModel = null;
        if (context instanceof AppCompatActivity) {
            tripReimbursementViewModel = new ViewModelProvider(((AppCompatActivity) context)).get(TripReimbursementViewModel.class);
        }
        if (moveOrderView != null) {
            // Copied into an effectively final local so the lambda can capture it.
            TripReimbursementViewModel finalTripReimbursementViewModel = tripReimbursementViewModel;
            moveOrderView.setOnClickListener(view -> onMoveOrderClick(finalTripReimbursementViewModel, view));
        }
    }

    /**
     * Reads the cached tagging status for the bound record id and pushes it to the helper first,
     * then to showOrderStatus. A missing item, an empty record id or an id absent from the cache
     * all give status 0; for example, a record cached with 2 sets 2 on both.
     */
    private void refreshOrderStatus() {
        String orderNumber = paymentItem == null ? "" : paymentItem.getRecordId();
        int status = 0;
        if (!TextUtils.isEmpty(orderNumber)) {
            Integer statusMap = (Integer) orderStatusCache.getOrderStatusMap().get(orderNumber);
            status = statusMap != null ? statusMap : 0;
        }
        taggingHelper.setStatus(status);
        showOrderStatus(status);
    }

    @SensorsDataInstrumented
    private void showTicketDetail(PaymentItemBean item, View v) {
        List<TicketInfo> ticketInfoList = item.getTicketInfoList();
        if (ticketInfoList != null && ticketInfoList.size() > 0) {
            List<Pair<String, String>> ticketInfos = item.ticketInfoConvert(ticketInfoList);
            KeyboardUtils2.showTicketInfo(itemView.getContext(), (ArrayList) ticketInfos);
        } else {
            KeyboardUtils2.previewFile(itemView.getContext(), item.geteTicketPdfUrl(), "pdf", item.getOriginalUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void copyOrderNum(View itemView, View v) {
        // copy the order number without its label prefix
        ContextExtensions.copyToClipboard(itemView.getContext(), applyOrderNumView.getText().toString().substring(5));
        // The copied text is the first five characters off the order number text, which both bind
        // methods set from the R.string.order_num format.
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReadClick(View view) {
        // The status is toggled before it is read, so the submitted value is the new one; with no
        // bound item the submit goes out with an empty order number.
        taggingHelper.toggleRead();
        String orderNumber = this.paymentItem == null ? "" : this.paymentItem.getRecordId();
        taggingHelper.submitStatus(orderNumber, taggingHelper.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs only after the remark dialog is confirmed. The remark is saved first, then the helper
     * is marked in doubt and that status is submitted; the null return only satisfies the
     * callback's return type.
     */
    private Unit onTaggingConfirmed(String orderId, String operatorId) {
        saveRemark(operatorId);
        taggingHelper.markInDoubt();
        taggingHelper.submitStatus(orderId, taggingHelper.getStatus());
        return null;
    }

    @SensorsDataInstrumented
    private void onInDoubtClick(View view) {
        // Status 2 is handled as already in doubt and is cleared and submitted at once, while any
        // other status must pass through the remark dialog before anything is submitted. The order
        // number is captured now, so a confirm made after the row is rebound still applies to this
        // order.
        String orderNumber = this.paymentItem == null ? "" : this.paymentItem.getRecordId();
        if (taggingHelper.getStatus() == 2) {
            taggingHelper.clearInDoubt();
            taggingHelper.submitStatus(orderNumber, taggingHelper.getStatus());
        } else {
            taggingHelper.showRemarkDialog(getHostActivity(), operatorId -> onTaggingConfirmed(orderNumber, operatorId));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMoveOrderClick(TripReimbursementViewModel tripReimbursementViewModel, View v) {
        // Both early returns still record the click with the tracking helper, as every path
        // through this method does.
        if (orderBean == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (tripReimbursementViewModel == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only sets the relation group id on the shared view model; the row's own views are not
        // changed here.
        tripReimbursementViewModel.setRelationGroupId(orderBean.getRelationGroupId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindTravelOrder(TripReimbursementOrderBean item) {
        this.orderBean = item;
        TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfo = item.getTravelOrderInfo();
        // Fee type codes "1", "2" and "3" pick specific training-fee titles; any other code falls
        // back to the general label. bindPaymentItem repeats the same mapping.
        switch (travelOrderInfo.getFeeType()) {
            case "1":
                trainingTitleView.setText("培训费-非固定培训费");
                break;
            case "2":
                trainingTitleView.setText("培训费-固定培训费");
                break;
            case "3":
                trainingTitleView.setText("培训费-餐费");
                break;
            default:
                trainingTitleView.setText("培训费");
                break;
        }
        trainingNameView.setText(travelOrderInfo.getTrainName());
        trainingDepTimeView.setText(travelOrderInfo.getTrainDepartureDateTime());
        trainingEndTimeView.setText(travelOrderInfo.getTrainArrivalDateTime());
        trainingClassView.setText(travelOrderInfo.getTrainingCourseNumber());
        trainingPersonView.setText(travelOrderInfo.getPassengerName());


        // Any earlier payment item stays in paymentItem, so tagging clicks keep using its record
        // id.
        applyOrderNumView.setText(String.format(itemView.getContext().getString(R.string.order_num), travelOrderInfo.getOrderNo()));
        String money = MoneyFormatter.format(travelOrderInfo.getAmount());
        amountView.setText(money);

        Context context = itemView.getContext();
        // The move icon shows only when the host Activity's intent "type" extra is not 2 and the
        // order's canMove is 1. A missing extra counts as 1: with canMove 1 the icon shows; with
        // type 2 it hides whatever canMove is. A non-Activity context always hides it.
        if (context instanceof  Activity) {
            Activity activity = (Activity) context;
            Intent intent = activity.getIntent();
            int type = intent.getIntExtra("type",1);
            Logger.logDebug("TrainingCenterViewHolder", "type = " + type);
            if (2 == type) {
                if (moveOrderView != null) {
                    moveOrderView.setVisibility(View.GONE);
                }
            } else if (orderBean.getCanMove() == 1) {
                if (moveOrderView != null) {
                    moveOrderView.setVisibility(View.VISIBLE);
                }
            } else {
                if (moveOrderView != null) {
                    moveOrderView.setVisibility(View.GONE);
                }
            }
        } else {
            if (moveOrderView != null) {
                moveOrderView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void bindPaymentItem(PaymentItemBean item) {
        // Stored before anything else because refreshOrderStatus and the tagging click handlers
        // read the record id from this field.
        this.paymentItem = item;
        applyOrderNumView.setText(String.format(itemView.getContext().getString(R.string.order_num), item.getOrderNo()));

        trainingClassView.setText(item.getTrainingCourseNumber());
        trainingNameView.setText(item.getTrainName());
        String money = MoneyFormatter.format(item.getAmount());
        amountView.setText(money);
        trainingPersonView.setText(item.getPassengerName());
        trainingDepTimeView.setText(item.getTrainDepartureDateTime());
        trainingEndTimeView.setText(item.getTrainArrivalDateTime());
        switch (item.getFeeType()) {
            case "1":
                trainingTitleView.setText("培训费-非固定培训费");
                break;
            case "2":
                trainingTitleView.setText("培训费-固定培训费");
                break;
            case "3":
                trainingTitleView.setText("培训费-餐费");
                break;
            default:
                trainingTitleView.setText("培训费");
                break;
        }

        // Tag buttons appear only when tagging mode is on and tagging is allowed; either flag
        // false hides the whole action layout.
        if (taggingMode && canTag) {
            if (taggingActionLayout != null) {
                taggingActionLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (taggingActionLayout != null) {
                taggingActionLayout.setVisibility(View.GONE);
            }
        }

        // In deferred mode the cache is read only when needsStatusRefresh allows it, so the row
        // may keep its earlier status; otherwise every bind reloads the status from the cache.
        if (deferStatusRefresh) {
            if (needsStatusRefresh()) {
                refreshOrderStatus();
            }
        } else {
            refreshOrderStatus();
        }

        if (TextUtils.isEmpty(item.getApplyMergeStatus())) {
            statusVoteView.setVisibility(View.GONE);
        } else {
            statusVoteView.setVisibility(View.VISIBLE);
            statusVoteView.setText(item.getApplyMergeStatus());
            // The text color is parsed from the item's own color string, set together with the
            // merge status text.
            statusVoteView.setTextColor(Color.parseColor(item.getApplyMergeStatusColor()));
        }

        // Only invoice type "99" shows the ticket link. Its listener is set again on each bind so
        // it captures the item now bound; the other branch only hides the view.
        if ("99".equals(item.getInvoiceTypeNew())) {
            lookVoteView.setVisibility(View.VISIBLE);
            lookVoteView.setOnClickListener(v -> showTicketDetail(item, v));
        } else {
            lookVoteView.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies the helper's status to the content layer; the null return only satisfies the
     * listener's return type.
     */
    private Unit updateTaggingState(Integer status) {
        taggingHelper.applyStatus(contentLayer, status, true);
        return null;
    }
}
