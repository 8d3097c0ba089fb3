/*
 * Backs a RecyclerView with one row per trip day, and every row uses the same layout and
 * TripDayViewHolder. The adapter owns its list. Callers fill it with setList (replace), appendList
 * (add to the end) or clear, and each of these redraws all rows. A bind that carries a payload
 * only asks the holder to refresh and does not rebind the item.
 */
package apply.dt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TripListBean;

import trip.list.holder.TripDayViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TripListAdapter2 extends RecyclerView.Adapter<TripDayViewHolder> {

    /**
     * The list is final and owned here. setList and appendList copy the caller's elements into it
     * rather than keeping the caller's list.
     */
    private final List<TripListBean.DataBean.ListBean> items = new ArrayList<>();

    public void clear() {
        items.clear();

        notifyDataSetChanged();
    }

    public void appendList(List<TripListBean.DataBean.ListBean> newList) {
        items.addAll(newList);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TripDayViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload means a normal full bind. Any payload, such as one sent by
        // notifyItemChanged(position, payload), only calls refresh on the existing holder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.refresh();
        }
    }

    @NonNull
    @Override
    public TripDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_trip_list_layout, parent, false);
        return new TripDayViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TripDayViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setList(List<TripListBean.DataBean.ListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list. A caller that changes it must notify the adapter itself.
     */
    public List<TripListBean.DataBean.ListBean> getList() {
        return items;
    }
}
