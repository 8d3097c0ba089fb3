/*
 * Shows one system check result with a status icon, its risk message and a nested list of child or
 * grandchild entries. A tap on the header collapses and expands that list. bind picks the icon
 * from the message level and the sub-list from the message type and hierarchy, while onClick only
 * toggles visibility.
 */
package app.reimburse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.reimburse.SystemCheckPassItemAdapter;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

public class SystemCheckPassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final RecyclerView itemRecyclerView;
    private final ImageView passIconView;
    private final ImageView expandIconView;
    private final SystemCheckPassItemAdapter adapter;
    /**
     * Starts true and belongs to the holder, not to the bound item. bind does not reset it, so a
     * recycled holder keeps its last expanded or collapsed state.
     */
    private boolean expanded = true;
    private final TextView reasonView;

    public SystemCheckPassViewHolder(View itemView) {
        super(itemView);
        itemRecyclerView = itemView.findViewById(R.id.item_recyclerView);
        passIconView = itemView.findViewById(R.id.pass_icon);
        expandIconView = itemView.findViewById(R.id.icon_open_close);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new SystemCheckPassItemAdapter();
        itemRecyclerView.setAdapter(adapter);
        reasonView = itemView.findViewById(R.id.pass_reason);
        itemView.findViewById(R.id.openCloseLayout).setOnClickListener(this);
    }

    public void bind(SystemCheckListBean bean) {
        // A null bean leaves the previous content in place.
        if (bean == null) return;

        reasonView.setText(bean.getRiskMsg());

        int level = bean.getMsgLevel();
        // Level 2 takes the refuse icon, 3 or 4 the warning icon and 0 the waiting icon. Every
        // other value, negatives included, takes the pass icon.
        if (level == 2) {
            passIconView.setImageResource(R.drawable.sgcc_icon_system_check_refuse);
        } else if (level == 3 || level == 4) {
            passIconView.setImageResource(R.drawable.sgcc_icon_system_check_warning);
        } else if (level == 0) {
            passIconView.setImageResource(R.drawable.sgcc_icon_system_check_waiting);
        } else {
            passIconView.setImageResource(R.drawable.sgcc_icon_system_check_pass);
        }

        int checkType = bean.getMsgType();
        int checkLevel = bean.getHierarchy();

        // 类型 18 或第二层级时展示孙级列表
        if (checkType == 18 || checkLevel == 2) {
            adapter.updateData(bean.getGrandsonList(), 2);
        } else {
            adapter.updateData(bean.getChildList(), 1);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The arrow follows the new state: collapsing shows the up arrow and expanding shows the
        // down arrow.
        if (expanded) {
            itemRecyclerView.setVisibility(View.GONE);
            expandIconView.setImageResource(R.drawable.icon_arrow_up);
        } else {
            itemRecyclerView.setVisibility(View.VISIBLE);
            expandIconView.setImageResource(R.drawable.icon_arrow_down);
        }
        expanded = !expanded;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
