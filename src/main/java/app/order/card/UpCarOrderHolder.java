/*
 * Binds one car-use order into a list card with stations, the order name in the up-car view, the
 * use date, the amount, the status and the passenger. The constructor caches the views, and
 * bindData fills them from the bean with the plain status text. bindDetail reuses bindData for a
 * selectable detail form. onClick passes item and check-layout taps by adapter position to the
 * inherited adapter with a code, or to the inherited callback when no adapter is set.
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

public class UpCarOrderHolder extends StatusTextBaseViewHolder implements View.OnClickListener {
    final TextView orderNum;
    final TextView startStation;
    final TextView endStation;
    final TextView useCarDate;
    final TextView amount;
    final TextView status;
    final CheckedTextView checkBill;

    final View background;
    final TextView upCar;

    final TextView occupant;
    final ImageView rightIcon;

    public UpCarOrderHolder(View view) {
        super(view);
        orderNum = view.findViewById(R.id.apply_order_num);
        startStation = view.findViewById(R.id.station_start);
        endStation = view.findViewById(R.id.station_end);
        useCarDate = view.findViewById(R.id.use_car_date);
        amount = view.findViewById(R.id.amount);
        view.setOnClickListener(this);
        status = view.findViewById(R.id.status);
        // Visible for list use; bindDetail hides it after binding.
        status.setVisibility(View.VISIBLE);
        checkBill = view.findViewById(R.id.check_bill);
        background = view.findViewById(R.id.bg);
        upCar = view.findViewById(R.id.up_car);
        occupant = view.findViewById(R.id.occupant);
        rightIcon = view.findViewById(R.id.right_iv);
    }

    @Override
    public void bindData(SGCCTripOrderBean.DataBean.ListBean data) {
        orderNum.setText(data.getOrderId());
        // Unlike the grouped pattern in the flight holder, this pattern has no thousands grouping,
        // so 1234.5 would read 1234.50.
        DecimalFormat df2 = new DecimalFormat("##0.00");
        String orderAmountStr = NumberUtils.formatFloatWith(df2, data.getAmount());
        amount.setText(orderAmountStr);

        startStation.setText(data.getStartPortName());

        // Uses the plain status helper rather than the modified variant.
        setStatusText(data.getOrderStatus(), status);

        endStation.setText(data.getEndPortName());
        // The order name goes into the up-car view; this card has no order-name line like the
        // other holders.
        upCar.setText(data.getOrderName());
        useCarDate.setText(DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat, (data.getStartDate())));

        occupant.setText(data.getPassengerName());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Code 1 is sent only for the check layout, which listens only after bindDetail ran with
        // isMode true.
        if (v.getId() == R.id.check_urgency_layout) {
            if (adapter != null) {
                adapter.onRangeChanged(1, getBindingAdapterPosition());
            }
        } else {
            // Item taps send code 2, using the callback only when no adapter exists; with neither
            // set the tap is just tracked.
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
        // Texts are bound first, then status and the right icon are hidden for the detail form.
        bindData(data);
        status.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        // Outside selection mode the check box is left untouched.
        if (isMode) {
            itemView.findViewById(R.id.check_urgency_layout).setOnClickListener(this);
            checkBill.setChecked(isChecked);
            checkBill.setVisibility(View.VISIBLE);
        }
    }


}
