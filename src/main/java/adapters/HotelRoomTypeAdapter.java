/*
 * Shows room types as cards, one RoomViewHolder each. It keeps its own copy of the rows, plus one
 * list of selected positions that is shared by reference with every holder. Each bind gives the
 * holder the whole row list and the position to show. setNewData replaces the rows and empties the
 * shared selection list, while addMoreData appends a page and notifies only the inserted range.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelRoomsListBean;

import java.util.ArrayList;
import java.util.List;

import app.hotel.roomdetail.RoomViewHolder;

/**
 * Room types of a private hotel's details page, one RoomViewHolder card each; the rows expanded by
 * the user are kept in one list shared with the holders.
 */
public class HotelRoomTypeAdapter extends RecyclerView.Adapter<RoomViewHolder> {

    private final List<HotelRoomsListBean.DataBean.ListBeanX> items = new ArrayList<>();
    /**
     * Every RoomViewHolder gets this same list object, so a change that one holder makes is seen
     * by all the others and by setNewData.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();
    private final String hotelCode;

    public HotelRoomTypeAdapter(List<HotelRoomsListBean.DataBean.ListBeanX> items, String hotelCode) {
        // The constructor copies the rows, so later changes to the caller's list do not affect the
        // adapter.
        if (items != null) {
            this.items.addAll(items);
        }
        this.hotelCode = hotelCode;
    }

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_details_house_type_list, parent, false);
        return new RoomViewHolder(parent.getContext(), view, selectedPositions, hotelCode);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomViewHolder holder, int position) {
        // The holder gets the whole list, not one row, and then picks its row by position in bind.
        holder.setRoomData(items);
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Replaces the rows and collapses every card. */
    public void setNewData(List<HotelRoomsListBean.DataBean.ListBeanX> data) {
        items.clear();
        // Selected positions are indexes into the old rows, so they must be cleared along with the
        // rows or they would point at unrelated cards.
        selectedPositions.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Appends a further page of rows. */
    public void addMoreData(List<HotelRoomsListBean.DataBean.ListBeanX> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Example: 10 rows plus a page of 5 gives start 10 and a notified range of 10 to 14.
        // Existing indexes do not change, so selections are kept.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
