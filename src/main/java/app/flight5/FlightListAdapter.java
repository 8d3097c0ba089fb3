/*
 * Shows flight entries in a RecyclerView backed by a list that the caller supplies and the adapter
 * changes directly. Every holder is a FlightListItemHolder that receives the listener when it is
 * created and a bean each time it is bound.
 */
package app.flight5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.checkinonline.R;
import com.evtevia.trip.cio.bean.KCIOFlightListItemBean;

import java.util.List;

import app.checkin.flightlist.FlightListItemHolder;
import app.flight.FlightViewHolder;
import app.invoice.ItemBinder;

public class FlightListAdapter extends RecyclerView.Adapter<FlightViewHolder> {
    private final List<KCIOFlightListItemBean> items;
    private ItemBinder listener;

    public FlightListAdapter(List<KCIOFlightListItemBean> items) {
        this.items = items;
    }

    /**
     * The size is read before clearing so the removal notice covers the old rows. With five items
     * it reports positions 0 through 4 removed.
     */
    public void clear() {
        if (items != null && items.size() > 0) {
            int size = items.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * The old size becomes the insert start. Three existing items plus two new ones notify an
     * insertion of 2 items at position 3.
     */
    public void addItems(List<KCIOFlightListItemBean> s) {
        int size = items.size();
        items.addAll(s);
        notifyItemRangeInserted(size, s.size());
    }

    @NonNull
    @Override
    public FlightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cio_flight_list_item_layout, parent, false);


        // The listener is copied into a holder only here, so setListener must be called before
        // holders are created for it to reach them.
        FlightViewHolder holder = new FlightListItemHolder(view);
        holder.setModel(listener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the adapter's own list, not a copy, and changes made through it send no change
     * notice.
     */
    public List<KCIOFlightListItemBean> getList() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull FlightViewHolder holder, int position) {
        KCIOFlightListItemBean bean = items.get(position);
        holder.bind(bean);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

}
