/*
 * Binds one train-ticket row in a list from either a PaymentItemBean (bindPaymentItem) or a
 * TripReimbursementOrderBean (bindTravelOrder), filling station, date, seat, use-status, invoice
 * and order-number views that the constructor looks up once. The payment path also stores its bean
 * in the inherited paymentItem field. That bean's recordId drives tagging: updateTaggingStatus
 * reads the shared taggingData map, TaggingHelper renders the status, and the read and doubt
 * buttons send changes back through sendPaymentOrder. Row taps go to the inherited listener, and
 * every click handler ends by reporting the tapped view to Sensors Data analytics.
 */
package trainingcenter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.jalbevia.trip.bean.Pair;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.TicketInfo;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean.TravelOrderInfoBean;

import approval.TaggingHelper;

import app.json.ContextExtensions;

import holder.BasePaymentItemHolder;

import toast.ToastUtils2;

import util.KeyboardUtils2;
import util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the whole row; the other clickable children get their own
 * method-reference or lambda listeners.
 */
public class PaymentTrainItemHolder extends BasePaymentItemHolder implements View.OnClickListener{
    private final TextView trainName;
    private final TextView orderNumber;
    private final TextView startStation;
    private final TextView endStation;
    private final TextView departureDate;
    private final TextView statusView;
    private final TextView amount;
    private final TextView passengerName;
    private final TextView exceedingIcon;
    private final TextView returnChangeStatus;
    private final ImageView moveOrderIcon;
    private final TextView voteStatus;
    private final TextView useStatus;
    private final TextView checkResult;
    /**
     * Cached from itemView in the constructor and used for the color lookups in both binders and
     * in applyViewFilterStyle.
     */
    private final Context context;
    private final TextView seatType;
    private final ColorStateList seatTypeTextColors;
    private final ImageView invoiceIcon;
    /**
     * Container of the tagging buttons; the layout may lack it, so every use is null-checked.
     */
    private final View taggingActionLayout;
    private final TaggingHelper taggingHelper;

