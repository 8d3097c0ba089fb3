/*
 * Binds one flight-ticket order row, either from a payment item (bindPayment) or from a
 * reimbursement travel order (bindTravelOrder), into fixed text views, a usage-status badge, seat
 * and discount labels and a type icon that opens the e-ticket PDF. Both bind paths end in
 * bindTransferOrFlightLayout, which picks between the transfer-trip layout and the single-flight
 * layout and can override the title, logo, seat and discount set earlier. Tagging state lives in
 * TaggingHelper and is read from the view model's status map, keyed by the bound payment item's
 * record id. Row, status-view and order-number clicks all read the paymentItem stored by the last
 * bindPayment call.
 */
package app.fenbenix;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.TripInfo;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import app.ext.ContextExtensions;

import app.captcha.FlightInfoBinder;

import kotlin.Unit;

import app.trip.holder.TripOrderViewHolder;

import java.util.List;

import approval2.TaggingHelper;

import toast.ToastUtils2;

import app.util2.AppUtils;
import app.util2.DecimalUtils;

/**
 * 飞机票订单控件
 */
public class FenbeNixViewHolder extends TripOrderViewHolder implements View.OnClickListener {

    private final TextView passengerNameText;
    private final TextView flightInfoText;
    private final TextView departureStationText;
    private final TextView arrivalStationText;
    private final TextView startDateText;
    private final TextView orderNumberText;
    private final TextView amountText;
    private final TextView discountText;
    private final TextView flightStatus1Text;
    private final TextView flightStatus2Text;
    private final TextView voteStatusText;
    private final TextView seatsText;
    /**
     * Original seat text colors, captured once here so that setSeatText can restore them after
     * applyInvalidSeatStyle has greyed a recycled row.
     */
    private final ColorStateList seatsTextColors;
    private final TextView newTypeText;
    private final ImageView logoImage;
    private final ImageView typeIcon;
    private final View actionLayout;
    /**
     * Holds the current tag status for this row and restyles frameView through the listener
     * registered in the constructor.
     */
    private final TaggingHelper taggingHelper;
    /**
     * Both bind methods use this to choose the icon: value 102 picks the first drawable of each
     * pair.
     */
    private final int viewType;
    private final LinearLayout transferLayout;
    private final LinearLayout flightLayout;

    public FenbeNixViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        itemView.setOnClickListener(this);
        // Only some views are null-checked later (typeIcon, seatsText, actionLayout, the two
        // status views); the rest, including orderNumberText here, are used directly, so the
        // layout must contain them.
        flightInfoText = itemView.findViewById(R.id.ofp_flight_info_view);
        departureStationText = itemView.findViewById(R.id.ofp_flight_start_station_view);
        arrivalStationText = itemView.findViewById(R.id.ofp_end_station_view);
        seatsText = itemView.findViewById(R.id.seats);
        // Guarded because seatsText is optional in the layout; setSeatText also skips everything
        // when it is null.
        seatsTextColors = seatsText == null ? null : seatsText.getTextColors();
        startDateText = itemView.findViewById(R.id.ofp_start_date_view);
        passengerNameText = itemView.findViewById(R.id.ofp_passenger_name_view);
        flightStatus1Text = itemView.findViewById(R.id.ofp_flight_status_view_1);
        flightStatus2Text = itemView.findViewById(R.id.ofp_flight_status_view_2);
        amountText = itemView.findViewById(R.id.ofp_flight_amount_view);
        newTypeText = itemView.findViewById(R.id.supplementIcon);
        orderNumberText = itemView.findViewById(R.id.ofp_flight_order_number_view);
        discountText = itemView.findViewById(R.id.discount);
        typeIcon = itemView.findViewById(R.id.iv_flight_type);
        this.frameView = itemView.findViewById(R.id.item_payment_order_flight_content_layer);
        this.actionLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        this.primaryStatusView = itemView.findViewById(R.id.item_tagging_read_view);
        this.secondaryStatusView = itemView.findViewById(R.id.item_tagging_in_doubt_view);
        this.logoImage = itemView.findViewById(R.id.ofp_logo_view);
        this.taggingHelper = new TaggingHelper(itemView.getContext(), primaryStatusView, secondaryStatusView);
        // Whenever the helper reports a status change, the row background is restyled to match;
        // the callback's Unit result is returned as null.
        this.taggingHelper.setListener(integer -> {
            taggingHelper.applyStatusBackground(frameView, integer, true);
            return null;
        });

