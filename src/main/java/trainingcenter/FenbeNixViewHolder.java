/*
 * Binds one flight-order row in a list, either from a payment item through bind or from a
 * reimbursement order through bindOrder, filling route, date, passenger, amount, order number,
 * seat, discount, use status and an e-ticket icon that opens the PDF. The constructor looks up
 * every view once and wires the click handlers. The tagging buttons (read and in doubt) go through
 * a TaggingHelper. Its status is seeded from taggingStore's map, keyed by the bound item's record
 * id, and every change is sent with sendPaymentOrder. Transfer orders hide the single-flight
 * layout and hand their legs to TripListHelper.
 */
package trainingcenter;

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

import util.KeyboardUtils2;
import util.MoneyFormatter;

import app.json.ContextExtensions;

import approval.TaggingHelper;

import holder.BaseViewHolder;

import java.util.List;

import app.support.TripListHelper;

import toast.ToastUtils2;

import kotlin.Unit;

public class FenbeNixViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Fixed per holder and read only when picking the type icon: a value of 102 selects the grey
     * icon variants, and any other value selects the normal ones.
     */
    private final int bindType;

    private final TextView flightInfoView;  // 航空公司名称
    private final TextView startStationView;    // 出发地名称
    private final TextView endStationView;  // 到达地名称
    private final TextView startDateView;   // 乘机日期
    private final TextView passengerNameView; // 乘机人姓名
    /**
     * Receives the regression flag in both bind paths, and markSeatUnavailable greys it for
     * filtered rows.
     */
    private final TextView flightStatusView1;
    private final TextView flightStatusView2; // 航班使用状态
    private final TextView amountView;  // 订单金额
    private final TextView orderNumberView;    // 订单号
    private final ImageView typeIcon; // 航班订单类型标识
    /**
     * Shown only when tagging is both visible and editable; every other combination hides it in
     * bind.
     */
    private final View taggingActionLayout;
    private final TextView seatsView;
    private final ColorStateList seatsTextColors;
    private final TextView discountView;
    private final ImageView logoView;
    /**
     * Owns the current tagging status for the bound item and restyles the read and in-doubt views
     * it was built with.
     */
    private final TaggingHelper taggingPresenter;
    private final TextView voteStatusView;
    /**
     * transferLayout and flightLayout are always switched together in bindRouteLayout, so exactly
     * one of them is visible after a bind.
     */
    private final LinearLayout transferLayout;
    private final LinearLayout flightLayout;

    // 根据缓存的标注状态刷新标注控件
    private void updateTaggingState() {
        // A null bean, an empty record id and an id with no entry in the map all resolve to status
        // 0. For example, record id "A" with no map entry gives 0.
        String orderId = paymentItemBean == null ? "" : paymentItemBean.getRecordId();
        int status;
        if (TextUtils.isEmpty(orderId)) {
            status = 0;
        } else {
            Integer tmp = taggingStore.getOrderStatusMap()
                .get(orderId);
            status = tmp == null ? 0 : tmp;
        }

        // The presenter is updated before the views are restyled, so later toggles start from the
        // same value the row shows.
        taggingPresenter.setStatus(status);
        applyTaggingStatus(status);
    }

    public FenbeNixViewHolder(final View itemView, final int bindType) {
        super(itemView);
        // Captured so the anonymous listeners below can reach this holder's private handlers.
        final FenbeNixViewHolder self = this;
        this.bindType = bindType;
        // A click anywhere on the row that no child consumes goes to onClick, which reports the
        // adapter position.
        itemView.setOnClickListener(self);
        flightInfoView = itemView.findViewById(R.id.ofp_flight_info_view);
        startStationView = itemView.findViewById(R.id.ofp_flight_start_station_view);
        endStationView = itemView.findViewById(R.id.ofp_end_station_view);
        seatsView = itemView.findViewById(R.id.seats);
        seatsTextColors = seatsView == null ? null : seatsView.getTextColors();
        startDateView = itemView.findViewById(R.id.ofp_start_date_view);
        passengerNameView = itemView.findViewById(R.id.ofp_passenger_name_view);
        flightStatusView1 = itemView.findViewById(R.id.ofp_flight_status_view_1);
        flightStatusView2 = itemView.findViewById(R.id.ofp_flight_status_view_2);
        amountView = itemView.findViewById(R.id.ofp_flight_amount_view);
        supplementIcon = itemView.findViewById(R.id.supplementIcon);
        orderNumberView = itemView.findViewById(R.id.ofp_flight_order_number_view);
        discountView = itemView.findViewById(R.id.discount);
        typeIcon = itemView.findViewById(R.id.iv_flight_type);
        contentLayer = itemView.findViewById(R.id.item_payment_order_flight_content_layer);
        taggingActionLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        readTaggingView = itemView.findViewById(R.id.item_tagging_read_view);
        inDoubtView = itemView.findViewById(R.id.item_tagging_in_doubt_view);
        logoView = itemView.findViewById(R.id.ofp_logo_view);

        // Must run after readTaggingView and inDoubtView are assigned above, because the helper is
        // built around those two views.
        taggingPresenter = new TaggingHelper(itemView.getContext(), readTaggingView, inDoubtView);
        // Every status change also restyles contentLayer. The lambda returns null only because the
        // listener type expects a value.
        taggingPresenter.setStatusListener(t1 -> {
            onReadStatusChanged(t1);
            return null;
        });
        // findViewById returns null when the inflated layout lacks these views, so the tagging
        // clicks are wired only when the views exist.
        if (readTaggingView != null) {
            readTaggingView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    self.onTaggingReadClick(v);
                }
            });
        }

        if (inDoubtView != null) {
            inDoubtView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    self.onInDoubtClick(v);
                }
            });
        }

        // Tapping the order number copies it, as handled in onOrderNumberCopy.
        orderNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                self.onOrderNumberCopy(itemView, v);
            }
        });

        // Looked up last; these views are used only while binding, so their place in the
        // constructor does not matter.
        voteStatusView = itemView.findViewById(R.id.tv_status_vote);
        transferLayout = itemView.findViewById(R.id.llTransferLayout);
        flightLayout = itemView.findViewById(R.id.llFlightLayout);
    }

    private Unit onReadStatusChanged(final Integer t1) {
        // Passes the new status and true so the helper redraws contentLayer for it.
        taggingPresenter.refreshStatus(contentLayer, t1, true);
        return null;
    }

    @SensorsDataInstrumented
    private void openPaymentPdf(final PaymentItemBean bean, final View v) {
        // Opens the item's e-ticket PDF URL as a "pdf" document, passing the original URL along,
        // using typeIcon's context as the host.
        KeyboardUtils2.openDocument(
            typeIcon.getContext(), bean.geteTicketPdfUrl(),
            "pdf", bean.getOriginalUrl()
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(v);//埋点
    }

    @SensorsDataInstrumented
    private void openTravelPdf(
        final TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfoBean,
        final View v) {
        // Same as openPaymentPdf, but reads both URLs from the reimbursement order's travel info.
        KeyboardUtils2.openDocument(
            typeIcon.getContext(), travelOrderInfoBean.geteTicketPdfUrl(),
            "pdf", travelOrderInfoBean.getOriginalUrl()
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTaggingReadClick(final View v) {
        // Toggles first and then sends getStatus2(), so the server receives the status after the
        // toggle. With no bound bean, the id sent is "".
        taggingPresenter.toggleStatus();
        final String orderId = paymentItemBean == null ? "" : paymentItemBean.getRecordId();
        taggingPresenter.sendPaymentOrder(orderId, taggingPresenter.getStatus2());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onInDoubtClick(final View v) {
        final String orderId = paymentItemBean == null ? "" : paymentItemBean.getRecordId();
        // Status 2 is the in-doubt state. A second tap reverts to the default and sends it at
        // once. Any other status opens the reason dialog, and nothing is sent until the dialog
        // confirms.
        if (taggingPresenter.getStatus2() == 2) {
            // NOTE: Already "In Doubt" status -> Revert
            taggingPresenter.setStatusDefault();
            taggingPresenter.sendPaymentOrder(orderId, taggingPresenter.getStatus2());
        } else {
            // NOTE: Other status -> Confirm "In Doubt" status
            taggingPresenter.showInDoubtDialog(getDialogHost(), reason -> onTaggingConfirmed(orderId, reason));
        }
        // Tracked on both branches, even when the dialog is later dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onOrderNumberCopy(final View itemView, final View v) {
        // Takes the shown label text from the sixth character on, so the copied value leaves out
        // the leading part of the formatted order_num label.
        final String orderNumber = orderNumberView.getText().toString().substring(5);
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNumber);
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private Unit onTaggingConfirmed(final String orderId, final String reason) {
        // The reason is stored before the status becomes in doubt. orderId is the one captured
        // when the dialog was opened, not read again at confirm time.
        setDoubtReason(reason);
        taggingPresenter.setStatusInDoubt();
        taggingPresenter.sendPaymentOrder(orderId, taggingPresenter.getStatus2());
        return null;
    }

    /**
     * Greys the seat chip and the regression-flag view. It runs from bind only, and only for items
     * whose isViewFilter is true.
     */
    private void markSeatUnavailable() {
        seatsView.setBackgroundResource(R.drawable.ticket_seat_grey);
        seatsView
            .setTextColor(itemView.getContext()
                .getResources()
                .getColor(R.color.color_cccccc,itemView.getContext().getTheme()));
        flightStatusView1.setBackgroundResource(R.color.color_f9f9f9);
        flightStatusView1.setTextColor(itemView.getContext()
            .getResources()
            .getColor(R.color.color_cccccc, itemView.getContext().getTheme()));
    }

    private void bindSeatLabel(String seat) {
        // Bails out when the layout has no seat view.
        if (seatsView == null) {
            return;
        }
        // A null or empty seat hides the chip; otherwise it shows the seat text on the green
        // background.
        if (!TextUtils.isEmpty(seat)) {
            seatsView.setVisibility(View.VISIBLE);
            seatsView.setText(seat);
            seatsView.setBackgroundResource(R.drawable.ticket_seat_green);
            seatsView.setTextColor(seatsTextColors);
        } else {
            seatsView.setVisibility(View.GONE);
        }
    }

    private void bindDiscount(String discount) {
        // A null or empty discount hides the view, so a recycled row never keeps an earlier
        // discount.
        if (TextUtils.isEmpty(discount)) {
            discountView.setVisibility(View.GONE);
        } else {
            discountView.setText(discount);
            discountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据DeductionType判断是否为中转，设置中转行程布局。
     */
    private void bindRouteLayout(String deductionType, List<TripInfo> tripInfoList,
        String flightPriceRate, boolean isViewFilter, String seat) {
        // Deduction type "1" marks a transfer order. Its branch hides the single-flight layout,
        // seat and discount, retitles the row "中转行程", swaps in the transfer logo and lets
        // TripListHelper draw the legs from index 0 with the filter flag.
        if (!TextUtils.isEmpty(deductionType) && "1".equals(deductionType)) {
            transferLayout.setVisibility(View.VISIBLE);
            flightLayout.setVisibility(View.GONE);
            seatsView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            flightInfoView.setText("中转行程");
            logoView.setImageResource(R.drawable.ic_fight_zhongzhuan_icon);
            TripListHelper.getInstance().bindTrips(itemView,tripInfoList,0,flightPriceRate,isViewFilter);
        } else {
            // The non-transfer branch must restore both layouts and rebind the discount and seat,
            // because a recycled row may still show a transfer order.
            transferLayout.setVisibility(View.GONE);
            flightLayout.setVisibility(View.VISIBLE);
            bindDiscount(flightPriceRate);
            bindSeatLabel(seat);
        }
    }

    /**
     * Reimbursement path. It leaves paymentItemBean and the tagging and merge-status views
     * untouched, so those keep whatever a previous bind set.
     */
    public void bindOrder(final TripReimbursementOrderBean reimbursementOrderBean) {
        if (reimbursementOrderBean == null) {
            return;
        }
        // Hidden up front so the icon appears only when this order passes the "11" check below.
        if (typeIcon != null) {
            typeIcon.setVisibility(View.GONE);
        }
        TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfoBean = reimbursementOrderBean.getTravelOrderInfo();

        flightInfoView.setText(travelOrderInfoBean.getFlight());//航空公司
        startStationView.setText(travelOrderInfoBean.getStartPlaceName());//出发地名称

        endStationView.setText(travelOrderInfoBean.getEndPlaceName());//到达地名称
        startDateView.setText(travelOrderInfoBean.getStartDate());//航班时间
        passengerNameView.setText(travelOrderInfoBean.getOwnerUserName());//乘机人姓名
        bindRegressionFlag(travelOrderInfoBean.getRegressionFlag(), flightStatusView1);
        bindSeatLabel(travelOrderInfoBean.getFlightLevel());

        // 根据下列规则控制图标展示和图标
        // 1.InvoiceTypeNew 为"11"时，才展示图标
        // 2.OrderDetailType 为"退票"时展示退票图标，否则展示普通图标
        // 3.bindType 为 102 时使用灰色图标
        if (typeIcon != null) {
            // The icon becomes visible only for invoice type "11". "退票" (refund) orders get the
            // refund icon, and bindType 102 picks the grey variant of either icon.
            if ("11".equals(travelOrderInfoBean.getInvoiceTypeNew())) {
                typeIcon.setVisibility(View.VISIBLE);
                if ("退票".equals(travelOrderInfoBean.getOrderDetailType())) {
                    typeIcon.setImageResource(bindType == 102 ? R.drawable.ic_flight_grey_refund_type : R.drawable.ic_flight_refund_type);
                } else {
                    typeIcon.setImageResource(bindType == 102 ? R.drawable.ic_flight_type1 : R.drawable.ic_flight_type);
                }
            }
            // The listener is attached even when the icon stays hidden. It captures this order's
            // travel info, and the next bind replaces it.
            typeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openTravelPdf(travelOrderInfoBean, v);
                }
            });
        }
        bindDiscount(travelOrderInfoBean.getFlightPriceRate());
        String flightSattus = travelOrderInfoBean.getFlightStatus();
        // A missing status hides the chip. "未使用" is shown orange, "已使用" and "使用" are shown grey,
        // and any other value leaves the chip visible but blank and transparent.
        if (TextUtils.isEmpty(flightSattus)) {
            flightStatusView2.setVisibility(View.GONE);
        } else {
            flightStatusView2.setVisibility(View.VISIBLE);
            if ("未使用".equals(flightSattus)) {  // 待起飞
                flightStatusView2.setText(flightSattus);
                flightStatusView2.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.color_ff8620));
                flightStatusView2.setBackgroundResource(R.drawable.sgcc_shape_radius2_1aff8620);
            } else if ("已使用".equals(flightSattus) || "使用".equals(flightSattus)) {
                flightStatusView2.setText(flightSattus);
                flightStatusView2.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.color_636666));
                flightStatusView2.setBackgroundResource(R.drawable.shape_radius_2_efefef);
            } else {
                // Unknown status values keep the chip's space but draw nothing.
                flightStatusView2.setText("");
                flightStatusView2.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    android.R.color.transparent));
                flightStatusView2.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    android.R.color.transparent));
            }
        }


        // 订单金额
        final String money = MoneyFormatter.format(travelOrderInfoBean.getAmount());
        amountView.setText(money);
        //订单号
        String orderNum = String.format(itemView.getContext().getString(R.string.order_num),
            travelOrderInfoBean.getId());
        orderNumberView.setText(orderNum);

        // Fills the remaining detail and refund/change text for this order.
        bindOrderDetail(reimbursementOrderBean);
        bindRefundAndChangeDesc(travelOrderInfoBean.getRefundAndChangeDesc());

        // Set before bindRouteLayout, which swaps in the transfer logo for transfer orders.
        // Reversing the two calls would hide that swap.
        logoView.setImageResource(R.drawable.sgcc_icon_self_fight);
        // Reimbursement orders are never treated as filtered when their transfer legs are drawn.
        bindRouteLayout(travelOrderInfoBean.getDeductionType(),
            travelOrderInfoBean.getTripInfoList(), travelOrderInfoBean.getFlightPriceRate(),
            false, travelOrderInfoBean.getFlightLevel());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener the click is only tracked. Otherwise type 2 and the current adapter
        // position are reported first.
        if (itemSelectedListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            itemSelectedListener.onItemSelected(2, getBindingAdapterPosition());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 绑定机票订单数据
     */
    @Override
    public void bind(PaymentItemBean bean) {
        // Stored before the null check, so a null bind also clears the item that the tagging
        // handlers read.
        paymentItemBean = bean;
        if (paymentItemBean == null) {
            return;
        }
        // Reset so the icon shows only when this item passes the "11" check.
        if (typeIcon != null) {
            typeIcon.setVisibility(View.GONE);
        }
        flightInfoView.setText(bean.getFlight());
        orderNumberView.setText(String.format(itemView.getContext().getString(R.string.order_num), bean.getOrderNo()));
        startStationView.setText(bean.getFlightDepartureCityName());
        startDateView.setText(bean.getFlightDepartureDateTime());
        final String money = MoneyFormatter.format(bean.getAmount());
        amountView.setText(money);
        passengerNameView.setText(bean.getPassengerName());
        // Draws this item's regression flag into flightStatusView1.
        bindPaymentRegressionFlag(bean, flightStatusView1);
        endStationView.setText(bean.getFlightArrivalCityName());
        bindSeatLabel(bean.getFlightLevel());
        bindDiscount(bean.getFlightPriceRate());
        // Same status-chip rules as bindOrder, reading the payment item's status.
        String flightSattus = bean.getFlightSattus();
        if (TextUtils.isEmpty(flightSattus)) {
            flightStatusView2.setVisibility(View.GONE);
        } else {
            flightStatusView2.setVisibility(View.VISIBLE);
            if ("未使用".equals(flightSattus)) {  // 待起飞
                flightStatusView2.setText(flightSattus);
                flightStatusView2.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.color_ff8620));
                flightStatusView2.setBackgroundResource(R.drawable.sgcc_shape_radius2_1aff8620);
            } else if ("已使用".equals(flightSattus) || "使用".equals(flightSattus)) {
                flightStatusView2.setText(flightSattus);
                flightStatusView2.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.color_636666));
                flightStatusView2.setBackgroundResource(R.drawable.shape_radius_2_efefef);
            } else {
                flightStatusView2.setText("");
                flightStatusView2.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    android.R.color.transparent));
                flightStatusView2.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    android.R.color.transparent));
            }
        }

        // 根据下列规则控制图标展示和图标
        // 1.InvoiceTypeNew 为"11"时，才展示图标
        // 2.OrderDetailType 为"退票"时展示退票图标，否则展示普通图标
        // 3.bindType 为 102 时使用灰色图标
        if (typeIcon != null) {
            // Same icon rules as bindOrder, but the tap opens this payment item's PDF.
            if ("11".equals(bean.getInvoiceTypeNew())) {
                typeIcon.setVisibility(View.VISIBLE);
                if ("退票".equals(bean.getOrderDetailType())) {
                    typeIcon.setImageResource(bindType == 102 ? R.drawable.ic_flight_grey_refund_type : R.drawable.ic_flight_refund_type);
                } else {
                    typeIcon.setImageResource(bindType == 102 ? R.drawable.ic_flight_type1 : R.drawable.ic_flight_type);
                }
            }
            typeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openPaymentPdf(bean, v);
                }
            });
        }
        // 合并申请状态
        if (TextUtils.isEmpty(bean.getApplyMergeStatus())) {
            // The merge status is shown only when present, in the colour string the bean supplies,
            // which Color.parseColor turns into a colour.
            voteStatusView.setVisibility(View.GONE);
        } else {
            voteStatusView.setVisibility(View.VISIBLE);
            voteStatusView.setText(bean.getApplyMergeStatus());
            voteStatusView.setTextColor(Color.parseColor(bean.getApplyMergeStatusColor()));
        }
        bindPaymentDetail(bean);
        bindRefundAndChangeDesc(bean.getRefundAndChangeDesc());

        // grey out the item when it is filtered out
        if (bean.isViewFilter()) {
            // bindRouteLayout binds the seat chip again, so the grey styling is applied once more
            // after it.
            markSeatUnavailable();
        }

        // All three checks only decide the visibility of taggingActionLayout, which shows only
        // when tagging is visible and editable.
        if (taggingVisible) {
            if (taggingEditable) {
                if (taggingActionLayout != null) {
                    taggingActionLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (taggingActionLayout != null) {
                    taggingActionLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (taggingActionLayout != null) {
                taggingActionLayout.setVisibility(View.GONE);
            }
        }

        // When a check is required, the cached status is applied only if shouldRefreshTagging
        // agrees. Otherwise the presenter and views keep the status they last showed.
        if (taggingNeedsCheck) {
            if (shouldRefreshTagging()) {
                updateTaggingState();
            }
        } else {
            updateTaggingState();
        }

        // Standard flight logo first; bindRouteLayout replaces it for transfer orders and passes
        // the item's filter flag to the leg list.
        logoView.setImageResource(R.drawable.sgcc_icon_self_fight);
        bindRouteLayout(bean.getDeductionType(), bean.getTripInfoList(),
            bean.getFlightPriceRate(), bean.isViewFilter(), bean.getFlightLevel());
        if (bean.isViewFilter()) {
            markSeatUnavailable();
        }
    }

}
