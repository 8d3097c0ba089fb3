/*
 * Binds a list of bank cards into menu rows for a dialog, handing each row its card and the shared
 * click listener.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ReimBankListBean;

import app.reimburse.adapter.BankCardViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;

public class PayeeListDialogAdapter extends RecyclerView.Adapter<BankCardViewHolder> {

    private final LayoutInflater inflater;
    private List<ReimBankListBean> payees = new ArrayList<>();
    private ItemBinder listener;

    public PayeeListDialogAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Returns 0 instead of failing when the list is null.
        return payees == null ? 0 : payees.size();
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.payee_menu_item, parent, false);
        BankCardViewHolder viewHolder = new BankCardViewHolder(inflate);
        // The listener is read when each holder is created, so a holder created while it is null
        // keeps no listener.
        viewHolder.setItemClickListener(listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BankCardViewHolder holder, int position) {
        ReimBankListBean item = payees.get(position);
        holder.bind(item);
    }

}
