/*
 * Binds one flight order into a list card that switches between a direct flight layout and a
 * transfer layout. bindData fills the texts, amount, status and the private and ziying badges,
 * then calls applyTripType last. applyTripType chooses the layout from deductionType and can
 * overwrite the name, logo and ziying badge set before it. bindDetail reuses bindData for a
 * selectable detail form. onClick routes item and check-layout taps by position to the inherited
 * adapter, or to the inherited callback when no adapter is set.
 */
package app.order.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.captcha.FlightInfoBinder;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;

import app.ext.ContextExtensions;
import app.trip.holder.StatusTextBaseViewHolder;
import app.util.DateUtils;
import app.util2.DecimalUtils;
import toast.ToastUtils2;

public class TransferFenbeNixHolder extends StatusTextBaseViewHolder implements View.OnClickListener {
    private final TextView orderNum;
    private final TextView startStation;
    private final TextView endStation;
    private final TextView byNum;
    private final TextView startDate;
    final TextView amount;
    final CheckedTextView checkBill;
    final TextView status;
    final TextView occupant;
    private final ImageView rightIcon;
    private final ImageView privateLogoIcon;
    private final ImageView ziyingIcon;
    /**
     * Only one of the transfer and flight layouts is visible after each bind; applyTripType sets
     * both in every branch.
     */
    private final LinearLayout transferLayout;
    private final LinearLayout flightLayout;
    private final ImageView flightLogo;

    public TransferFenbeNixHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        orderNum = itemView.findViewById(R.id.apply_order_num);
        startStation = itemView.findViewById(R.id.station_start);
        endStation = itemView.findViewById(R.id.station_end);
        byNum = itemView.findViewById(R.id.by_num);
        startDate = itemView.findViewById(R.id.item_order_flight_start_date_view);
        amount = itemView.findViewById(R.id.amount);
        checkBill = itemView.findViewById(R.id.check_bill);
        status = itemView.findViewById(R.id.status);
        status.setVisibility(View.VISIBLE);
        occupant = itemView.findViewById(R.id.occupant);
        rightIcon = itemView.findViewById(R.id.right_iv);
        ziyingIcon = itemView.findViewById(R.id.ziying_situation_iv);
        privateLogoIcon = itemView.findViewById(R.id.ivPrivateLogo);
        transferLayout = itemView.findViewById(R.id.llTransferLayout);
        flightLayout = itemView.findViewById(R.id.llFlightLayout);
        flightLogo = itemView.findViewById(R.id.ivFightLogo);
    }

    @Override
    public void bindData(SGCCTripOrderBean.DataBean.ListBean data) {
        orderNum.setText(data.getOrderId());
        startStation.setText(data.getStartPortName());
        endStation.setText(data.getEndPortName());

        byNum.setText(data.getOrderName());

        startDate.setText(DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat, data.getStartDate()));
        String orderAmountStr = DecimalUtils.formatMoney(Double.toString(data.getAmount()));
        amount.setText(orderAmountStr);

        setModifiedStatusText(data.getOrderStatus(), status);
        occupant.setText(data.getPassengerName());
        // The plane icon is restored on every bind, so a recycled card that showed the transfer
        // icon returns to the plane; applyTripType may replace it again.
        flightLogo.setImageResource(R.drawable.list_card_icon_plant);
        // Only a privateFlag of exactly 1 shows the private logo; any other value hides it.
        privateLogoIcon.setVisibility(1 == data.getPrivateFlag() ? View.VISIBLE : View.GONE);
        // This value is provisional: every branch of applyTripType sets the ziying badge again.
        ziyingIcon.setVisibility(data.getJalbeviaSelf() == 1 ? View.VISIBLE : View.GONE);
        orderNum.setOnClickListener(this::copyOrderNum);
        // Must stay last, because for transfer trips it overwrites byNum, flightLogo and the
        // ziying badge assigned above.
        applyTripType(data);
    }

    @SensorsDataInstrumented
    private void copyOrderNum(View view) {
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNum.getText().toString());
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only a deductionType of exactly "1" selects the transfer layout. Null, empty or any other
     * value falls back to the flight layout, with the ziying badge tied to jalbeviaSelf. With "1",
     * the badge is hidden whatever jalbeviaSelf is, and the transfer rows are filled by
     * FlightInfoBinder.
     */
    private void applyTripType(SGCCTripOrderBean.DataBean.ListBean data) {
        String deductionType = data.getDeductionType();
        if (!TextUtils.isEmpty(deductionType)) {
            if ("1".equals(deductionType)) {
                //中转行程
                transferLayout.setVisibility(View.VISIBLE);
                flightLayout.setVisibility(View.GONE);
                ziyingIcon.setVisibility(View.GONE);
                // This replaces the order name that bindData wrote, so transfer cards show the
                // fixed label instead.
                byNum.setText("中转行程");
                flightLogo.setImageResource(R.drawable.ic_fight_zhongzhuan_icon);
                // A new binder is created on each bind. It fills the transfer rows inside itemView
                // from the trip list and the jalbeviaSelf flag.
                FlightInfoBinder.create().bindAirportFlights(itemView, data.getTripInfoList(), data.getJalbeviaSelf());
            } else {
                transferLayout.setVisibility(View.GONE);
                flightLayout.setVisibility(View.VISIBLE);
                // Same rule as in bindData: the badge shows only when jalbeviaSelf is 1.
                ziyingIcon.setVisibility(data.getJalbeviaSelf() != 1 ? View.GONE : View.VISIBLE);
            }
        } else {
            // An empty or null type is handled like any value other than "1".
            transferLayout.setVisibility(View.GONE);
            flightLayout.setVisibility(View.VISIBLE);
            ziyingIcon.setVisibility(data.getJalbeviaSelf() != 1 ? View.GONE : View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Check-layout taps send code 1 and need an adapter; that layout listens only after
        // bindDetail ran in selection mode.
        if (v.getId() == R.id.check_urgency_layout) {
            if (adapter != null) {
                adapter.onRangeChanged(1, getBindingAdapterPosition());
            }
        } else {
            // Item taps send code 2, or fall back to the callback only when no adapter is set.
            if (adapter != null) {
                adapter.onRangeChanged(2, getBindingAdapterPosition());
            } else {
                if (callback != null) {
                    callback.bindView(v, getBindingAdapterPosition());
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindDetail(SGCCTripOrderBean.DataBean.ListBean data, boolean isChecked, boolean isMode) {
        // Binding first runs applyTripType too, so the detail form gets the same layout choice
        // before status and the right icon are hidden.
        bindData(data);
        status.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        // The check box is shown and set only in selection mode; otherwise it keeps its previous
        // state.
        if (isMode) {
            itemView.findViewById(R.id.check_urgency_layout).setOnClickListener(this);
            checkBill.setChecked(isChecked);
            checkBill.setVisibility(View.VISIBLE);
        }
    }
}
