/*
 * Draws one option row of a filter list and toggles the option on tap. bindOption sets the text,
 * checkbox state, text color and click handlers from the option. A tap on the checkbox or on the
 * whole row flips the option's checked flag and asks the adapter to redraw that position. The
 * redraw binds the row again with the new state, and the click is then reported to the analytics
 * tracker.
 */
package com.android.sgcc.flightlib.vh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FilterRightViewHolder extends BaseViewHolder {

    private final TextView nameView;
    private final CheckBox checkBox;

    public FilterRightViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.item_filter_content_view);
        checkBox = itemView.findViewById(R.id.item_filter_choose_view);
    }


    public void bindOption(BaseQuickAdapter<FlightResultBean.DataBean.ScreenListBean.OptionListBean, FilterRightViewHolder> adapter, FlightResultBean.DataBean.ScreenListBean.OptionListBean option) {
        String optionName = option.getOptionName();
        nameView.setText(optionName);
        // Selectable options get the enabled checkbox drawable and a text color that follows the
        // checked flag. Other options show the disabled drawable and the default color, but their
        // checkbox still reflects the checked flag.
        if (option.isOptionCanSelect()) {
            // 是否可被选择
            checkBox.setEnabled(true);
            checkBox.setButtonDrawable(R.drawable.f_multi_select_drawable);
            boolean optionChecked = option.isChecked();
            checkBox.setChecked(optionChecked);
            if (optionChecked) {
                nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_13b5b1));
            } else {
                nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_333333));
            }

            // Handlers are set on every bind because holders are reused across positions; the
            // option and adapter captured here belong to this bind only.
            checkBox.setOnClickListener(v -> onCheckClick(option, adapter, v));
            itemView.setOnClickListener(v -> onItemClick(option, adapter, v));

        } else {
            checkBox.setEnabled(false);
            checkBox.setButtonDrawable(R.drawable.pbf_icon_check_box_rounded_rectangle_disable);
            checkBox.setChecked(option.isChecked());
            nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_333333));
            // Clearing both handlers stops a recycled row that last showed a selectable option
            // from toggling this one.
            checkBox.setOnClickListener(null);
            itemView.setOnClickListener(null);
        }

    }

    @SensorsDataInstrumented
    private void onCheckClick(FlightResultBean.DataBean.ScreenListBean.OptionListBean option, BaseQuickAdapter<FlightResultBean.DataBean.ScreenListBean.OptionListBean, FilterRightViewHolder> adapter, View view) {
        option.toggle();
        // notifyItemChanged rebinds the row, so the new check mark and text color come from
        // bindOption rather than from this method.
        adapter.notifyItemChanged(getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onItemClick(FlightResultBean.DataBean.ScreenListBean.OptionListBean option, BaseQuickAdapter<FlightResultBean.DataBean.ScreenListBean.OptionListBean, FilterRightViewHolder> adapter, View view) {
        option.toggle();
        adapter.notifyItemChanged(getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
