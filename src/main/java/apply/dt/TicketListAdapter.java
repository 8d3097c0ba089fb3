/*
 * Shows the booked tickets of one trip as a RecyclerView list, with a different row layout and
 * holder for each ticket kind. Each item's getTicketType value is used as the view type.
 * onCreateViewHolder picks a layout and holder class from that value, and onBindViewHolder casts
 * the holder back to the same class to bind the item. Values 1 (train), 2 (flight), 3 (hotel), 4
 * (service) and 6 (bus) get their own rows. Any other value gets a blank placeholder row.
 */
package apply.dt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TripListBean;

import trip.list.holder.BusViewHolder;
import trip.list.holder.FlightViewHolder;
import trip.list.holder.HotelViewHolder;
import trip.list.holder.ServiceViewHolder;
import trip.list.holder.TrainTicketViewHolder;

import app.adapter2.PaymentTitleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds whatever list was last passed to setList. It is the caller's own list object, not a
     * copy, so later changes made by the caller reach this adapter without any notify call.
     */
    private List<TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean> items = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, so it is the item's ticket type. For example, a
        // ticket whose type is 5 has no case here and falls to the default placeholder.
        switch (viewType) {
            case 1:
                // 火车
                View ticketView = inflater.inflate(R.layout.item_new_trip_train_layout, parent, false);
                holder = new TrainTicketViewHolder(ticketView);
                break;
            case 2:
                // 机票
                View flightView = inflater.inflate(R.layout.item_new_trip_flight_layout, parent, false);
                holder = new FlightViewHolder(flightView);
                break;
            case 3:
                // 酒店
                View hotelView = inflater.inflate(R.layout.item_new_trip_hotel_layout, parent, false);
                holder = new HotelViewHolder(hotelView);
                break;
            case 4:
                // 服务
                View serviceView = inflater.inflate(R.layout.item_new_trip_service_layout, parent, false);
                holder = new ServiceViewHolder(serviceView);
                break;
            case 6:
                View busView = inflater.inflate(R.layout.item_new_trip_bus_layout, parent, false);
                holder = new BusViewHolder(busView);
                break;
            // The placeholder row also covers unknown types. onBindViewHolder binds nothing into
            // it.
            default: {
                View emptyView = inflater.inflate(R.layout.item_empty_layout3, parent, false);
                holder = new PaymentTitleViewHolder(emptyView);
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean data = items.get(position);
        // These cases must match the ones in onCreateViewHolder. Each cast assumes the holder was
        // created for the same ticket type.
        switch (getItemViewType(position)) {
            case 1:
                // 火车
                ((TrainTicketViewHolder) holder).bind(data);
                break;
            case 2:
                // 机票
                ((FlightViewHolder) holder).bind(data);
                break;
            case 3:
                // 酒店
                ((HotelViewHolder) holder).bind(data);
                break;
            case 4:
                // 服务
                ((ServiceViewHolder) holder).bind(data);
                break;
            case 6:
                ((BusViewHolder) holder).bind(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Both branches do a full rebind, so any partial-update payload is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type straight from the item. A ticket with type 6, for example, is laid out as
        // a bus row.
        return items.get(position).getTicketType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Expects a non-null list, because getItemCount and getItemViewType call methods on it
     * directly.
     */
    public void setList(List<TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean> list) {
        items = list;

        // Redraws every row, since the adapter does not compare the old list with the new one.
        notifyDataSetChanged();
    }
}
