/*
 * Read-only RecyclerView adapter that lists the fee items of one cost component. Every position
 * reports view type 2 and is shown by a CostItemHolder inflated from the detail layout. setData
 * clears the rows, reads expenseDescription from the first OtherpropJsonObjectBean, copies the
 * component's cost list and redraws everything.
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

import java.util.ArrayList;
import java.util.List;

import app.expense.holder.CostItemHolder;

public class BusinessAmountThirdDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean> items = new ArrayList<>();
    private boolean expenseDescription;
    private final LayoutInflater inflater;

    public BusinessAmountThirdDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder only ever takes the type-2 branch.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CostItemHolder) {
            ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean bean = items.get(position);
            ((CostItemHolder) holder).bindCostItem(bean, expenseDescription);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 2: {
                View item_child = inflater.inflate(R.layout.dt_business_fee_third_detail_layout, parent, false);
                holder = new CostItemHolder(item_child);
            }
            break;
            default:
                break;
        }
        return holder;
    }

    public void setData(ApplyDetailBean.DataBean.DtComponentListBean feeComponent) {
        items.clear();
        // Only the first entry is read, so the list must contain at least one entry.
        expenseDescription = feeComponent.getOtherpropJsonObject().get(0).isExpenseDescription();
        // The items are copied into this adapter's own list, so later additions to or removals
        // from the component's list do not show until setData is called again.
        items.addAll(feeComponent.getEveryCostList());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
