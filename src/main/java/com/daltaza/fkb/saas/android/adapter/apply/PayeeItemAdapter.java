/*
 * Shows payee bank rows, one PayeeBankViewHolder per PayeeBean, inflated from one of two layouts
 * chosen by useDefaultLayout when each holder is created. setPayees copies the elements into the
 * adapter's own list and redraws every row.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PayeeBean;

import java.util.ArrayList;
import java.util.List;

import app.viewholder2.PayeeBankViewHolder;

public class PayeeItemAdapter extends RecyclerView.Adapter<PayeeBankViewHolder> {

    /**
     * Package-private rather than private, so other classes in this package can reach the
     * inflater.
     */
    final LayoutInflater inflater;
    private List<PayeeBean> payees = new ArrayList<>();
    private boolean useDefaultLayout = true;

    public PayeeItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setPayees(List<PayeeBean> payees) {
        // Null is ignored outright, so the previous rows stay visible and no refresh happens; an
        // empty list, by contrast, clears the screen.
        if (payees == null) {
            return;
        }
        this.payees.clear();
        this.payees.addAll(payees);
        notifyDataSetChanged();
    }

    @Override
    public PayeeBankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = useDefaultLayout ? inflater.inflate(R.layout.payee_item_layout, parent, false) :
                inflater.inflate(R.layout.ash_payee_item_layout, parent, false);
        return new PayeeBankViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return payees.size();
    }

    @Override
    public void onBindViewHolder(PayeeBankViewHolder holder, int position) {
        holder.bindPayee(payees.get(position));
    }
}
