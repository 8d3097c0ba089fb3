/*
 * Binds one trip order into a list card. The constructor looks up every view once, and bindData
 * fills those views from the bean: order id, stations, order name, start time, amount, status and
 * passenger. bindDetail reuses bindData for a detail or selection form. Taps on the item view, and
 * on the check layout once bindDetail has registered it, reach onClick. onClick passes the adapter
 * position to the inherited adapter with a code, or to the inherited callback when no adapter is
 * set.
 */
package app.order.card;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;

import app.trip.holder.StatusTextBaseViewHolder;
import app.util.DateUtils;
import app.util2.NumberUtils;

import java.text.DecimalFormat;

public class FenbeNixHolder extends StatusTextBaseViewHolder implements View.OnClickListener {
    private final TextView orderNum;
    private final TextView startStation;
    private final TextView endStation;
    private final TextView byNum;
    private final TextView startDate;
    private final TextView amount;
    private final CheckedTextView checkBill;
    private final TextView status;
    private final TextView occupant;
    private final ImageView rightIcon;

    public FenbeNixHolder(View itemView) {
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
        // Status starts visible for list use; bindDetail hides it again after binding.
        status.setVisibility(View.VISIBLE);
        occupant = itemView.findViewById(R.id.occupant);
        rightIcon = itemView.findViewById(R.id.right_iv);
    }

    @Override
    public void bindData(SGCCTripOrderBean.DataBean.ListBean data) {
        orderNum.setText(data.getOrderId());

        startStation.setText(data.getStartPortName());
        endStation.setText(data.getEndPortName());
        byNum.setText(data.getOrderName());
        startDate.setText(DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat, (data.getStartDate())));

        // The pattern groups thousands and keeps two decimals, so 1234.5 would read 1,234.50 with
        // default-locale symbols.
        DecimalFormat df2 = new DecimalFormat(",##0.00");
        String orderAmountStr = NumberUtils.formatFloatWith(df2, data.getAmount());
        amount.setText(orderAmountStr);
        setStatusText(data.getOrderStatus(), status);

        occupant.setText(data.getPassengerName());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The check layout only reaches this listener after bindDetail ran with isMode true; any
        // other click comes from the item view.
        if (v.getId() == R.id.check_urgency_layout) {
            if (adapter != null) {
                adapter.onRangeChanged(1, getBindingAdapterPosition());
            }
        } else {
            if (adapter != null) {
                // Item clicks send code 2. The callback is tried only when no adapter is set, and
                // the click does nothing if both are null. The position may be RecyclerView's
                // NO_POSITION during layout and is passed on unchanged.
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
        // Binding first means the status text is still set, only hidden, in the detail form.
        bindData(data);
        status.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        // Outside selection mode the check box keeps whatever visibility and state it already had.
        if (isMode) {
            itemView.findViewById(R.id.check_urgency_layout).setOnClickListener(this);
            checkBill.setChecked(isChecked);
            checkBill.setVisibility(View.VISIBLE);
        }
    }
}
