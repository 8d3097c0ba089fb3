/*
 * Shows component options as menu rows labelled with each option's label. The first row gets a
 * header drawable and every other row a plain white background. Taps go to a listener set through
 * setOnItemClickListener, which receives the row's current adapter position and the tapped view.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.OnItemClickListener;

public class MenuAdapter2 extends BaseListAdapter<ComponentOptions> {

    /**
     * Must be set before any row is tapped, since onClick calls it directly.
     */
    private OnItemClickListener listener;

    public MenuAdapter2(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public int getLayoutId(int postion) {
        return R.layout.rts_menu_layout;
    }

    @Override
    public void bindItem(final ItemViewHolder holder, ComponentOptions item, int position) {
        TextView menuItemTv = (TextView) holder.getView(R.id.menu_item_tv);
        LinearLayout llLayout = (LinearLayout) holder.getView(R.id.llLayout);
        menuItemTv.setText(item.getLabel());
        // The else branch resets the background to white, so a reused view that last held row 0
        // does not keep the header drawable.
        if (position == 0) {
            llLayout.setBackgroundResource(R.drawable.rts_item_select_head_bg);
        } else {
            llLayout.setBackgroundColor(menuItemTv.getContext().getResources().getColor(R.color.color_white));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position is read at click time from the holder rather than taken from the
                // bind-time argument, so it follows the item if rows shift after binding.
                listener.onItemClick(holder.getAdapterPosition(), v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
