/*
 * Binds one train ticket row in a list, filling it from either a trip reimbursement order through
 * bindTripOrder or a payment item through bindPayment, and wires its clicks. The constructor finds
 * all views and connects the read and in-doubt tagging views to a TaggingHelper. Both binds fill
 * train, station, date, seat, refund/change, exceed, use-status and ticket-icon views. bindPayment
 * also stores the payment item, whose record id the tag handlers report, and restores the saved
 * tag status from the shared taggingViewModel map. The order-number copy listener and the e-ticket
 * PDF listener are attached during binding, so each holds the data of the latest bind. Filtered
 * payment items get a grey style, applied after all other styling so it wins.
 */
package app.fenbenix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import app.ext.ContextExtensions;
import app.trip.holder.TripOrderViewHolder;
import app.util2.AppUtils;
import app.util2.DecimalUtils;
import approval2.TaggingHelper;

import kotlin.Unit;

import toast.ToastUtils2;

public class TrainOrderViewHolder extends TripOrderViewHolder implements View.OnClickListener {

    private final TextView targetNumberView;
    private final TextView applyOrderNumView;
    private final TextView stationStartView;
    private final TextView stationEndView;
    private final TextView trainStartDateView;
    private final TextView statusView;
    private final TextView amountView;
    private final TextView occupantView;
    private final TextView exceedingIconView;
    private final TextView returnChangeStatusView;
    private final TextView seatsView;
    /**
     * Captured once at construction, before any greying, so each bind can restore the seat label's
     * original text colors on a reused row that applyFilteredStyle previously greyed.
     */
    private final ColorStateList seatsTextColors;
    private final ImageView moveOrderIconView;
    private final TextView voteStatusView;
    private final TextView useStatusView;
    private final TextView checkResultView;
    private final ImageView ticketTypeIconView;
    private final View taggingActionLayout;
    private final TaggingHelper taggingController;
    private final Context context;


    public TrainOrderViewHolder(View view) {
        super(view);
        context = view.getContext();
        // A click anywhere on the row is handled by onClick below.
        view.setOnClickListener(this);
        targetNumberView = (TextView) view.findViewById(R.id.target_number_view);
        applyOrderNumView = (TextView) view.findViewById(R.id.apply_order_num);
        stationStartView = (TextView) view.findViewById(R.id.station_start);
        stationEndView = (TextView) view.findViewById(R.id.station_end);
        trainStartDateView = (TextView) view.findViewById(R.id.item_order_train_start_date_view);
        statusView = (TextView) view.findViewById(R.id.status);
        amountView = (TextView) view.findViewById(R.id.amount);
        occupantView = (TextView) view.findViewById(R.id.occupant);
        selectionView = view.findViewById(R.id.supplementIcon);
        exceedingIconView = (TextView) view.findViewById(R.id.exceedingIconIV);
        returnChangeStatusView = (TextView) view.findViewById(R.id.return_change_status);
        seatsView = (TextView) view.findViewById(R.id.seats);
        // seatsView may be absent from the layout, so the colors are null then; every bind checks
        // seatsView before using them.
        seatsTextColors = seatsView == null ? null : seatsView.getTextColors();
        moveOrderIconView = (ImageView) view.findViewById(R.id.ot_move_order_view);
        voteStatusView = (TextView) view.findViewById(R.id.tv_status_vote);
        useStatusView = (TextView) view.findViewById(R.id.item_order_train_use_status_view);
        checkResultView = (TextView) view.findViewById(R.id.item_order_train_check_result_view);
        ticketTypeIconView = (ImageView) view.findViewById(R.id.iv_train_ticket_type);

        this.frameView = view.findViewById(R.id.item_payment_order_train_content_layer);
        taggingActionLayout = view.findViewById(R.id.item_tagging_action_layout);
        primaryStatusView = view.findViewById(R.id.item_tagging_read_view);
        secondaryStatusView = view.findViewById(R.id.item_tagging_in_doubt_view);
        // The read and in-doubt views may be null in a layout without tagging, which is why their
        // listeners are set only behind null checks.
        taggingController = new TaggingHelper(view.getContext(), primaryStatusView, secondaryStatusView);
        taggingController.setListener(this::onStatusSelected);
        if (primaryStatusView != null) primaryStatusView.setOnClickListener(this::onReadClick);
        if (secondaryStatusView != null) secondaryStatusView.setOnClickListener(this::onInDoubtClick);
    }

