/*
 * Shows one row per group of detail entries, each inflated from the level-two layout and bound
 * through Level2ViewHolder with one expanded flag shared by all rows.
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

public class BusinessLevel2Adapter extends RecyclerView.Adapter<Level2ViewHolder> {
    private boolean expanded;//是否处于展开状态
    private List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> groups = new ArrayList<>();

    @NonNull
    @Override
    public Level2ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.business_level2_layout, viewGroup, false);
        return new Level2ViewHolder(view);
    }

    public void setGroups(List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> groups) {
        this.groups.clear();
        // The adapter keeps its own list, refilled from the argument after clearing; passing null
        // makes ArrayList.addAll throw.
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Level2ViewHolder level2ViewHolder, int i) {
        level2ViewHolder.bind(groups.get(i), expanded);
    }

    public void setExpanded(boolean expanded) {
        // Only stores the flag without notifying the adapter, so rows already on screen keep their
        // old state until they are rebound, for example by the next setGroups call.
        this.expanded = expanded;
    }
}
