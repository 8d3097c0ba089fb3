/*
 * Shows a list of bank cards in a RecyclerView, with one bank_confirm_item_layout row per card.
 * setBankCards copies the given cards into the adapter's own list and redraws every row. Each row
 * is bound with its card and a flag that marks the last row.
 */
package com.daltaza.fkb.saas.android.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dialogholder.BankConfirmViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BankCheckListBean;

import java.util.ArrayList;
import java.util.List;

public class BankConfirmAdapter extends RecyclerView.Adapter<BankConfirmViewHolder> {

    private final LayoutInflater inflater;
    /**
     * The adapter owns this list. Callers' lists are copied into it and never kept.
     */
    private final List<BankCheckListBean.DataBean.BankCardInfoListBean> bankCards = new ArrayList<>();

    public BankConfirmAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    public void setBankCards(List<BankCheckListBean.DataBean.BankCardInfoListBean> bankCards) {
        // A null list is ignored, so the current cards stay on screen.
        if (null != bankCards) {
            this.bankCards.clear();
            this.bankCards.addAll(bankCards);
            notifyDataSetChanged();
        }
    }

    @Override
    public BankConfirmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.bank_confirm_item_layout, parent, false);
        return new BankConfirmViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    @Override
    public void onBindViewHolder(BankConfirmViewHolder holder, int position) {
        // The flag is true only for the last row of a list with two or more cards. With three
        // cards, position 2 gets true; with one card, position 0 gets false.
        holder.bind(position == bankCards.size() - 1 && position != 0, bankCards.get(position));
    }
}