    /**
     * Looks up the saved tag status for the bound payment item's record id. A missing payment
     * item, an empty id or no map entry gives 0. For example, record id "A1" saved with 2 sends 2
     * to setStatusClamped and setStatusStyle.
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
    private void copyOrderNumOnDetail(View view) {
        ContextExtensions.copyToClipboard(itemView.getContext(), applyOrderNumView.getText().toString().substring(5));
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void copyOrderNumOnBind(View view) {
        ContextExtensions.copyToClipboard(itemView.getContext(), applyOrderNumView.getText().toString().substring(5));
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
     * Runs when the remarks dialog is confirmed. Remarks are stored before marking in doubt, so
     * the next dialog opens with them. The status reported is the one after marking.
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
        // Status 2 makes this button a toggle that clears and reports at once. Any other status
        // opens the remarks dialog, and nothing is reported until it is confirmed. The record id
        // is captured at click time.
        if (taggingController.getCurrentStatus() == 2) {
            taggingController.clearMark();
            taggingController.reportPaymentOrder(recordId, taggingController.getCurrentStatus());
        } else {
            taggingController.showRemarksDialog(this.getRemarks(), (remarks) -> this.onTaggingConfirmed(recordId, remarks));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Greys the seat, status and use-status labels. It must run after the bind has styled them,
     * because the bind would otherwise overwrite the grey.
     */
    private void applyFilteredStyle() {
        seatsView.setBackgroundResource(R.drawable.ticket_seat_grey);
        seatsView.setTextColor(context.getResources().getColor(R.color.color_cccccc, context.getTheme()));
        statusView.setBackgroundResource(R.color.color_f9f9f9);
        statusView.setTextColor(context.getResources().getColor(R.color.color_cccccc, context.getTheme()));
        useStatusView.setBackgroundResource(R.color.color_f9f9f9);
        useStatusView.setTextColor(context.getResources().getColor(R.color.color_cccccc, context.getTheme()));
    }

    public void bindTripOrder(TripReimbursementOrderBean orderBean) {
        // A null order leaves the row as it was. The travel info must be non-null. This path does
        // not set paymentItem or touch tagging.
        if (orderBean == null)
            return;

        // Hidden up front; it is shown again below only for invoice type "01".
        if (ticketTypeIconView != null) {
            ticketTypeIconView.setVisibility(View.GONE);
        }

        TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfoBean = orderBean.getTravelOrderInfo();
        targetNumberView.setText(travelOrderInfoBean.getTrainName());
        stationStartView.setText(travelOrderInfoBean.getStartPlaceName());
        stationEndView.setText(travelOrderInfoBean.getEndPlaceName());
        trainStartDateView.setText(travelOrderInfoBean.getStartDate());
        occupantView.setText(travelOrderInfoBean.getOwnerUserName());
        setTextOrHide(travelOrderInfoBean.getRegressionFlag(), statusView);

        String flightRefundChange = travelOrderInfoBean.getReturnChangeFlag();
        // The refund/change label shows only for non-empty text.
        if (TextUtils.isEmpty(flightRefundChange)) {
            returnChangeStatusView.setVisibility(View.GONE);
        } else {
            returnChangeStatusView.setVisibility(View.VISIBLE);
            returnChangeStatusView.setText(flightRefundChange);
        }

        String trainLevel = travelOrderInfoBean.getTrainLevel();
        // A visible seat label gets the green background and the captured original colors again,
        // which undoes any grey from an earlier filtered bind on this reused row.
        if (seatsView != null) {
            if (TextUtils.isEmpty(trainLevel)) {
                seatsView.setVisibility(View.GONE);
            } else {
                seatsView.setVisibility(View.VISIBLE);
                seatsView.setText(trainLevel);
                seatsView.setBackgroundResource(R.drawable.ticket_seat_green);
                seatsView.setTextColor(seatsTextColors);
            }
        }

        // In trip data the exceed flag is the string "1", whereas payment data uses the int 1.
        boolean isExceed = "1".equals(travelOrderInfoBean.getExceedStandard());
        if (isExceed) {
            exceedingIconView.setVisibility(View.VISIBLE);
        } else {
            exceedingIconView.setVisibility(View.GONE);
        }
        // Trip rows show the order's id, not an order number. The copy listener is rebound on each
        // bind.
        String applyOrderNum = String.format(itemView.getContext().getString(R.string.order_num), travelOrderInfoBean.getId());
        applyOrderNumView.setText(applyOrderNum);
        applyOrderNumView.setOnClickListener(this::copyOrderNumOnBind);
        String price = DecimalUtils.formatMoney(travelOrderInfoBean.getAmount());
        amountView.setText(price);

        // The move icon is always hidden for train rows.
        moveOrderIconView.setVisibility(View.GONE);

        // 已预订：未使用、已使用。
        String flightStatus = travelOrderInfoBean.getFlightStatus();
        // Only two literal status values get styling. Any other non-empty value leaves the label
        // visible but blank and transparent, so it still takes layout space.
        if (TextUtils.isEmpty(flightStatus)) {
            useStatusView.setVisibility(View.GONE);
        } else {
            useStatusView.setVisibility(View.VISIBLE);
            if ("未使用".equals(flightStatus)) {
                useStatusView.setText(flightStatus);
                useStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
                useStatusView.setBackgroundResource(R.drawable.sgcc_shape_radius2_1aff8620);
            } else if ("已使用".equals(flightStatus)) {
                useStatusView.setText(flightStatus);
                useStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_636666));
                useStatusView.setBackgroundResource(R.drawable.shape_radius_2_efefef);
            } else {
                useStatusView.setText("");
                useStatusView.setTextColor(ContextCompat.getColor(context, android.R.color.transparent));
                useStatusView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        }

