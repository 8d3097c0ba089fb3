/*
 * Shows a list of coded choices and holds one selected position. setItems resets the selection,
 * selectByCode picks by code, toggleSelectedPosition selects or clears, and each rebinds all rows.
 * Every holder receives the same selectedPosition to compare with its own. getSelectedPosition and
 * getItemAt together let callers read back the chosen item, with NO_POSITION meaning none.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.RangeCallback;

import app.viewholder.ApplyCommonViewHolder;

public class SelectCostCenterAdapter extends RecyclerView.Adapter<ApplyCommonViewHolder> {
    private List<ApplyCommonBean.DataBean.ListBean> items = new ArrayList<>();
    private RangeCallback listener;
    final LayoutInflater inflater;
    /**
     * RecyclerView.NO_POSITION (-1) means nothing is selected.
     */
    int selectedPosition = RecyclerView.NO_POSITION;

    public SelectCostCenterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<ApplyCommonBean.DataBean.ListBean> items) {
        // Null is ignored and keeps the current list and selection; a non-null list is held by
        // reference, not copied.
        if (items == null) return;
        this.items = items;
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void selectByCode(String code) {
        // An empty code or an empty list leaves the selection unchanged.
        if (TextUtils.isEmpty(code)) return;
        if (items == null || items.size() == 0) return;
        // The loop has no break, so when several items share the code the last match wins; no
        // match keeps the previous selection.
        for (ApplyCommonBean.DataBean.ListBean item : items) {
            if (code.equals(item.getCode())) {
                selectedPosition = items.indexOf(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ApplyCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_dep_item,parent,false);
        ApplyCommonViewHolder holder = new ApplyCommonViewHolder(view);
        holder.setListener(listener);
        return holder;
    }

    public void toggleSelectedPosition(int position) {
        // Example: with 3 selected, toggling 3 clears the selection and toggling 5 selects 5.
        if (selectedPosition == position) {
            selectedPosition = RecyclerView.NO_POSITION;
        } else {
            selectedPosition = position;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public ApplyCommonBean.DataBean.ListBean getItemAt(int position) {
        // Maps NO_POSITION to null, so getItemAt(getSelectedPosition()) needs no check when
        // nothing is chosen.
        return position == RecyclerView.NO_POSITION ? null : items.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(ApplyCommonViewHolder holder, int position) {

        holder.bind(items.get(position),selectedPosition);
    }
}
