/*
 * Binds one train order bean into a list card and turns taps into adapter or callback events. The
 * card shows route, train, departure time, a two-decimal amount, status and passenger. bindData
 * fills the views; bindDetail reuses it, hides the status and the right arrow, and, when showCheck
 * is set, shows the check box and wires the check area to onClick. Clicks are reported to Sensors
 * Data.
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

public class TrainOrderHolder extends StatusTextBaseViewHolder implements View.OnClickListener {

    /**	订单号 */
    private final TextView orderNum;
    /**	出发地 */
    private final TextView stationStart;
    /**	目的只唯一识别号码 */
    private final TextView targetNumber;
    /**	出发时间 */
    private final TextView startDate;
    /**	总金额 */
    private final TextView amount;
    /**	选择框 */
    private final CheckedTextView checkBox;
    /**	状态 */
    private final TextView status;

    /**	乘客姓名 */
    private final TextView occupant;

    /** 右侧按钮 */
    private final ImageView rightIcon;

    /**
     * status starts visible and only bindDetail hides it. The check box stays as the layout
     * defines it until bindDetail shows it.
     */
    public TrainOrderHolder(View view) {
        super(view);

        orderNum = view.findViewById(R.id.apply_order_num);
        stationStart = view.findViewById(R.id.station_start);

        targetNumber = view.findViewById(R.id.target_number_view);
        startDate = view.findViewById(R.id.item_order_train_start_date_view);
        amount = view.findViewById(R.id.amount);

        view.setOnClickListener(this);
        checkBox = view.findViewById(R.id.check_bill);
        status = view.findViewById(R.id.status);
        status.setVisibility(View.VISIBLE);

        occupant = view.findViewById(R.id.occupant);
        rightIcon = view.findViewById(R.id.right_iv);
    }

    @Override
    public void bindData(SGCCTripOrderBean.DataBean.ListBean dataBean) {

        orderNum.setText(dataBean.getOrderId());

        // Formats the start and end port names into the label_between string resource, in that
        // order.
        stationStart.setText(String.format(itemView.getContext().getString(R.string.label_between), dataBean.getStartPortName(),dataBean.getEndPortName()));

        targetNumber.setText(dataBean.getOrderName());
        startDate.setText(DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat,
            dataBean.getStartDate()));

        // At least one integer digit and exactly two decimals with no grouping, so 8.5 becomes
        // 8.50.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        final String amountFeature = NumberUtils.formatFloatWith(decimalFormat, dataBean.getAmount());
        amount.setText(amountFeature);

        setStatusText(dataBean.getOrderStatus(), status);
        occupant.setText(dataBean.getPassengerName());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A check-area tap reaches only the adapter, as code 1; with no adapter it does nothing
        // and never reaches the callback. Row taps send code 2, or fall back to the callback when
        // no adapter is set.
        if (v.getId() == R.id.check_urgency_layout) {
            if (adapter != null) {
                adapter.onRangeChanged(1, getBindingAdapterPosition());
            }
        } else {
            if (adapter != null) {
                adapter.onRangeChanged(2, getBindingAdapterPosition());
            } else if (callback != null) {
                callback.bindView(v, getBindingAdapterPosition());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindDetail(SGCCTripOrderBean.DataBean.ListBean bean, boolean checked, boolean showCheck) {
        // The check area gets its listener only when showCheck is true. A false showCheck leaves
        // the check box as the layout or a previous bind left it.
        bindData(bean);
        status.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        if (showCheck) {
            final View checkInView = this.itemView.findViewById(R.id.check_urgency_layout);
            checkInView.setOnClickListener(this);
            checkBox.setChecked(checked);
            checkBox.setVisibility(View.VISIBLE);
        }
    }
}
