/*
 * Shows business templates in a RecyclerView, one buisness_template_item row per bean, each filled
 * by TemplateItemViewHolder. replaceItems is the only way to change the rows: it drops the old
 * list, copies in the new one and redraws everything.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessTemplateListBean;

import java.util.ArrayList;
import java.util.List;

import detail.holder.TemplateItemViewHolder;

public class BusinessTemplateAdapter extends RecyclerView.Adapter<TemplateItemViewHolder> {

    private final List<BusinessTemplateListBean.Data.BusinBillListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public BusinessTemplateAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TemplateItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.buisness_template_item, parent, false);
        return new TemplateItemViewHolder(view);
    }

    /**
     * The list must not be null; an empty list leaves the adapter with no rows.
     */
    public void replaceItems(List<BusinessTemplateListBean.Data.BusinBillListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TemplateItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
