/*
 * Lists the room offers of one room type in a RecyclerView, binding each HotelRoomTypeViewHolder
 * with the whole list, its position and whether it is the last row. The action listener and
 * callback reach holders when they are created, while title and selected position are pushed in on
 * every bind.
 */
package hotel.details.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;

import hotel.roomtype.HotelRoomTypeViewHolder;
import v3.RoomActionCallback;

import java.util.List;

public class RoomDetailAdapter extends RecyclerView.Adapter<HotelRoomTypeViewHolder> {
    private final String pageName;

    public RoomDetailAdapter(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Null until setNewData runs, and getItemCount then reports 0; the list given is kept by
     * reference.
     */
    private List<HotelRoomTypeBean.ItemBean.ListBean> items;
    private HotelRoomTypeAdapter.OnRoomActionListener clickListener;
    private RoomActionCallback callback;

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull HotelRoomTypeViewHolder holder, int position) {
        holder.setCityId(title);
        holder.setSourceBookingType(selectedPosition);
        // Last-row flag: with 3 items only position 2 gets true. title goes through setCityId and
        // selectedPosition through setSourceBookingType; their setters do not notify, so new
        // values appear at the next bind.
        holder.bindData(items, items.size() - 1 == position, position);
    }

    @NonNull
    @Override
    public HotelRoomTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_pb_hotel_room_type_second_layout, parent, false);
        HotelRoomTypeViewHolder childViewHolder = new HotelRoomTypeViewHolder(context, view, pageName);
        // Both listeners are read once per holder, so setClickListener and setCallback must be
        // called before rows are first created.
        childViewHolder.setListener(clickListener);
        childViewHolder.setClickListener(callback);
        view.setTag(childViewHolder);
        return childViewHolder;
    }

    public void setNewData(List<HotelRoomTypeBean.ItemBean.ListBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public void setClickListener(HotelRoomTypeAdapter.OnRoomActionListener clickListener) {
        this.clickListener = clickListener;
    }

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCallback(RoomActionCallback callback) {
        this.callback = callback;
    }

    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
