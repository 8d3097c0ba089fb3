/*
 * Binds one ride application card: passenger, use date, route, mileage with an optional tip,
 * use-type icon, order number and a coloured status label. Clicks on the card are forwarded to the
 * listener set by setListener, together with the holder's adapter position read at click time.
 */
package app.didi.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DidiApplyListBean;

import java.util.Date;

import app.invoice.ItemBinder;
import app.util.DateUtils;

public class ApplyRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView passengerView, useDateView, departureView,
            destinationView, mileageView, mileageTipView, orderNumView, statusView;
    private final ImageView useTypeIcon;
    private ItemBinder listener;

    public ApplyRecordViewHolder(View itemView) {
        super(itemView);
        passengerView = itemView.findViewById(R.id.tvPassenger);
        useDateView = itemView.findViewById(R.id.tvUseDate);
        departureView = itemView.findViewById(R.id.tvDeparture);
        destinationView = itemView.findViewById(R.id.tvDestination);
        mileageView = itemView.findViewById(R.id.tvMileage);
        mileageTipView = itemView.findViewById(R.id.tvMileageTip);
        useTypeIcon = itemView.findViewById(R.id.ivUseType);
        orderNumView = itemView.findViewById(R.id.apply_order_num);
        statusView = itemView.findViewById(R.id.apply_order_status);
        itemView.setOnClickListener(this);
    }

    public void bind(DidiApplyListBean.DataBean.ResultBean apply) {
        Date date = new Date(apply.getUseDate());
        passengerView.setText(apply.getUserName());
        // The use date is printed in the slash format from DateUtils.
        useDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, date));
        departureView.setText(apply.getFromName());
        destinationView.setText(apply.getToName());
        // An empty or null mileage shows the placeholder text instead; the tip line is shown only
        // when its text is non-empty.
        mileageView.setText(TextUtils.isEmpty(apply.getMileage()) ? "待估算" : apply.getMileage());
        if (!TextUtils.isEmpty(apply.getMileageTip())) {
            mileageTipView.setVisibility(View.VISIBLE);
            mileageTipView.setText(apply.getMileageTip());
        } else {
            mileageTipView.setVisibility(View.GONE);
        }
        // Made visible first because the last branch below hides it, and a recycled holder may
        // still carry that hidden state.
        useTypeIcon.setVisibility(View.VISIBLE);
        // Use types "1" and "2" pick their icons as the background; any other value, null
        // included, hides the icon.
        if ("1".equals(apply.getUseType())) {
            useTypeIcon.setBackgroundResource(R.drawable.sgcc_icon_overtime_work);
        } else if ("2".equals(apply.getUseType())) {
            useTypeIcon.setBackgroundResource(R.drawable.sgcc_icon_outdoor);
        } else {
            useTypeIcon.setVisibility(View.GONE);
        }
        orderNumView.setText(apply.getOrderNo());
        statusView.setText(apply.getStatusName());
        // The status color must be a string Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB; when it is empty, the text keeps whatever color it already had.
        if (!TextUtils.isEmpty(apply.getColor())){
            statusView.setTextColor(Color.parseColor(apply.getColor()));
        }
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows rows that moved after binding.
        if (listener != null) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
