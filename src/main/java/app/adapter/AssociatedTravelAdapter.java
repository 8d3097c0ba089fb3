/*
 * Shows associated travel records in a RecyclerView and tracks one selected row by its index.
 * setData replaces the items and clears the selection, and setSelectedIndex moves the selection.
 * Each bind passes the current index to the holder so it can mark its own row, and getSelected
 * reads the chosen record back.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.AssociatedTravelBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.AssociatedTravelHolder;

/**
 * 关联出差单列表，支持单选
 */
public class AssociatedTravelAdapter extends RecyclerView.Adapter<AssociatedTravelHolder> {

    private final List<AssociatedTravelBean.DataBean> items = new ArrayList<>();
    /**
     * -1 means nothing is selected, and getSelected returns null in that case.
     */
    private int selectedIndex = -1;
    private final LayoutInflater inflater;
    private final int viewType;
    private ItemBinder listener;

    public AssociatedTravelAdapter(Context context, int viewType) {
        inflater = LayoutInflater.from(context);
        this.viewType = viewType;
    }

    public void setData(List<AssociatedTravelBean.DataBean> list) {
        // A null or empty list leaves the current items and selection as they are.
        if (list == null || list.isEmpty())
            return;

        selectedIndex = -1;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }


    public AssociatedTravelBean.DataBean getSelected() {
        if (selectedIndex < 0)
            return null;
        // Assumes the index passed to setSelectedIndex lies within items; a larger index makes get
        // throw.
        return items.get(selectedIndex);
    }

    @NonNull
    @Override
    public AssociatedTravelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_car_bj_selectorder, parent, false);
        // Uses the type given to the constructor rather than the parameter, so every holder gets
        // the same type.
        AssociatedTravelHolder holder = new AssociatedTravelHolder(inflate, this.viewType);
        // The listener is read here, so setListener must run before holders are created for them
        // to receive it.
        holder.setOnItemClickListener(listener);
        return holder;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full refresh redraws both the previously selected row and the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AssociatedTravelHolder holder, int position) {
        AssociatedTravelBean.DataBean dataBean = items.get(position);
        holder.bind(dataBean, selectedIndex);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