    /**
     * supplementIcon, contentLayer and the two tagging views are inherited fields assigned here.
     * The tagging views must be found before TaggingHelper is created, because the helper receives
     * them at construction.
     */
    public PaymentTrainItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        itemView.setOnClickListener(this);
        trainName = itemView.findViewById(R.id.target_number_view);
        orderNumber = itemView.findViewById(R.id.apply_order_num);
        startStation = itemView.findViewById(R.id.station_start);
        endStation = itemView.findViewById(R.id.station_end);
        departureDate = itemView.findViewById(R.id.item_order_train_start_date_view);
        statusView = itemView.findViewById(R.id.status);
        amount = itemView.findViewById(R.id.amount);
        passengerName = itemView.findViewById(R.id.occupant);
        supplementIcon = itemView.findViewById(R.id.supplementIcon);
        exceedingIcon = itemView.findViewById(R.id.exceedingIconIV);
        returnChangeStatus = itemView.findViewById(R.id.return_change_status);
        seatType = itemView.findViewById(R.id.seats);
        seatTypeTextColors = seatType == null ? null : seatType.getTextColors();
        moveOrderIcon = itemView.findViewById(R.id.ot_move_order_view);
        voteStatus = itemView.findViewById(R.id.tv_status_vote);
        useStatus = itemView.findViewById(R.id.item_order_train_use_status_view);
        checkResult = itemView.findViewById(R.id.item_order_train_check_result_view);
        invoiceIcon = itemView.findViewById(R.id.iv_train_ticket_type);
        contentLayer = itemView.findViewById(R.id.item_payment_order_train_content_layer);
        taggingActionLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        taggingReadView =  itemView.findViewById(R.id.item_tagging_read_view);
        taggingInDoubtView =  itemView.findViewById(R.id.item_tagging_in_doubt_view);
        taggingHelper = new TaggingHelper(itemView.getContext(), taggingReadView, taggingInDoubtView);
        // The listener routes each count TaggingHelper reports into updateTaggingCount; returning
        // null satisfies the callback's return type.
        taggingHelper.setStatusListener(count -> {
            updateTaggingCount(count);
            return null;
        });
        // Click handlers are attached only when the layout contains the tagging views.
        if (taggingReadView != null) {
            taggingReadView.setOnClickListener(this::onTaggingReadClick);
        }
        if (taggingInDoubtView != null) {
            taggingInDoubtView.setOnClickListener(this::onTaggingDoubtClick);
        }
    }

    /**
     * Runs whenever TaggingHelper reports a count through the listener registered in the
     * constructor, and restyles contentLayer for that count.
     */
    private void updateTaggingCount(Integer count) {
        taggingHelper.applyStatusStyle(contentLayer, count, true);
    }

    /**
     * Looks up the row's tagging status in taggingData by recordId and passes it to both
     * TaggingHelper and the base class. An empty recordId gives 0 without reading taggingData, and
     * a recordId missing from the map also gives 0. Example: with a map of "A"→2, recordId "A"
     * gives 2 and "B" gives 0. taggingData must be non-null whenever recordId is non-empty.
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
     * Overrides the seat, payment-status and use-status colors with grey. It must run after
     * bindPaymentItem has styled those views; called earlier, the green seat background and the
     * status colors set later would replace it.
     */
    private void applyViewFilterStyle() {
        seatType.setBackgroundResource(R.drawable.ticket_seat_grey);
        seatType.setTextColor(context.getResources().getColor(R.color.color_cccccc, context.getTheme()));
        statusView.setBackgroundResource(R.color.color_f9f9f9);
        statusView.setTextColor(context.getResources().getColor(R.color.color_cccccc, context.getTheme()));
        useStatus.setBackgroundResource(R.color.color_f9f9f9);
        useStatus.setTextColor(context.getResources().getColor(R.color.color_cccccc, context.getTheme()));
    }

    @Override
    public void bindPaymentItem(PaymentItemBean travelOrderInfoBean) {
        if (travelOrderInfoBean == null) {return;}
        // Hidden first; the invoice block further down decides the icon's final visibility.
        if (invoiceIcon != null) {
            invoiceIcon.setVisibility(View.GONE);
        }
        // Stored early because updateTaggingStatus and the tagging click handlers read recordId
        // from paymentItem.
        paymentItem = travelOrderInfoBean;
        trainName.setText(travelOrderInfoBean.getTrainName());
        startStation.setText(travelOrderInfoBean.getDtrainStationName());
        endStation.setText(travelOrderInfoBean.getAtrainStationName());
        departureDate.setText(travelOrderInfoBean.getTrainDepartureDateTime());
        passengerName.setText(travelOrderInfoBean.getPassengerName());
        // Made visible here so the branches below can hide it again. Without this, a row set to
        // GONE or INVISIBLE by an earlier bind would stay hidden.
        orderNumber.setVisibility(View.VISIBLE);

        showPaymentStatus(travelOrderInfoBean, statusView);

        if (TextUtils.isEmpty(travelOrderInfoBean.getReturnChangeFlag())) {
            returnChangeStatus.setVisibility(View.GONE);
        } else {
            returnChangeStatus.setVisibility(View.VISIBLE);
            returnChangeStatus.setText(travelOrderInfoBean.getReturnChangeFlag());
        }
        String trainlevel = travelOrderInfoBean.getTrainLevel();
        if (seatType != null) {
            if (TextUtils.isEmpty(trainlevel)){
                seatType.setVisibility(View.GONE);
            }else {
                seatType.setVisibility(View.VISIBLE);
                seatType.setText(trainlevel);
                seatType.setBackgroundResource(R.drawable.ticket_seat_green);
                seatType.setTextColor(seatTypeTextColors);
            }
        }
        // getExceedStandard is compared as an int here, whereas bindTravelOrder compares its
        // bean's value with the string "1".
        if (travelOrderInfoBean.getExceedStandard() == 1) {
            exceedingIcon.setVisibility(View.VISIBLE);
        } else {
            exceedingIcon.setVisibility(View.GONE);
        }
        // When the order number is to be shown, it is formatted through R.string.order_num, the
        // merge status is shown in its own color, and tapping the number copies it.
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so
        // getApplyMergeStatusColor must hold a value such as "#RRGGBB" whenever a merge status is
        // present. Only this branch attaches the copy listener.
        if (travelOrderInfoBean.isTmcTrainOrderNoIsExhibition()) {
            String orderString = String.format(itemView.getContext().getString(R.string.order_num), travelOrderInfoBean.getOrderNo());
            orderNumber.setText(orderString);

            if (!TextUtils.isEmpty(travelOrderInfoBean.getApplyMergeStatus())) {
                voteStatus.setVisibility(View.VISIBLE);
                voteStatus.setText(travelOrderInfoBean.getApplyMergeStatus());
                voteStatus.setTextColor(Color.parseColor(travelOrderInfoBean.getApplyMergeStatusColor()));
            } else {
                voteStatus.setVisibility(View.GONE);
            }

            orderNumber.setOnClickListener(this::copyOrderNumber);
        } else {
            voteStatus.setVisibility(View.GONE);
            // With no settlement details, or only one entry, the number is GONE and takes no
            // space. With two or more entries it is INVISIBLE: blank but still taking its space in
            // the layout. Example: a list of 3 entries gives INVISIBLE.
            if (travelOrderInfoBean.getDetailSettlementData() == null || travelOrderInfoBean.getDetailSettlementData().size() <= 1) {
                orderNumber.setVisibility(View.GONE);
            } else {
                orderNumber.setVisibility(View.INVISIBLE);
            }
        }
        amount.setText(MoneyFormatter.format(travelOrderInfoBean.getAmount()));
        // The use status comes from getFlightSattus. A non-empty value gets orange styling for
        // "未使用" and grey for "已使用" or "使用". Any other text leaves the badge VISIBLE but blank and
        // transparent.
        String flightStatus = travelOrderInfoBean.getFlightSattus();
        if (TextUtils.isEmpty(flightStatus)) {
            useStatus.setVisibility(View.GONE);
        } else {
            useStatus.setVisibility(View.VISIBLE);
            if ("未使用".equals(flightStatus)) {
                useStatus.setText(flightStatus);
                useStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
                useStatus.setBackgroundResource(R.drawable.sgcc_shape_radius2_1aff8620);
            } else if ("已使用".equals(flightStatus) || "使用".equals(flightStatus)) {
                useStatus.setText(flightStatus);
                useStatus.setTextColor(ContextCompat.getColor(context, R.color.color_636666));
                useStatus.setBackgroundResource(R.drawable.shape_radius_2_efefef);
            } else {
                useStatus.setText("");
                useStatus.setTextColor(ContextCompat.getColor(context, android.R.color.transparent));
                useStatus.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        }
        String invoiceValResult = travelOrderInfoBean.getInvoiceValResult();
        if (TextUtils.isEmpty(invoiceValResult)) {
            checkResult.setVisibility(View.GONE);
        } else {
            checkResult.setVisibility(View.VISIBLE);
            checkResult.setText(invoiceValResult);
        }
        if (invoiceIcon != null) {
            // Only invoice type "01" shows the icon, but the click listener is attached either
            // way, replacing any listener from an earlier bind.
            if ("01".equals(travelOrderInfoBean.getInvoiceTypeNew())) {
                invoiceIcon.setVisibility(View.VISIBLE);
            } else {
                invoiceIcon.setVisibility(View.GONE);
            }
            invoiceIcon.setOnClickListener(v -> openInvoiceOrTicket(travelOrderInfoBean, v));
        }
        // Supplement and refund/change text are handled by the base class helpers.
        bindPaymentSupplement(travelOrderInfoBean);
        showRefundAndChangeDesc(travelOrderInfoBean.getRefundAndChangeDesc());

        if (travelOrderInfoBean.isViewFilter()) {
            applyViewFilterStyle();
        }
        // The tagging buttons appear only when both inherited flags are set.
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
            // While waitForTaggingData is set, the status is refreshed only once hasTaggingData
            // reports data; until then the row keeps its previous tagging look. When not waiting,
            // updateTaggingStatus runs on every bind.
            if (hasTaggingData()) {
                updateTaggingStatus();
            }
        } else {
            updateTaggingStatus();
        }
    }

    /**
     * Shows the converted ticket list when getTicketInfoList is non-empty, otherwise opens the
     * e-ticket PDF together with its original URL. The cast requires ticketInfoConvert to return
     * an ArrayList; any other List type throws ClassCastException.
     */
    @SensorsDataInstrumented
    private void openInvoiceOrTicket(PaymentItemBean paymentItemBean, View view) {
        List<TicketInfo> ticketInfoList = paymentItemBean.getTicketInfoList();
        if (ticketInfoList != null && ticketInfoList.size() > 0) {
            List<Pair<String, String>> ticketInfos = paymentItemBean.ticketInfoConvert(ticketInfoList);
            KeyboardUtils2.showTicketList(invoiceIcon.getContext(), (ArrayList<Pair<String, String>>) ticketInfos);
        } else {
            KeyboardUtils2.openDocument(invoiceIcon.getContext(), paymentItemBean.geteTicketPdfUrl(), "pdf", paymentItemBean.getOriginalUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Toggles the status first, so getStatus2 already holds the new value when it is sent with the
     * row's recordId.
     */
    @SensorsDataInstrumented
    private void onTaggingReadClick(View view) {
        taggingHelper.toggleStatus();
        String recordId = paymentItem == null ? "" : paymentItem.getRecordId();
        taggingHelper.sendPaymentOrder(recordId, taggingHelper.getStatus2());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * recordId is captured at tap time, so the dialog callback still reports the record that was
     * bound when the user tapped, even if the row is rebound meanwhile. When getStatus2 is 2, the
     * status is reset to default and sent at once. Otherwise nothing is sent until the dialog's
     * callback runs; it saves the remark, sets the doubt status and sends it, in that order.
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
     * Drops the first five characters of the shown text before copying, so it assumes
     * R.string.order_num puts exactly five characters ahead of the number. A text shorter than
     * five characters throws StringIndexOutOfBoundsException. Attached by bindTravelOrder.
     */
    @SensorsDataInstrumented
    private void copyApplyOrderNumber(View v) {
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNumber.getText().toString().substring(5));
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same copy logic as copyApplyOrderNumber, attached by bindPaymentItem.
     */
    @SensorsDataInstrumented
    private void copyOrderNumber(View view) {
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNumber.getText().toString().substring(5));
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * TravelOrderInfoBean counterpart of openInvoiceOrTicket, attached by bindTravelOrder. It
     * likewise relies on ticketInfoConvert returning an ArrayList.
     */
    @SensorsDataInstrumented
    private void openTravelInvoice(TravelOrderInfoBean travelOrderInfoBean, View view) {
        List<TicketInfo> ticketInfoList = travelOrderInfoBean.getTicketInfoList();
        if (ticketInfoList != null && ticketInfoList.size() > 0) {
            List<Pair<String, String>> ticketInfos = travelOrderInfoBean.ticketInfoConvert(ticketInfoList);
            KeyboardUtils2.showTicketList(itemView.getContext(), (ArrayList<Pair<String, String>>) ticketInfos);
        } else {
            KeyboardUtils2.openDocument(invoiceIcon.getContext(), travelOrderInfoBean.geteTicketPdfUrl(), "pdf", travelOrderInfoBean.getOriginalUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forwards a row tap to the inherited listener with the constant 2 and the current binding
     * adapter position; with no listener the tap is only tracked.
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
     * Binds a TripReimbursementOrderBean. getTravelOrderInfo must be non-null, because its fields
     * are read without a check. Unlike bindPaymentItem, it does not set paymentItem or touch
     * tagging. It always hides the move-order icon, formats the order id through
     * R.string.order_num, and uses showRegressionFlag instead of showPaymentStatus.
     */
    public void bindTravelOrder(TripReimbursementOrderBean orderBean) {
        if (orderBean == null) {return;}
        if (invoiceIcon != null) {
            invoiceIcon.setVisibility(View.GONE);
        }
        TravelOrderInfoBean travelOrderInfoBean = orderBean.getTravelOrderInfo();
        trainName.setText(travelOrderInfoBean.getTrainName());
        startStation.setText(travelOrderInfoBean.getStartPlaceName());
        endStation.setText(travelOrderInfoBean.getEndPlaceName());
        departureDate.setText(travelOrderInfoBean.getStartDate());
        passengerName.setText(travelOrderInfoBean.getOwnerUserName());
        showRegressionFlag(travelOrderInfoBean.getRegressionFlag(), statusView);

        //改签信息显示
        String returnChangeStatusText = travelOrderInfoBean.getReturnChangeFlag();
        if (TextUtils.isEmpty(returnChangeStatusText)) {
            returnChangeStatus.setVisibility(View.GONE);
        } else {
            returnChangeStatus.setVisibility(View.VISIBLE);
            returnChangeStatus.setText(returnChangeStatusText);
        }
        String trainlevel = travelOrderInfoBean.getTrainLevel();
        if (seatType != null) {
            if (TextUtils.isEmpty(trainlevel)){
                seatType.setVisibility(View.GONE);
            }else {
                seatType.setVisibility(View.VISIBLE);
                seatType.setText(trainlevel);
                seatType.setBackgroundResource(R.drawable.ticket_seat_green);
                seatType.setTextColor(seatTypeTextColors);
            }
        }
        // Here the exceed flag is a string, and only "1" shows the icon.
        if ("1".equals(travelOrderInfoBean.getExceedStandard())){
            exceedingIcon.setVisibility(View.VISIBLE);
        }else{
            exceedingIcon.setVisibility(View.GONE);
        }

        String orderString = String.format(itemView.getContext().getString(R.string.order_num), travelOrderInfoBean.getId());
        orderNumber.setText(orderString);
        orderNumber.setOnClickListener(this::copyApplyOrderNumber);
        String amountText = MoneyFormatter.format(travelOrderInfoBean.getAmount());
        amount.setText(amountText);
        moveOrderIcon.setVisibility(View.GONE);
        // 使用状态
        String flightStatus = travelOrderInfoBean.getFlightStatus();
        // Same use-status styling as bindPaymentItem, except that only "已使用" gets the grey style;
        // "使用" falls into the blank transparent branch here.
        if (TextUtils.isEmpty(flightStatus)) {
            useStatus.setVisibility(View.GONE);
        } else {
            useStatus.setVisibility(View.VISIBLE);
            if ("未使用".equals(flightStatus)) {
                useStatus.setText(flightStatus);
                useStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
                useStatus.setBackgroundResource(R.drawable.sgcc_shape_radius2_1aff8620);
            } else if ("已使用".equals(flightStatus)) {
                useStatus.setText(flightStatus);
                useStatus.setTextColor(ContextCompat.getColor(context, R.color.color_636666));
                useStatus.setBackgroundResource(R.drawable.shape_radius_2_efefef);
            } else {
                useStatus.setText("");
                useStatus.setTextColor(ContextCompat.getColor(context, android.R.color.transparent));
                useStatus.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        }
        if (invoiceIcon != null) {
            // As in bindPaymentItem, only type "01" shows the icon, and the listener below is
            // attached whether it is shown or not.
            if ("01".equals(travelOrderInfoBean.getInvoiceType())) {
                invoiceIcon.setVisibility(View.VISIBLE);
            } else {
                invoiceIcon.setVisibility(View.GONE);
            }
            invoiceIcon.setOnClickListener(v -> openTravelInvoice(travelOrderInfoBean, v));
        }
        // Supplement data comes from the whole orderBean, not just its travel info.
        bindOrderSupplement(orderBean);

        showRefundAndChangeDesc(travelOrderInfoBean.getRefundAndChangeDesc());
    }
}