        if (ticketTypeIconView != null) {
            if ("01".equals(travelOrderInfoBean.getInvoiceType())) {
                ticketTypeIconView.setVisibility(View.VISIBLE);
            } else {
                ticketTypeIconView.setVisibility(View.GONE);
            }
            // Rebound on every bind, so the PDF opened is always the one for the travel info bound
            // last.
            ticketTypeIconView.setOnClickListener(v -> openTripTicketPdf(travelOrderInfoBean, v));
        }

        // The detail button and the refund/change description are set through the superclass
        // helpers after the row fields are filled.
        setDetailButton(orderBean);

        setModification(travelOrderInfoBean.getRefundAndChangeDesc());
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (adapter == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Forwards 2 and the current binding position to the adapter. Without an adapter, the
        // click is only tracked.
        adapter.onRangeChanged(2, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindPayment(PaymentItemBean paymentItemBean) {
        // A null item leaves the row unchanged, including its tag state.
        if (paymentItemBean == null)
            return;

        if (ticketTypeIconView != null) {
            ticketTypeIconView.setVisibility(View.GONE);
        }

        // Stored before any tag logic, because refreshOrderStatus and the tag handlers read its
        // record id.
        this.paymentItem = paymentItemBean;
        targetNumberView.setText(paymentItemBean.getTrainName());
        stationStartView.setText(paymentItemBean.getDtrainStationName());
        stationEndView.setText(paymentItemBean.getAtrainStationName());
        trainStartDateView.setText(paymentItemBean.getTrainDepartureDateTime());
        occupantView.setText(paymentItemBean.getPassengerName());
        // Made visible first because the branch below may hide it again for items without a
        // displayed order number.
        applyOrderNumView.setVisibility(View.VISIBLE);
        setOrderDetailType(paymentItemBean, statusView);

        if (TextUtils.isEmpty(paymentItemBean.getReturnChangeFlag())) {
            returnChangeStatusView.setVisibility(View.GONE);
        } else {
            returnChangeStatusView.setVisibility(View.VISIBLE);
            returnChangeStatusView.setText(paymentItemBean.getReturnChangeFlag());
        }

        String trainLevel = paymentItemBean.getTrainLevel();
        if (seatsView != null) {
            if (TextUtils.isEmpty(trainLevel)) {
                seatsView.setVisibility(View.GONE);
            } else {
                seatsView.setVisibility(View.VISIBLE);
                seatsView.setText(trainLevel);
                seatsView.setBackgroundResource(R.drawable.ticket_seat_green);
                seatsView.setTextColor(seatsTextColors);
            }
        }
        // In payment data exceedStandard is an int, and only 1 shows the exceed icon.
        if (paymentItemBean.getExceedStandard() == 1) {
            exceedingIconView.setVisibility(View.VISIBLE);
        } else {
            exceedingIconView.setVisibility(View.GONE);
        }
        // When the flag is set, the order number, the merge status and the copy listener are
        // shown. Otherwise the merge status is hidden, and the order number becomes INVISIBLE
        // (keeping its space) for more than one settlement entry, or GONE for one, none or a null
        // list. For example, 2 entries give INVISIBLE and 1 gives GONE.
        if (paymentItemBean.isTmcTrainOrderNoIsExhibition()) {
            String orderNo = paymentItemBean.getOrderNo();
            String applyOrderNum = String.format(itemView.getContext().getString(R.string.order_num), orderNo);
            applyOrderNumView.setText(applyOrderNum);
            if (!TextUtils.isEmpty(paymentItemBean.getApplyMergeStatus())) {
                voteStatusView.setVisibility(View.VISIBLE);
                voteStatusView.setText(paymentItemBean.getApplyMergeStatus());
                // The color string must be one Color.parseColor accepts, such as "#FF8620";
                // otherwise it throws IllegalArgumentException.
                voteStatusView.setTextColor(Color.parseColor(paymentItemBean.getApplyMergeStatusColor()));
            } else {
                voteStatusView.setVisibility(View.GONE);
            }
            applyOrderNumView.setOnClickListener(this::copyOrderNumOnDetail);


        } else {
            voteStatusView.setVisibility(View.GONE);
            if (paymentItemBean.getDetailSettlementData() != null && paymentItemBean.getDetailSettlementData().size() > 1) {
                applyOrderNumView.setVisibility(View.INVISIBLE);
            } else {
                applyOrderNumView.setVisibility(View.GONE);
            }
        }
        amountView.setText(DecimalUtils.formatMoney(paymentItemBean.getAmount()));

        // The getter name is spelled as the bean defines it. Unlike the trip path, a third literal
        // value is also styled as used.
        String flightStatus = paymentItemBean.getFlightSattus();
        if (TextUtils.isEmpty(flightStatus)) {
            useStatusView.setVisibility(View.GONE);
        } else {
            useStatusView.setVisibility(View.VISIBLE);
            if ("未使用".equals(flightStatus)) {
                useStatusView.setText(flightStatus);
                useStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
                useStatusView.setBackgroundResource(R.drawable.sgcc_shape_radius2_1aff8620);
            } else if ("已使用".equals(flightStatus) || "使用".equals(flightStatus)) {
                useStatusView.setText(flightStatus);
                useStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_636666));
                useStatusView.setBackgroundResource(R.drawable.shape_radius_2_efefef);
            } else {
                useStatusView.setText("");
                useStatusView.setTextColor(ContextCompat.getColor(context, android.R.color.transparent));
                useStatusView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        }

        // 行程单是否验真成功
        String checkInfo = paymentItemBean.getInvoiceValResult();
        // The verification result label shows only for non-empty text.
        if (TextUtils.isEmpty(checkInfo)) {
            checkResultView.setVisibility(View.GONE);
        } else {
            checkResultView.setVisibility(View.VISIBLE);
            checkResultView.setText(checkInfo);
        }

        if (ticketTypeIconView != null) {
            if ("01".equals(paymentItemBean.getInvoiceTypeNew())) {
                ticketTypeIconView.setVisibility(View.VISIBLE);
            } else {
                ticketTypeIconView.setVisibility(View.GONE);
            }
            // Rebound on every bind, so the click opens this item's ticket.
            ticketTypeIconView.setOnClickListener(v -> openPaymentTicketPdf(paymentItemBean, v));
        }

        setDetailButton(paymentItemBean);

        setModification(paymentItemBean.getRefundAndChangeDesc());

        // Applied after all styling above so the grey overrides the seat, status and use-status
        // colors just set.
        if (paymentItemBean.isViewFilter()) {
            applyFilteredStyle();
        }

        // Tagging buttons show only when the item is both tag-enabled and modifiable.
        if (tagEnabled && modifiable) {
            // The tagging buttons show only when tagging is enabled and the item is modifiable.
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
    }

    @SensorsDataInstrumented
    private void openPaymentTicketPdf(PaymentItemBean paymentItemBean, View v) {
        // Previews the e-ticket PDF URL with file type "pdf" and the original URL, using the
        // icon's context.
        AppUtils.previewFileWithTitle(ticketTypeIconView.getContext(), paymentItemBean.geteTicketPdfUrl(), "pdf", paymentItemBean.getOriginalUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openTripTicketPdf(TripReimbursementOrderBean.TravelOrderInfoBean bean, View v) {
        // Same preview for trip data, reading both URLs from the travel info bound when the
        // listener was set.
        AppUtils.previewFileWithTitle(ticketTypeIconView.getContext(), bean.geteTicketPdfUrl(), "pdf", bean.getOriginalUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
