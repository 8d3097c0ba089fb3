/*
 * Binds one points history row: event type, creation time formatted as yyyy.MM.dd HH:mm, order
 * number, signed point value and an icon loaded with Glide. A detail button is shown only when
 * isCanJump() is true, and its clicks go to the ItemBinder given to setListener. The row itself
 * has no click listener.
 */
package app.authorization.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.IntegralForMonthBean;

import app.invoice.ItemBinder;

import java.text.MessageFormat;

import app.util.DateUtils;

import app.util.ScreenUtils;

public class IntegralViewHolder extends RecyclerView.ViewHolder {
    private ItemBinder listener;
    private final TextView typeView;
    private final TextView orderNoView;
    private final TextView timeView;
    private final TextView markView;
    private final Button detailButton;
    private final ImageView iconView;

    public IntegralViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.integral_icon);
        typeView = itemView.findViewById(R.id.integral_type);
        orderNoView = itemView.findViewById(R.id.integral_order_no);
        timeView = itemView.findViewById(R.id.integral_time);
        markView = itemView.findViewById(R.id.integral_mark);
        detailButton = itemView.findViewById(R.id.look_detail);
    }

    public void bind(IntegralForMonthBean.DataBean.MyPointDetailVoBean.PersonalPointsDetailVosBean bindData) {
        //积分类型
        typeView.setText(bindData.getEventTypeDesc());
        //积分时间
        timeView.setText(DateUtils.formatWithPattern("yyyy.MM.dd HH:mm", bindData.getDataCreateTime()));
        orderNoView.setText(String.format("单号：%s", bindData.getOrderNo()));
        //积分数
        if (bindData.getPoints() < 0) {
            markView.setTextColor(Color.parseColor("#313333"));
            markView.setText(MessageFormat.format("{0}", bindData.getPoints()));
        } else {
            markView.setTextColor(Color.parseColor("#33C7A3"));
            markView.setText(MessageFormat.format("+{0}", bindData.getPoints()));
        }
        detailButton.setVisibility(bindData.isCanJump() ? View.VISIBLE : View.GONE);
        // The click handler is attached again on every bind. onDetailClick reads the position at
        // click time, so a recycled button still reports its current row.
        detailButton.setOnClickListener(this::onDetailClick);

        // The icon skips Glide's disk cache and is decoded at 24 dp square, converted to pixels
        // for the device.
        Glide.with(itemView.getContext()).load(bindData.getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(ScreenUtils.dpToPx(itemView.getContext(), 24.0F), ScreenUtils.dpToPx(itemView.getContext(), 24.0F))
                .into(iconView);
    }

    @SensorsDataInstrumented
    private void onDetailClick(View view) {
        // There is no null check here, so setListener must be called before the detail button can
        // be tapped.
        listener.bindView(view, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
