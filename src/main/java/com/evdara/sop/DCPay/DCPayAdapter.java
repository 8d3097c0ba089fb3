/*
 * Renders the outer list of the payment screen. Each row is one sub-group from the given group's
 * GROUP_LIST, showing its name, its description and a nested list of that sub-group's payment
 * items. The click callback from DCPayActivity is handed unchanged to every nested
 * DCPayChildAdapter, so taps on items reach the activity directly.
 */
package com.evdara.sop.DCPay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdara.sop.R;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;

public class DCPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CounterModelEntity2.GROUPLISTBean bankModels;
    private DCPayChildAdapter.onItemViewClick itemViewClick;
    private Context mContext;

    public DCPayAdapter(Context mContext, CounterModelEntity2.GROUPLISTBean bankModels, DCPayChildAdapter.onItemViewClick itemViewClick) {
        this.mContext = mContext;
        this.bankModels = bankModels;
        this.itemViewClick = itemViewClick;
    }

    /**
     * Creates a new layout manager and child adapter on every bind, so a recycled row always shows
     * the sub-group at its current position. Nested scrolling is turned off so the inner list does
     * not scroll on its own inside the outer one.
     */
    private void bindBankListItem(DCPayAdapter.DCListHolder holder, int position) {
        CounterModelEntity2.GROUPLISTBean bean = (CounterModelEntity2.GROUPLISTBean) this.bankModels.getGROUP_LIST().get(position);
        holder.txtTitle.setText(bean.getGROUP_NAME());
        holder.txtDesc.setText(bean.getDESCRIPTION());
        holder.rvListContainer.setLayoutManager(new LinearLayoutManager(this.mContext));
        holder.rvListContainer.setAdapter(new DCPayChildAdapter(this.mContext, bean, this.itemViewClick));
        holder.rvListContainer.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        // A null group or a null GROUP_LIST gives zero rows instead of an exception.
        return this.bankModels != null && this.bankModels.getGROUP_LIST() != null ? this.bankModels.getGROUP_LIST().size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DCPayAdapter.DCListHolder) {
            this.bindBankListItem((DCPayAdapter.DCListHolder) holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new DCPayAdapter.DCListHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.activity_d_c_pay_item_container, group, false));
    }

    private static class DCListHolder extends RecyclerView.ViewHolder {
        RecyclerView rvListContainer;
        TextView txtDesc;
        TextView txtTitle;

        public DCListHolder(View view) {
            super(view);
            this.txtTitle = (TextView) view.findViewById(R.id.txt_dc_title);
            this.txtDesc = (TextView) view.findViewById(R.id.txt_dc_desc);
            this.rvListContainer = (RecyclerView) view.findViewById(R.id.rv_dc_payment);
        }
    }
}
