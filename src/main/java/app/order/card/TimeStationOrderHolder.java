/*
 * Binds a compact order card showing start time, both stations, order id, a raw status text and an
 * optional badge. It has no amount and no selection mode. bindData fills the views cached by the
 * constructor and makes the order number copy itself on tap. onClick passes item taps only to the
 * inherited callback.
 */
package app.order.card;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;

import app.ext.ContextExtensions;
import app.trip.holder.StatusTextBaseViewHolder;
import app.util.DateUtils;
import toast.ToastUtils2;

public class TimeStationOrderHolder extends StatusTextBaseViewHolder implements View.OnClickListener {
    private TextView time;
    private TextView startPosition;
    private TextView endPosition;
    private TextView number;
    private TextView status;
    private ImageView icon;

    public TimeStationOrderHolder(View itemView) {
        super(itemView);
        time = itemView.findViewById(R.id.tvTime);
        endPosition = itemView.findViewById(R.id.tvEndPosition);
        startPosition = itemView.findViewById(R.id.tvStartPosition);
        number = itemView.findViewById(R.id.tvNumber);
        status = itemView.findViewById(R.id.tvStatus);
        icon = itemView.findViewById(R.id.ivIcon);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(SGCCTripOrderBean.DataBean.ListBean data) {
        time.setText(DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat, (data.getStartDate())));
        startPosition.setText(data.getStartPortName());
        endPosition.setText(data.getEndPortName());
        number.setText(data.getOrderId());
        // Status is shown as the raw bean text in a fixed gray, not through the base class status
        // helpers.
        status.setText(data.getOrderStatus());
        status.setTextColor(Color.parseColor("#949999"));
        // Hiding first resets a recycled card, so the badge only shows for rows whose roomType is
        // "1" or "2".
        icon.setVisibility(View.GONE);
        // roomType picks the badge: "1" overtime work, "2" outdoor
        if ("1".equals(data.getRoomType()) || "2".equals(data.getRoomType())) {
            icon.setVisibility(View.VISIBLE);
            // At most one of the two inner checks matches, because roomType equals a single
            // string.
            if ("2".equals(data.getRoomType())) {
                icon.setBackgroundResource(R.drawable.sgcc_icon_outdoor);
            }
            if ("1".equals(data.getRoomType())) {
                icon.setBackgroundResource(R.drawable.sgcc_icon_overtime_work);
            }
        }

        // The listener is reattached on every bind; the copy uses the number text currently shown.
        number.setOnClickListener(this::copyOrderNum);
    }

    @SensorsDataInstrumented
    private void copyOrderNum(View view) {
        ContextExtensions.copyToClipboard(itemView.getContext(), number.getText().toString());
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // No adapter path here; with no callback a tap is only tracked.
        if (callback != null) {
            callback.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
