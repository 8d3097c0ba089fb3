/*
 * Shows one status row per order entry from its own list; replaceItems swaps in a new set and
 * redraws, and the refresh listener is passed to each row holder as it is created.
 */
package order.details.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.OnRefreshListener;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.OrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

import flight.ui.holder.OrderStatusViewHolder;

public class StatusListAdapter extends RecyclerView.Adapter<OrderStatusViewHolder> {

    private final List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean> items = new ArrayList<>();

    /**
     * Set this before the list first lays out, since onCreateViewHolder hands it over only when a
     * holder is made.
     */
    private OnRefreshListener listener;

    @NonNull
    @Override
    public OrderStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_public_flight_order_details_status_list_layout, parent, false);
        OrderStatusViewHolder holder = new OrderStatusViewHolder(view);
        holder.setStatusListener(listener);
        return holder;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean> list) {
        items.clear();
        // list must not be null; its entries are copied into the adapter's list, so later changes
        // to the caller's list itself do not show.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderStatusViewHolder holder, int position) {
        OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean item = items.get(position);
        holder.bindStatus(item);
    }

    public void setListener(OnRefreshListener listener) {
        this.listener = listener;
    }
}
