/*
 * Lists a train's stops as a vertical timeline. Each row shows a station name with departure,
 * arrival and stopover times, plus a dot and text colour chosen by the item's range value and
 * connector lines above and below the dot. All binding happens in the onBindViewHolder override
 * after the base class has bound the row, which is why convert is empty. The first and last
 * positions trim the connector lines, and the last position also shows a footer view.
 */
package com.jalbevia.trip.train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainStopStationItemBean;

import java.util.List;

/**
 * 经停站Adapter
 */
public class TrainMomentAdapter extends BaseQuickAdapter<TrainStopStationItemBean, BaseViewHolder> {
    public TrainMomentAdapter(int layoutResId, @Nullable List<TrainStopStationItemBean> data) {
        // The layout is passed in, so it must contain every view id that onBindViewHolder looks
        // up.
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The base class binds first, then this position's bean is read to fill the row.
        TrainStopStationItemBean bean = getItem(position);

        TextView tvStationName = holder.getView(R.id.tvStationName);
        TextView tvDeptTime = holder.getView(R.id.tvDeptTime);
        TextView tvArriveTime = holder.getView(R.id.tvArriveTime);
        TextView tvStopoverTime = holder.getView(R.id.tvStopoverTime);
        ImageView tvStateDot = holder.getView(R.id.tvStateDot);
        TextView tvAboveLine = holder.getView(R.id.tvAboveLine);
        TextView tvDownLine = holder.getView(R.id.tvDownLine);
        tvStationName.setText(bean.getStationName());
        tvDeptTime.setText(bean.getDeptTime());
        tvArriveTime.setText(bean.getArriveTime());
        tvStopoverTime.setText(bean.getStopoverTime());
        // range 1 uses train_bule_dot with color_313333, range 0 uses train_gray_dot with
        // color_636666, and any other value uses train_light_gray_dot with color_949999. All four
        // text views share the chosen colour.
        if (bean.getRange() == 1) {
            tvStateDot.setImageResource(R.drawable.train_bule_dot);
            tvStationName.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_313333));
            tvDeptTime.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_313333));
            tvArriveTime.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_313333));
            tvStopoverTime.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_313333));
        } else if (bean.getRange() == 0) {
            tvStateDot.setImageResource(R.drawable.train_gray_dot);
            tvStationName.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_636666));
            tvDeptTime.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_636666));
            tvArriveTime.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_636666));
            tvStopoverTime.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_636666));
        } else {
            tvStateDot.setImageResource(R.drawable.train_light_gray_dot);
            tvStationName.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_949999));
            tvDeptTime.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_949999));
            tvArriveTime.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_949999));
            tvStopoverTime.setTextColor(tvStationName.getContext().getResources().getColor(R.color.color_949999));
        }

        // Both lines are reset to visible before trimming because rows are recycled. With a single
        // stop, position 0 hides only the upper line; the else branch is skipped, so the lower
        // line stays visible.
        tvAboveLine.setVisibility(View.VISIBLE);
        tvDownLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            tvAboveLine.setVisibility(View.GONE);
        } else {
            if (getData().size() - 1 == position) {
                tvDownLine.setVisibility(View.GONE);
            }
        }

        View view = holder.getView(R.id.footerView);
        // The footer shows only on the last row and is hidden on every other row, so recycled rows
        // do not keep it.
        if (position == getData().size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);

        }

    }

    /**
     * Left empty because all binding is done in onBindViewHolder above.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainStopStationItemBean item) {

    }
}
