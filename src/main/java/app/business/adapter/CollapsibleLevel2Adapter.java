/*
 * Shows groups of detail entries through Level2ViewHolder and can collapse to the first group
 * only. The expanded flag controls the row count, so both setters redraw after changing it.
 */
package app.business.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

import java.util.ArrayList;
import java.util.List;

import holder.Level2ViewHolder;

public class CollapsibleLevel2Adapter extends RecyclerView.Adapter<Level2ViewHolder> {
    private boolean expanded;//是否处于展开状态
    private List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> groups = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Expanded shows every group; collapsed shows only the first. For example, three groups
        // give 3 rows expanded and 1 collapsed, and no groups give 0 either way.
        if (expanded) {
            return groups.size();
        } else {
            return groups.size() > 0 ? 1 : 0;
        }
    }

    @NonNull
    @Override
    public Level2ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.business_level2_layout, viewGroup, false);
        return new Level2ViewHolder(view);
    }

    public void setGroupsExpanded(List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> groups, boolean expanded) {
        this.groups.clear();
        this.groups.addAll(groups);
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Level2ViewHolder collapsibleLevel2ViewHolder, int i) {
        // i never goes past groups.size() - 1, because getItemCount never reports more rows than
        // there are groups.
        collapsibleLevel2ViewHolder.bind(groups.get(i), expanded);
    }
}
