/*
 * Shows insurance policies from an internal list that replaceData, addData and clearData rewrite
 * in place, each followed by a full refresh. Every holder is created with the current item,
 * discharge and apply listeners, and onBindViewHolder passes it the policy at its position.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.InsuranceListBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.InsuranceViewHolder;

public class InsurancePolicyAdapter extends RecyclerView.Adapter<InsuranceViewHolder> {

    private InsuranceViewHolder.DischargeListener policyListener;
    private InsuranceViewHolder.ApplyListener subListener;
    /**
     * The adapter owns this list: callers' lists are copied into it and never kept, so later
     * changes to them do not show here.
     */
    private List<InsuranceListBean.DataBean.InsuranceBean> policies = new ArrayList<>();
    private Context context;
    private final LayoutInflater inflater;
    private ItemBinder actionListener;

    public InsurancePolicyAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<InsuranceListBean.DataBean.InsuranceBean> getData() {
        // Returns the live internal list, so changes made through it bypass the refresh calls.
        return policies == null ? new ArrayList<>() : policies;
    }

    public void replaceData(List<InsuranceListBean.DataBean.InsuranceBean> policies) {
        this.policies.clear();
        // A null argument makes addAll throw after the old items have already been cleared.
        this.policies.addAll(policies);
        notifyDataSetChanged();
    }

    public void addData(List<InsuranceListBean.DataBean.InsuranceBean> policies) {
        this.policies.addAll(policies);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.policies.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InsuranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_policy, parent, false);
        InsuranceViewHolder holder = new InsuranceViewHolder(context, view);
        // Listeners are read only here, so setting them after rows exist leaves those rows with
        // the old ones.
        holder.setListener(actionListener);
        holder.setDischargeListener(policyListener);
        holder.setApplyListener(subListener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    public void setActionListener(ItemBinder listener) {
        this.actionListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull InsuranceViewHolder holder, int position) {
        holder.bind(policies.get(position));
    }

    public void setSubListener(InsuranceViewHolder.ApplyListener subListener) {
        this.subListener = subListener;
    }

    public void setPolicyListener(InsuranceViewHolder.DischargeListener policyListener) {
        this.policyListener = policyListener;
    }
}
