/*
 * Shows payees in a RecyclerView through PayeeViewHolder, which is given the adapter-wide
 * selectable flag when it is created and one payee each time it is bound.
 */
package app.trip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholder2.PayeeViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PayeeBean;

import java.util.ArrayList;
import java.util.List;

public class PayeeAdapter extends RecyclerView.Adapter<PayeeViewHolder> {
    final LayoutInflater inflater;

    private final List<PayeeBean> payees = new ArrayList<>();

    final boolean selectable;

    public PayeeAdapter(Context context, boolean selectable) {
        this.inflater = LayoutInflater.from(context);
        this.selectable = selectable;
    }

    /**
     * Copies the given payees into the adapter's own list, so later changes to the caller's list
     * do not reach the adapter; null is ignored and keeps the current rows, while an empty list
     * clears them.
     */
    public void setPayees(List<PayeeBean> payeeList) {
        if (payeeList == null) return;
        payees.clear();
        payees.addAll(payeeList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PayeeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.payee_item_layout, viewGroup, false);
        return new PayeeViewHolder(view, selectable);
    }

    @Override
    public int getItemCount() {
        return payees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PayeeViewHolder payeeViewHolder, int i) {
        payeeViewHolder.bindPayee(payees.get(i));
    }
}
