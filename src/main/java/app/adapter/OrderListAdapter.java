/*
 * Shows trip orders in a RecyclerView, with a card layout for each order chosen by its ticket
 * type. getItemViewType returns the ticket type, and onCreateViewHolder maps it to a layout and
 * holder class. Every holder is a StatusTextBaseViewHolder, whose bindData receives the whole
 * order. The constructor's list is used directly, so clear and addItems also change the caller's
 * list. The ItemBinder from setListener is handed to each holder when it is created.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;

import java.util.List;

import app.invoice.ItemBinder;

import app.adapter2.TripOrderViewHolder;
import app.order.card.HotelOrderHolder;
import app.order.card.StationOrderHolder;
import app.order.card.TicketTypeOrderHolder;
import app.order.card.TimeStationOrderHolder;
import app.order.card.TrainOrderViewHolder;
import app.order.card.TransferFenbeNixHolder;
import app.trip.holder.StatusTextBaseViewHolder;

public class OrderListAdapter extends RecyclerView.Adapter<StatusTextBaseViewHolder> {
    private final LayoutInflater inflater;
    /**
     * The caller's list, held by reference rather than copied.
     */
    private final List<SGCCTripOrderBean.DataBean.ListBean> items;
    private ItemBinder listener;

    public OrderListAdapter(List<SGCCTripOrderBean.DataBean.ListBean> list, Context context){
        items = list;
        inflater = LayoutInflater.from(context);
    }

    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<SGCCTripOrderBean.DataBean.ListBean> newItems){
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StatusTextBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // the view type is the order's ticket type
        StatusTextBaseViewHolder viewHolder;
        // Types 4 and 8 share one layout, as do 1 and 12; any type not listed here gets the empty
        // placeholder layout with TripOrderViewHolder.
        switch (viewType){
            case 6: {
                View root = inflater.inflate(R.layout.order_list_bus_new, parent, false);
                viewHolder = new StationOrderHolder(root);
            } break;
            case 4:
            case 8: {
                View root = inflater.inflate(R.layout.order_car_list_new, parent, false);
                viewHolder = new TicketTypeOrderHolder(root);
            }
            break;
            case 11: {
                View root = inflater.inflate(R.layout.order_didi_list, parent, false);
                viewHolder = new TimeStationOrderHolder(root);
            }
            break;
            case 3: {
                View root = inflater.inflate(R.layout.order_list_hotel_3, parent, false);
                viewHolder = new HotelOrderHolder(root);
            }
            break;
            case 2: {
                View root = inflater.inflate(R.layout.order_flagt_new, parent, false);
                viewHolder = new TransferFenbeNixHolder(root);
            }
            break;
            case 12:
            case 1: {
                View root = inflater.inflate(R.layout.order_train_new, parent, false);
                viewHolder = new TrainOrderViewHolder(root);
            }
            break;
            default: {
                View root = inflater.inflate(R.layout.item_empty_layout, parent, false);
                viewHolder = new TripOrderViewHolder(root);
            }
            break;
        }
        // The callback is copied into the holder at creation, so holders created before
        // setListener keep a null callback, and setting it later does not reach them.
        viewHolder.setCallback(listener);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the ticket type as the view type means RecyclerView only recycles holders between
        // orders with the same ticket type.
        return items.get(position).getTicketType();
    }

    @Override
    public void onBindViewHolder(@NonNull StatusTextBaseViewHolder holder, int position) {
        SGCCTripOrderBean.DataBean.ListBean bean = items.get(position);
        // The holder gets the whole order bean and decides itself what to show.
        holder.bindData(bean);
    }

    public void setListener(ItemBinder listener){
        this.listener = listener;
    }
}
