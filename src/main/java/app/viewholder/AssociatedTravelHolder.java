/*
 * Renders one selectable travel record: a check mark, the flight or train number, the start and
 * end stations, one formatted date and the order number. The type given to the constructor is
 * fixed for the holder's life. Type 1 shows the end date under an arrival-time label, and any
 * other value shows the start date under a departure-time label. Row taps go, with the current
 * adapter position, to the ItemBinder set through setOnItemClickListener, and are then reported to
 * the analytics helper.
 */
package app.viewholder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.AssociatedTravelBean;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.invoice.ItemBinder;

/**
 * 选择关联行程
 */
public class AssociatedTravelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final CheckedTextView checkView;
    private final TextView flightNoView;
    private final TextView startStationView;
    private final TextView endStationView;
    private final TextView dateView;
    private final TextView orderNumView;
    /**
     * Kept so that bind picks the date matching the label chosen in the constructor.
     */
    private final int sideType;
    private ItemBinder itemClickListener;

    public AssociatedTravelHolder(View itemView, int type) {
        super(itemView);
        sideType = type;
        checkView = itemView.findViewById(R.id.check_bill);
        flightNoView = itemView.findViewById(R.id.flight_no);
        startStationView = itemView.findViewById(R.id.station_start);
        endStationView = itemView.findViewById(R.id.station_end);
        dateView = itemView.findViewById(R.id.item_car_bj_selector_end_date_view);
        orderNumView = itemView.findViewById(R.id.order_num);

        TextView endTimeView = itemView.findViewById(R.id.tvEndTimeStr);

        // The label is set once here rather than in bind, because the type cannot change after
        // construction.
        if (1 == type) {
            endTimeView.setText("到达时间");
        } else {
            endTimeView.setText("出发时间");
        }
        itemView.setOnClickListener(this);
    }

    public void bind(AssociatedTravelBean.DataBean bean, int selectedPosition) {
        // Only the row whose adapter position equals selectedPosition is checked; a value that no
        // row holds leaves every row unchecked.
        checkView.setChecked(selectedPosition == getBindingAdapterPosition());
        flightNoView.setText(MessageFormat.format("航班/车次号 {0}", bean.getOrderName()));
        startStationView.setText(bean.getStartPortName());
        endStationView.setText(bean.getEndPortName());
        // Formatting uses the device's default time zone; Locale.CHINA only affects the
        // locale-dependent symbols.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date sd;
        if (sideType == 1) {
            sd = new Date(bean.getEndDate());
        } else {
            sd = new Date(bean.getStartDate());
        }
        dateView.setText(formatter.format(sd));
        orderNumView.setText(MessageFormat.format("订单编号：{0}", bean.getOrderId()));

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, the tap is still tracked but otherwise ignored.
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
