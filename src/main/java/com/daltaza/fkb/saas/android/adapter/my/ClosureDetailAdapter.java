package com.daltaza.fkb.saas.android.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ClosureOderBean;

import app.authorization.ui.ClosureDetailViewHolder;
import app.authorization.ui.SuspensionBillViewHolder;

/**
 * Row 0 is a header (only when a suspension summary exists) and the remaining rows are
 * suspension bills. With no data the list is empty.
 */
public class ClosureDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private ClosureOderBean.DataBean data;

    public ClosureDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Example: 3 bills give 4 rows when a summary exists. Once data is set,
        // getSuspensionBillList() must not be null.
        return data != null ? data.getSuspensionBillList().size() + headerCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The header type 1 is used only at position 0 and only when getSuspensionSub() is
        // non-null. All other rows use the default type 0.
        if (data != null && position == 0 && data.getSuspensionSub() != null) {
            return 1;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClosureDetailViewHolder) {
            ClosureDetailViewHolder viewHolder = (ClosureDetailViewHolder) holder;
            // The flag is true only when at least one bill exists.
            viewHolder.bind(data, data.getSuspensionBillList()!= null && data.getSuspensionBillList().size()> 0);
        } else {
            SuspensionBillViewHolder viewHolder = (SuspensionBillViewHolder) holder;
            // This skips the header row when present: with a header, position 1 binds bill 0.
            viewHolder.bind(data.getSuspensionBillList().get(position - headerCount()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.closure_detail_top_layout, parent, false);
            holder = new ClosureDetailViewHolder(view);

        } else {
            View view = inflater.inflate(R.layout.closure_order_item_layout, parent, false);
            holder = new SuspensionBillViewHolder(view);

        }

        return holder;
    }


    /**
     * Replaces the whole model. Passing null empties the list.
     */
    public void setData(ClosureOderBean.DataBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return data != null && data.getSuspensionSub() != null ? 1 : 0;
    }
}
