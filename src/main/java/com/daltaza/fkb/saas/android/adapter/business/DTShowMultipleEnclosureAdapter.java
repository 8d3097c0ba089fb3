/*
 * Shows a read-only list of attachments, one row per EnclosureBean, using the same row layout as
 * the editable attachment list. setEnclosures copies the given beans into the adapter's own list
 * and redraws. Each row's holder receives only its bean.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;

import java.util.ArrayList;
import java.util.List;

import app.expense.holder.EnclosureHolder2;

/**
 * 多个附件展示adapter
 */

public class DTShowMultipleEnclosureAdapter extends RecyclerView.Adapter<EnclosureHolder2> {

    private final List<EnclosureBean> enclosures = new ArrayList<>();
    final LayoutInflater inflater;


    public DTShowMultipleEnclosureAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }


    public void setEnclosures(List<EnclosureBean> enclosures) {
        // The beans are copied, so later changes to the caller's list do not show until
        // setEnclosures is called again.
        this.enclosures.clear();
        this.enclosures.addAll(enclosures);
        notifyDataSetChanged();
    }


    @Override
    public EnclosureHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.dt_multiple_enclosure_layout, parent, false);
        return new EnclosureHolder2(v);
    }

    @Override
    public int getItemCount() {
        return enclosures.size();
    }

    @Override
    public void onBindViewHolder(EnclosureHolder2 holder, int position) {
        holder.bind(enclosures.get(position));
    }
}
