/*
 * Shows option beans as a checklist on a newer item layout, binding each row with whether it sits
 * in the selected list. toggleSelection adds or removes the option at an index, matched by equals,
 * and redraws all rows. getSelected returns the same list object.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.SelectOptionHolder;

public class NewMultipleChoiceAdapter extends RecyclerView.Adapter<SelectOptionHolder> {

    private final LayoutInflater inflater;

    private final List<BaseSelectBean> options = new ArrayList<>();

    private ItemBinder listener;
    /**
     * Replaced wholesale by setSelected, which stores the caller's list so toggles change it too,
     * and which does not redraw.
     */
    private List<BaseSelectBean> selected = new ArrayList<>();

    public NewMultipleChoiceAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void addOptions(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> list) {
        // Appends to any options already shown; nothing here clears them.
        options.addAll(list);
        notifyDataSetChanged();
    }

    public void toggleSelection(int index) {
        BaseSelectBean bean = options.get(index);
        if (selected.contains(bean)) {
            selected.remove(bean);
        } else {
            selected.add(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectOptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.new_multiple_choice_item_layout, parent, false);
        SelectOptionHolder holder = new SelectOptionHolder(view);
        // Each row keeps the listener that was in place when it was created.
        holder.setOnItemClickListener(listener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public List<BaseSelectBean> getSelected() {
        return selected;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectOptionHolder holder, int position) {
        // A row is checked when selected contains its option by equals, recomputed on every bind.
        holder.bindSelectable(options.get(position), selected.contains(options.get(position)));
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void setSelected(List<BaseSelectBean> selected) {
        this.selected = selected;
    }
}
