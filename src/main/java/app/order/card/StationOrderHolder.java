/*
 * Binds one trip order into a list card. It formats the amount through the money helper, uses the
 * modified status text and lets the order number be tapped to copy it. The constructor caches the
 * views, and bindData fills them. bindDetail reuses bindData for the selectable detail form.
 * onClick routes item and check-layout taps by adapter position to the inherited adapter, or to
 * the inherited callback when there is no adapter.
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

import app.ext.ContextExtensions;
import app.trip.holder.StatusTextBaseViewHolder;
import app.util.DateUtils;
import app.util2.DecimalUtils;
import toast.ToastUtils2;

public class StationOrderHolder extends StatusTextBaseViewHolder implements View.OnClickListener {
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

    public StationOrderHolder(View itemView) {
        super(itemView);
        orderNum = itemView.findViewById(R.id.apply_order_num);
        startStation = itemView.findViewById(R.id.station_start);
        endStation = itemView.findViewById(R.id.station_end);
        byNum = itemView.findViewById(R.id.by_num);
        startDate = itemView.findViewById(R.id.item_order_start_date_view);

        amount = itemView.findViewById(R.id.amount);
        itemView.setOnClickListener(this);
        checkBill = itemView.findViewById(R.id.check_bill);
        status = itemView.findViewById(R.id.status);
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

        // The amount reaches the money helper as its Double.toString text, for example 1234.5
        // becomes the string "1234.5", not as a number.
        String orderAmountStr = DecimalUtils.formatMoney(Double.toString(data.getAmount()));
        amount.setText(orderAmountStr);
        // This holder uses the modified status variant from the base class, unlike the holders
        // that call setStatusText.
        setModifiedStatusText(data.getOrderStatus(), status);

        occupant.setText(data.getPassengerName());
        // Reattached on every bind, so a recycled card is wired to this holder's current number
        // view after each rebind.
        orderNum.setOnClickListener(this::copyOrderNum);
    }

    @SensorsDataInstrumented
    private void copyOrderNum(View view) {
        // Copies the text currently shown, which is the order id bindData wrote last, not a value
        // read again from the bean.
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNum.getText().toString());
        ToastUtils2.show(R.string.str_ui_copy_success);
        // Because the number view has its own listener, tapping it copies the id and does not
        // reach onClick's item routing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Check-layout clicks send code 1 and need an adapter; they are dropped when it is null.
        if (v.getId() == R.id.check_urgency_layout) {
            if (adapter != null) {
                adapter.onRangeChanged(1, getBindingAdapterPosition());
            }
        } else {
            // Other taps send code 2, or fall back to the callback only when no adapter exists.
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
        bindData(data);
        // The status and right icon are hidden after binding, so the detail form shows the filled
        // texts without them.
        status.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        // Only selection mode wires the check layout and shows the check box with the given
        // checked state.
        if (isMode) {
            itemView.findViewById(R.id.check_urgency_layout).setOnClickListener(this);
            checkBill.setChecked(isChecked);
            checkBill.setVisibility(View.VISIBLE);
        }
    }
}
