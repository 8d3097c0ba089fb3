/*
 * Binds one ride record card: time, route, use-type icon, a use-car button area and a status
 * label. Clicking the card opens the vehicle detail screen for the orderNo kept from the last
 * bind. Only the use-car button forwards to the listener set by setListener. Use type and status
 * codes, compared as strings, decide which parts show.
 */
package app.didi.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DidiListBean;

import app.invoice.ItemBinder;
import navigation.ActivityJump;
import app.util.DateUtils;

public class TaxiRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView timeView, startView, endView, statusView;
    private final ImageView icon;
    private final RelativeLayout taxiLayout;
    /**
     * Order number from the latest bind; openOrder reads it when the card is clicked.
     */
    private String orderNo;

    private ItemBinder listener;

    public TaxiRecordViewHolder(View itemView) {
        super(itemView);
        timeView = itemView.findViewById(R.id.tvTime);
        endView = itemView.findViewById(R.id.tvEndPosition);
        startView = itemView.findViewById(R.id.tvStartPosition);
        // Only the use-car button gets this holder as its click listener; the card's own click is
        // set in bind.
        itemView.findViewById(R.id.tvUseTaxi).setOnClickListener(this);
        icon = itemView.findViewById(R.id.ivIcon);
        statusView = itemView.findViewById(R.id.tvStatus);
        taxiLayout = itemView.findViewById(R.id.rlUseCar);
    }

    public void bind(DidiListBean.DataBean.ListBean taxiDetailInfo) {
        if (taxiDetailInfo == null) {
            return;
        }
        // Stored for openOrder; the card click listener is set again on every bind and reads this
        // field when clicked, so it always uses the latest bound order.
        orderNo = taxiDetailInfo.getOrderNo();
        timeView.setText(DateUtils.formatSlashDate(taxiDetailInfo.getUseDate()));
        startView.setText(taxiDetailInfo.getFromName());
        endView.setText(taxiDetailInfo.getToName());

        //用车类型背景图设置
        icon.setBackgroundResource(0);
        // The icon and the button area are cleared first, so a recycled holder keeps neither when
        // the use type is neither 1 nor 2.
        taxiLayout.setVisibility(View.GONE);
        if ("1".equalsIgnoreCase(taxiDetailInfo.getUseType())) {
            icon.setBackgroundResource(R.drawable.sgcc_icon_overtime_work);
            taxiLayout.setVisibility(View.VISIBLE);
        }
        // Use type 2 shows the button area only for status 2, while use type 1 shows it for every
        // status.
        if ("2".equalsIgnoreCase(taxiDetailInfo.getUseType())) {
            icon.setBackgroundResource(R.drawable.sgcc_icon_outdoor);
            if ("2".equals(taxiDetailInfo.getStatus())) {
                taxiLayout.setVisibility(View.VISIBLE);
            } else {
                taxiLayout.setVisibility(View.GONE);
            }
        }

        //明细跳订单详情
        itemView.setOnClickListener(v -> openOrder(v));

        //状态显示
        if ("1".equals(taxiDetailInfo.getStatus())
                || "3".equals(taxiDetailInfo.getStatus())) {
            // The status label shows only for status 1 or 3, with the color applied when one is
            // given; that color must parse with Color.parseColor, for example #RRGGBB.
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(taxiDetailInfo.getStatusName());
            String color = taxiDetailInfo.getColor();
            if (!TextUtils.isEmpty(color)) {
                statusView.setTextColor(Color.parseColor(color));
            }
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }



    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openOrder(View v){
        // The holder's context must be an Activity for this cast to succeed.
        ActivityJump.openVehicleDetail((Activity) itemView.getContext(), orderNo);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
