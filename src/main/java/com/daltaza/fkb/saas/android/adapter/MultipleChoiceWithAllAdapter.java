/*
 * Shows act types as a checklist that can also be fully checked or fully cleared at once. The
 * selected list decides each row's check mark on bind. toggleSelection, selectAll and
 * clearSelection change that list, matching by equals, and then redraw. isAllSelected reports when
 * every option is checked.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ActType;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.SelectOptionHolder;

/**
 * @desc 多选界面处理  适合于 全选的 也可以全不选
 */
public class MultipleChoiceWithAllAdapter extends RecyclerView.Adapter<SelectOptionHolder> {

    private final LayoutInflater inflater;

    private final List<ActType> options = new ArrayList<>();

    private ItemBinder listener;
    private List<ActType> selected = new ArrayList<>();

    public MultipleChoiceWithAllAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void addOptions(List<ActType> list) {
        options.addAll(list);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Redraws only when something was actually unchecked; an empty selection is left alone.
        if (selected != null && !selected.isEmpty()) {
            selected.clear();
            notifyDataSetChanged();
        }
    }

    public void toggleSelection(int index) {
        ActType bean = options.get(index);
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
        holder.setOnItemClickListener(listener);
        return holder;
    }

    public void selectAll() {
        // Rebuilds the selection as a copy of all options, so its size then equals the option
        // count.
        if (selected != null) {
            selected.clear();
            selected.addAll(options);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public int getOptionCount() {
        return options.size();
    }

    public List<ActType> getSelected() {
        return selected;
    }

    public boolean isAllSelected() {
        // Sizes are compared, not contents: 3 options with 3 selected gives true, while no options
        // gives false even with nothing selected.
        return options.size() == selected.size() && options.size() != 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectOptionHolder holder, int position) {
        holder.bind(options.get(position), selected.contains(options.get(position)));
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void setSelected(List<ActType> selected) {
        // Keeps the caller's list itself, so toggles write into it; no refresh is made here.
        this.selected = selected;
    }
}
