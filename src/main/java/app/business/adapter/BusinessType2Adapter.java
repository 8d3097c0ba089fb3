/*
 * Shows one row per group of detail entries through Level2ViewHolder, using the type-two layout
 * and passing an ItemBinder listener to every holder it creates. setGroups replaces the groups and
 * the expanded flag together and then redraws all rows.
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

import app.invoice.ItemBinder;
import holder.Level2ViewHolder;

public class BusinessType2Adapter extends RecyclerView.Adapter<Level2ViewHolder> {
    private boolean expanded;//是否处于展开状态
    private final List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> groups = new ArrayList<>();
    private ItemBinder listener;

    @NonNull
    @Override
    public Level2ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.business_type2_level2_layout, viewGroup, false);
        Level2ViewHolder viewHolder = new Level2ViewHolder(view);
        // The listener is handed over only when a holder is created, so setListener must be called
        // before rows are first laid out; holders built earlier keep the listener they had.
        viewHolder.setListener(this.listener);
        return viewHolder;
    }

    public void setGroups(List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> groups, boolean expanded) {
        this.groups.clear();
        this.groups.addAll(groups);
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Level2ViewHolder level2ViewHolder, int i) {
        // Every group binds with the same expanded flag, set last by setGroups.
        level2ViewHolder.bind(groups.get(i), expanded);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
