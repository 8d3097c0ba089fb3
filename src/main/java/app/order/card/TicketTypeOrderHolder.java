/*
 * Binds one trip order into a list card whose order-name line can carry a room type. The
 * constructor caches the views, and bindData fills texts, the formatted amount and the modified
 * status. bindData also makes the order number copy itself to the clipboard when tapped.
 * bindDetail reuses bindData for a selectable detail form. onClick routes item and check-layout
 * taps to the inherited adapter by position, or to the inherited callback when no adapter is set.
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

public class TicketTypeOrderHolder extends StatusTextBaseViewHolder implements View.OnClickListener {
    /**
     * Fields without private are reachable from other classes in this package.
     */
    final TextView orderNum;
    private TextView byNum;
    private final TextView startStation;
    private final TextView endStation;
    private TextView startDate;
    final TextView amount;
    final TextView status;
    final CheckedTextView checkBillView;
    final TextView occupant;
    final ImageView rightIcon;

    public TicketTypeOrderHolder(View view) {
        super(view);
        orderNum = view.findViewById(R.id.apply_order_num);
        byNum = view.findViewById(R.id.by_num);
        startStation = view.findViewById(R.id.station_start);
        endStation = view.findViewById(R.id.station_end);
        startDate = view.findViewById(R.id.item_order_start_date_view);
        amount = view.findViewById(R.id.amount);
        view.setOnClickListener(this);
        status = view.findViewById(R.id.status);
        status.setVisibility(View.VISIBLE);
        checkBillView = view.findViewById(R.id.check_bill);
        occupant = view.findViewById(R.id.occupant);
        rightIcon = view.findViewById(R.id.right_iv);
    }

    @Override
    public void bindData(SGCCTripOrderBean.DataBean.ListBean data) {

        startStation.setText(data.getStartPortName());
        endStation.setText(data.getEndPortName());
        // For ticketType 8 the room type is put in front with two spaces. A room type "R" and name
        // "N" therefore show as "R  N". Any other type shows the name alone.
        if (data.getTicketType() == 8) {
            byNum.setText(String.format("%s  %s", data.getRoomType(), data.getOrderName()));
        } else {
            byNum.setText(data.getOrderName());
        }
        orderNum.setText(data.getOrderId());
        startDate.setText(DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat, (data.getStartDate())));

        // The amount is passed to the money helper as its Double.toString text, for example
        // "1234.5".
        String orderAmountStr = DecimalUtils.formatMoney(Double.toString(data.getAmount()));
        amount.setText(orderAmountStr);

        setModifiedStatusText(data.getOrderStatus(), status);

        occupant.setText(data.getPassengerName());
        // Set again on each bind so the tap copies whatever id this card currently shows.
        orderNum.setOnClickListener(this::copyOrderNum);
    }

    @SensorsDataInstrumented
    private void copyOrderNum(View view) {
        // Reads the view's text, so the copied value is exactly the order id set in bindData.
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNum.getText().toString());
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Code 1 goes to the adapter only after bindDetail registered the check layout in
        // selection mode.
        if (v.getId() == R.id.check_urgency_layout) {
            if (adapter != null) {
                adapter.onRangeChanged(1, getBindingAdapterPosition());
            }
        } else {
            // Item taps send code 2, or use the callback only when the adapter is null; with
            // neither set the tap is only tracked.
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
        // bindData runs first so the texts are filled before the detail form hides status and the
        // right icon.
        bindData(data);
        status.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        // Without selection mode the check box is left in whatever state it already had.
        if (isMode) {
            itemView.findViewById(R.id.check_urgency_layout).setOnClickListener(this);
            checkBillView.setChecked(isChecked);
            checkBillView.setVisibility(View.VISIBLE);
        }
    }
}