        if (primaryStatusView != null) {
            primaryStatusView.setOnClickListener(v -> onReadClick(v));
        }

        if (secondaryStatusView != null) {
            secondaryStatusView.setOnClickListener(v -> onInDoubtClick(v));
        }
        // Tapping the order number copies it rather than firing the row click set above.
        orderNumberText.setOnClickListener(v -> {
            copy(itemView, v);
        });
        voteStatusText =  itemView.findViewById(R.id.tv_status_vote);
        transferLayout =  itemView.findViewById(R.id.llTransferLayout);
        flightLayout =  itemView.findViewById(R.id.llFlightLayout);

    }


    // 根据记录的标记状态刷新标记视图
    private void refreshTaggingState() {
        // With no bound item, or a blank record id, the map lookup is skipped and the row is shown
        // with status 0.
        final String identifier = paymentItem == null ? "" : paymentItem.getRecordId();
        final boolean canUpdate = !TextUtils.isEmpty(identifier);
        int status = 0;
        if (canUpdate) {
            // Example: record id "A" mapped to 2 gives status 2; an id missing from the map keeps
            // the default 0.
            Integer mapStatus = taggingViewModel.getOrderStatusMap().get(identifier);
            if (mapStatus != null) {
                status = mapStatus;
            }
        }
        // The helper's status is set before the row is restyled, so later clicks toggle from the
        // refreshed value.
        taggingHelper.setStatusClamped(status);
        taggingHelper.applyStatusBackground(frameView, status, true);
    }

    /**
     * 预览支付pdf数据
     */
    @SensorsDataInstrumented
    private void previewPdf(PaymentItemBean item, View view1) {
        // Opens the payment item's e-ticket PDF URL as type "pdf", also passing the original URL,
        // using the icon's context.
        AppUtils.previewFileWithTitle(
                typeIcon.getContext(), item.geteTicketPdfUrl(), "pdf", item.getOriginalUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
    }

    /**
     * 预览出行订单pdf数据
     */
    @SensorsDataInstrumented
    private void previewApprovePdf(TripReimbursementOrderBean.TravelOrderInfoBean item, View view1) {
        // Same preview as previewPdf, but with the travel order's URLs, for rows bound through
        // bindTravelOrder.
        AppUtils.previewFileWithTitle(
                typeIcon.getContext(), item.geteTicketPdfUrl(), "pdf", item.getOriginalUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
    }



    @SensorsDataInstrumented
    private void onReadClick(View v) {
        // The toggle comes first so that the report below sends the new status, not the old one.
        taggingHelper.toggleStatus();
        // The id is read at click time from the last bound item; an unbound row reports an empty
        // id.
        String identifier = paymentItem == null ? "" : paymentItem.getRecordId();
        taggingHelper.reportPaymentOrder(identifier, taggingHelper.getCurrentStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs after the remarks dialog is confirmed: the remark is stored, the in-doubt mark is set,
     * and the status is reported for the id captured when the dialog was opened.
     */
    private Unit onInDoubtConfirmed(String value,String desc) {
        setRemarks(desc);
        taggingHelper.markInDoubt();
        taggingHelper.reportPaymentOrder(value, taggingHelper.getCurrentStatus());
        return null;
    }

    @SensorsDataInstrumented
    private void onInDoubtClick(View v) {
        String value = paymentItem == null ? "" : paymentItem.getRecordId();
        // A second tap while the status is 2 clears the mark and reports it at once; any other
        // status opens the remarks dialog, prefilled with the current remarks, and marks only
        // after confirmation.
        if (taggingHelper.getCurrentStatus() == 2) {
            taggingHelper.clearMark();
            taggingHelper.reportPaymentOrder(value, taggingHelper.getCurrentStatus());
        } else {
            taggingHelper.showRemarksDialog(getRemarks(), desc -> onInDoubtConfirmed(value, desc));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 复制订单号
     */
    @SensorsDataInstrumented
    private void copy(View itemView, View v) {
        // Copies the displayed text minus its first five characters; the text is built by the bind
        // methods from the R.string.order_num format.
        String verifyCode = orderNumberText.getText().toString().substring(5);
        ContextExtensions.copyToClipboard(itemView.getContext(), verifyCode);
        ToastUtils2.showToast(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }




    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The adapter may be absent, in which case the click is only tracked; otherwise the
        // adapter gets 2 and this row's current binding position.
        if (adapter != null) {
            adapter.onRangeChanged(2, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindPayment(PaymentItemBean item) {
        // Stored before the null check, so binding null also clears the item that the tagging
        // refresh and click handlers read.
        this.paymentItem = item;
        if (item == null) {
            return;
        }
        // Hidden first so a recycled row does not keep an icon from its previous item; it is shown
        // again only when the invoice type matches below.
        if (this.typeIcon != null) {
            this.typeIcon.setVisibility(View.GONE);
        }

        flightInfoText.setText(item.getFlight());
        orderNumberText.setText(String.format(itemView.getContext().getString(R.string.order_num), item.getOrderNo()));
        departureStationText.setText(item.getFlightDepartureCityName());
        startDateText.setText(item.getFlightDepartureDateTime());
        String money = DecimalUtils.formatMoney(item.getAmount());
        amountText.setText(money);
        passengerNameText.setText(item.getPassengerName());
        setOrderDetailType(item, flightStatus1Text);
        arrivalStationText.setText(item.getFlightArrivalCityName());
        setSeatText(item.getFlightLevel());
        setDiscountText(item.getFlightPriceRate());

        String flightSattus = item.getFlightSattus();
        // Three badge cases: "未使用" gets orange text on an orange background, "已使用" or "使用" gets
        // grey styling, and any other non-empty value stays visible but with empty text and
        // transparent colors.
        if (TextUtils.isEmpty(flightSattus)){
            flightStatus2Text.setVisibility(View.GONE);
        }else {
            flightStatus2Text.setVisibility(View.VISIBLE);
            if ("未使用".equals(flightSattus)) {
                flightStatus2Text.setText(flightSattus);
                int color = ContextCompat.getColor(itemView.getContext(), R.color.color_ff8620);
                flightStatus2Text.setTextColor(color);
                flightStatus2Text.setBackgroundResource(R.drawable.sgcc_shape_radius2_1aff8620);

            } else if ("已使用".equals(flightSattus) || "使用".equals(flightSattus)) {
                flightStatus2Text.setText(flightSattus);
                int color = ContextCompat.getColor(itemView.getContext(), R.color.color_636666);
                flightStatus2Text.setTextColor(color);
                flightStatus2Text.setBackgroundResource(R.drawable.shape_radius_2_efefef);

            } else {
                flightStatus2Text.setText("");
                int color=ContextCompat.getColor(itemView.getContext(),android.R.color.transparent);
                flightStatus2Text.setTextColor(color);

                int backgroundColor=ContextCompat.getColor(itemView.getContext(),android.R.color.transparent);
                flightStatus2Text.setBackgroundColor(backgroundColor);

            }
        }

        if (this.typeIcon != null) {
            // 发票类型为 11 时显示类型图标
            if ("11".equals(item.getInvoiceTypeNew())) {
                this.typeIcon.setVisibility(View.VISIBLE);
                if ("退票".equals(item.getOrderDetailType())) {
                    this.typeIcon.setImageResource(viewType == 102 ? R.drawable.ic_flight_grey_refund_type : R.drawable.ic_flight_refund_type);
                } else {
                    this.typeIcon.setImageResource(viewType == 102 ? R.drawable.ic_flight_type1 : R.drawable.ic_flight_type);
                }
            }

            //查阅、预览pdf
            this.typeIcon.setOnClickListener(v -> {
                previewPdf(item, v);
            });
        }
        // The merge-status label is shown only when the text is non-empty, and its color is parsed
        // from the item's color string.
        if (TextUtils.isEmpty(item.getApplyMergeStatus())) {
            voteStatusText.setVisibility(View.GONE);
        } else {
            voteStatusText.setVisibility(View.VISIBLE);
            voteStatusText.setText(item.getApplyMergeStatus());
            voteStatusText.setTextColor(Color.parseColor(item.getApplyMergeStatusColor()));
        }
        setDetailButton(item);
        setModification(item.getRefundAndChangeDesc());

        if (item.isViewFilter()) {
            // Filtered items get grey seat and status styling. bindTransferOrFlightLayout sets the
            // seat again, so the styling is applied once more after it.
            applyInvalidSeatStyle();
        }

        // The tagging action buttons appear only when tagging is enabled and the row is
        // modifiable.
        if (tagEnabled && modifiable) {
            if (actionLayout != null) {
                actionLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (actionLayout != null) {
                actionLayout.setVisibility(View.GONE);
            }
        }

        // 状态标记
        if (tagOption) {
            if (containsClockId()){
                refreshTaggingState();
            } else {
                taggingHelper.setStatusClamped(0);
                taggingHelper.applyStatusBackground(frameView, 0, true);
            }
        } else {
            refreshTaggingState();
        }
        // Default logo for a single flight; bindTransferOrFlightLayout replaces it with the
        // transfer icon when the deduction type is "1".
        this.logoImage.setImageResource(R.drawable.sgcc_icon_self_fight);
        // The last argument is the flight level. bindTransferOrFlightLayout passes its last
        // parameter to setSeatText, and it receives the price rate as its discount.
        bindTransferOrFlightLayout(item.getDeductionType(),item.getTripInfoList(),item.getFlightPriceRate(),item.isViewFilter(),item.getFlightLevel());
        if (item.isViewFilter()) {
            applyInvalidSeatStyle();
        }



    }

    /**
     * Greys the seat label and the first status label for filtered items; setSeatText restores the
     * seat colors on a later bind, using the colors captured in the constructor.
     */
    private void applyInvalidSeatStyle() {
        seatsText.setBackgroundResource(R.drawable.ticket_seat_grey);
        seatsText.setTextColor(itemView.getContext().getResources().getColor(R.color.color_cccccc, itemView.getContext().getTheme()));
        flightStatus1Text.setBackgroundResource(R.color.color_f9f9f9);
        flightStatus1Text.setTextColor(itemView.getContext().getResources().getColor(R.color.color_cccccc, itemView.getContext().getTheme()));
    }


    private void setSeatText(String flightLevel){
        if (seatsText != null) {
            // An empty level hides the label. Otherwise it gets the green background and the
            // original colors, which undoes any earlier grey styling on a reused row.
            if (TextUtils.isEmpty(flightLevel)){
                seatsText.setVisibility(View.GONE);
            }else {
                seatsText.setVisibility(View.VISIBLE);
                seatsText.setText(flightLevel);
                seatsText.setBackgroundResource(R.drawable.ticket_seat_green);
                seatsText.setTextColor(seatsTextColors);
            }
        }
    }

    private void setDiscountText(String flightPriceRate){
        // An empty rate hides the discount label, so a reused row shows no stale discount.
        if (TextUtils.isEmpty(flightPriceRate)) {
            discountText.setVisibility(View.GONE);
        } else {
            discountText.setText(flightPriceRate);
            discountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 类型为“1”时为中转行程，其他显示航班布局
     */
    private void bindTransferOrFlightLayout(String deductionType, List<TripInfo> tripInfoList, String discount, boolean viewFilter, String flightLevel){
        // Example: "1" shows the transfer layout, hides the seat and discount labels and binds the
        // trip list through FlightInfoBinder; "2", null or "" all take the single-flight layout
        // and set the discount and seat again.
        if (!TextUtils.isEmpty(deductionType)){
            if ("1".equals(deductionType)){
                //中转行程
                transferLayout.setVisibility(View.VISIBLE);
                flightLayout.setVisibility(View.GONE);
                seatsText.setVisibility(View.GONE);
                discountText.setVisibility(View.GONE);
                flightInfoText.setText("中转行程");
                logoImage.setImageResource(R.drawable.ic_fight_zhongzhuan_icon);
                // The trip list, the discount and the filter flag go to the binder, which fills
                // the transfer layout inside itemView.
                FlightInfoBinder.create().bindTicketInfo(itemView,tripInfoList,0,discount,viewFilter);
            }else {
                transferLayout.setVisibility(View.GONE);
                flightLayout.setVisibility(View.VISIBLE);
                setDiscountText(discount);
                setSeatText(flightLevel);

            }
        }else {
            transferLayout.setVisibility(View.GONE);
            flightLayout.setVisibility(View.VISIBLE);
            setDiscountText(discount);
            setSeatText(flightLevel);
        }
    }

    /**
     * 绑定报销行程订单数据
     */
    public void bindTravelOrder( TripReimbursementOrderBean onlineBean){
        // Unlike bindPayment, this does not change paymentItem, the tagging state, the action
        // layout or the merge-status label, so those keep whatever the last bindPayment set.
        if (onlineBean==null){
            return;
        }
        if (this.typeIcon != null) {
            this.typeIcon.setVisibility(View.GONE);
        }
        // The nested order info is used without a null check, so a bean must always carry it.
        TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfo = onlineBean.getTravelOrderInfo();
        flightInfoText.setText(travelOrderInfo.getFlight());
        departureStationText.setText(travelOrderInfo.getStartPlaceName());
        arrivalStationText.setText(travelOrderInfo.getEndPlaceName());
        startDateText.setText(travelOrderInfo.getStartDate());
        passengerNameText.setText(travelOrderInfo.getOwnerUserName());
        // The regression flag fills the first status label, which setTextOrHide may hide.
        setTextOrHide(travelOrderInfo.getRegressionFlag(), flightStatus1Text);
        setSeatText(travelOrderInfo.getFlightLevel());

        // Same icon rules as bindPayment, but the preview opens the travel order's PDF instead.
        if (this.typeIcon != null) {
            // 发票类型为 11 时显示类型图标
            if ("11".equals(travelOrderInfo.getInvoiceTypeNew())) {
                this.typeIcon.setVisibility(View.VISIBLE);
                if ("退票".equals(travelOrderInfo.getOrderDetailType())) {
                    this.typeIcon.setImageResource(viewType == 102 ? R.drawable.ic_flight_grey_refund_type : R.drawable.ic_flight_refund_type);
                } else {
                    this.typeIcon.setImageResource(viewType == 102 ? R.drawable.ic_flight_type1 : R.drawable.ic_flight_type);
                }
            }
            //查阅、预览pdf
            this.typeIcon.setOnClickListener(v -> {
                previewApprovePdf(travelOrderInfo, v);
            });
        }
        setDiscountText(travelOrderInfo.getFlightPriceRate());
        // Same three-way badge styling as bindPayment, driven by the travel order's flight status.
        String flightStatus = travelOrderInfo.getFlightStatus();
        if (TextUtils.isEmpty(flightStatus)) {
            flightStatus2Text.setVisibility(View.GONE);
        } else {
            flightStatus2Text.setVisibility(View.VISIBLE);
            if ("未使用".equals(flightStatus)) {
                flightStatus2Text.setText(flightStatus);
                int color = ContextCompat.getColor(itemView.getContext(), R.color.color_ff8620);
                flightStatus2Text.setTextColor(color);
                flightStatus2Text.setBackgroundResource(R.drawable.sgcc_shape_radius2_1aff8620);

            } else if ("已使用".equals(flightStatus) || "使用".equals(flightStatus)) {
                flightStatus2Text.setText(flightStatus);
                int color = ContextCompat.getColor(itemView.getContext(), R.color.color_636666);
                flightStatus2Text.setTextColor(color);
                flightStatus2Text.setBackgroundResource(R.drawable.shape_radius_2_efefef);

            } else {
                flightStatus2Text.setText("");
                int color=ContextCompat.getColor(itemView.getContext(),android.R.color.transparent);
                flightStatus2Text.setTextColor(color);

                int backgroundColor=ContextCompat.getColor(itemView.getContext(),android.R.color.transparent);
                flightStatus2Text.setBackgroundColor(backgroundColor);
            }
        }
        String money = DecimalUtils.formatMoney(travelOrderInfo.getAmount());
        amountText.setText(money);
        // Unlike bindPayment, the label is built from the order's id, not an order number, so copy
        // copies the id.
        String order = String.format(itemView.getContext().getString(R.string.order_num), travelOrderInfo.getId());
        orderNumberText.setText(order);
        setDetailButton(onlineBean);
        setModification(travelOrderInfo.getRefundAndChangeDesc());
        this.logoImage.setImageResource(R.drawable.sgcc_icon_self_fight);
        // Filtering is fixed to false, so travel orders never get the grey seat styling.
        bindTransferOrFlightLayout(travelOrderInfo.getDeductionType(), travelOrderInfo.getTripInfoList(),travelOrderInfo.getFlightPriceRate(),false,travelOrderInfo.getFlightLevel());
    }

}
