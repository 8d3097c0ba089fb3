/*
 * Binds the options of one filter category as rows with a name and a check box, both mirroring the
 * option bean's isChecked flag. Tapping either the check box or the whole row toggles that bean
 * and rebinds just that row through notifyItemChanged. The rebind reruns convert, which resyncs
 * the text colour and the box state. Each click is also reported to the Sensors Data auto-tracker.
 */
package com.evtevia.tmc.flight.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivateFlightBean;

import java.util.List;

public class FilterSecondAdapter extends BaseQuickAdapter<PrivateFlightBean.DataBean.ScreenListBean.OptionListBean, BaseViewHolder> {

    public FilterSecondAdapter(List<PrivateFlightBean.DataBean.ScreenListBean.OptionListBean> data) {
        super(R.layout.item_filter_second_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateFlightBean.DataBean.ScreenListBean.OptionListBean item) {

        helper.setText(R.id.item_fs_content_view, item.getOptionName());

        Context context = helper.itemView.getContext();

        if (item.isChecked()) {
            helper.setTextColor(R.id.item_fs_content_view, context.getResources().getColor(R.color.color_16c9c5));
        } else {
            helper.setTextColor(R.id.item_fs_content_view, context.getResources().getColor(R.color.color_313333));
        }

        CheckBox checkBox = helper.getView(R.id.item_fs_check_box_view);
        // Forces the box to match the bean, overriding whatever state the recycled view or the
        // box's own tap handling left behind.
        checkBox.setChecked(item.isChecked());

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                item.toggle();

                // The position is read when the click happens rather than captured at bind time,
                // so the row that refreshes is the one the holder shows now.
                notifyItemChanged(helper.getAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same toggle and refresh as the check box, so a tap anywhere on the row flips the
                // option.
                item.toggle();

                notifyItemChanged(helper.getAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
