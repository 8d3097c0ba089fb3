/*
 * Binds passenger rows for a flight, showing each CIOFlightDataBean's name and seat number, and
 * passes taps on the right-hand button to an OnCheckInClickListener. The adapter-wide status picks
 * one of two layouts. With "1" the divider and button show, styled as a check-in action when
 * checkinstatus is 0 and as a cancel action otherwise. Any other status hides the button, shows
 * the seat only when present and shows the close icon for checkinstatus 0.
 */
package com.jalbevia.trip.checkinonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.checkinonline.R;
import com.jalbevia.trip.checkinonline.bean.CIOFlightDataBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 值机列表适配器
 */
public class CIOCheckInAdapter extends BaseQuickAdapter<CIOFlightDataBean, BaseViewHolder> {
    /**
     * Only the exact value "1" selects the actionable layout; null, empty and every other value
     * give the read-only layout.
     */
    private String status;

    /**
     * Refreshed from each bound row and used to resolve colours and strings.
     */
    private Context context;

    /**
     * May be null, in which case a tap on the button is only tracked.
     */
    private OnCheckInClickListener listener;

    protected CIOCheckInAdapter() {
        // Every row is inflated from cio_item_passenger.
        super(R.layout.cio_item_passenger);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CIOFlightDataBean bean) {
        context = holder.itemView.getContext();
        holder.setText(R.id.tvPassenger, bean.getPassengerName())
                .setText(R.id.tvSeatNo, bean.getSeatno());
        // A new listener is set on each bind, so a recycled row reports the bean it currently
        // shows.
        holder.getView(R.id.tvClickRight).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckInClick(bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Actionable layout: the divider and button are shown and the close icon is hidden.
        if (!TextUtils.isEmpty(status) && status.equals("1")) {
            holder.setVisible(R.id.viewLine, true)
                    .setVisible(R.id.tvClickRight, true)
                    .setVisible(R.id.tvIconClose, false);

            // 设置座位号
            if (!TextUtils.isEmpty(bean.getSeatno())) {
                holder.setText(R.id.tvSeatNo, bean.getSeatno());
            } else {
                holder.setVisible(R.id.tvLabelSeatNo, false)
                        .setVisible(R.id.tvSeatNo, false);

            }

            // 设置按钮资源
            AppCompatTextView tvClickRight = (AppCompatTextView) holder.getView(R.id.tvClickRight);
            // Checkin status 0 hides the seat and turns the button into the check-in action; the
            // early return skips the cancel styling below.
            if (bean.getCheckinstatus() == 0) {
                holder.setVisible(R.id.tvLabelSeatNo, false)
                        .setVisible(R.id.tvSeatNo, false);
                tvClickRight.setBackgroundResource(R.drawable.cio_bg_ok);
                tvClickRight.setTextColor(context.getResources().getColor(R.color.color_16c9c5));
                holder.setText(R.id.tvClickRight, context.getString(R.string.cio_to_check_in));
                return;
            }

            // Any other checkin status shows the seat label and value again, even if the
            // empty-seat branch above hid them.
            holder.setVisible(R.id.tvLabelSeatNo, true)
                    .setVisible(R.id.tvSeatNo, true);
            if (!TextUtils.isEmpty(bean.getSeatno())) {
                holder.setText(R.id.tvSeatNo, bean.getSeatno());
            }
            tvClickRight.setBackgroundResource(R.drawable.cio_bg_cancel);
            tvClickRight.setTextColor(context.getResources().getColor(R.color.color_636666));
            holder.setText(R.id.tvClickRight, context.getString(R.string.cio_cancel));

            return;
        }

        // Read-only layout: without the button, taps cannot reach the listener.
        holder.setVisible(R.id.viewLine, false)
                .setVisible(R.id.tvClickRight, false);
        if (!TextUtils.isEmpty(bean.getSeatno())) {
            holder.setVisible(R.id.tvLabelSeatNo, true)
                    .setVisible(R.id.tvSeatNo, true)
                    .setText(R.id.tvSeatNo, bean.getSeatno());
        } else {
            holder.setVisible(R.id.tvLabelSeatNo, false)
                    .setVisible(R.id.tvSeatNo, false);
        }

        // The close icon marks a passenger whose checkin status is 0.
        if (bean.getCheckinstatus() == 0) {
            holder.setVisible(R.id.tvIconClose, true);
        } else {
            holder.setVisible(R.id.tvIconClose, false);
        }
    }

    /**
     * Receives the bean of the row whose button was tapped.
     */
    public interface OnCheckInClickListener {
        void onCheckInClick(CIOFlightDataBean bean);
    }
}
