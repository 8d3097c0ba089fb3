/*
 * Shows room-type rows in a RecyclerView from a private copy of the given items, and keeps beside
 * them the indexes of items whose own room list is non-empty. Both lists, the page name and the
 * action listener go to each RoomTypeViewHolder when it is created, while the header and selected
 * index are pushed in on every bind. Replacing or appending data rebuilds the index list in place.
 */
package hotel.details.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;

import app.util.LogUtils2;
import hotel.roomtype.RoomTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomTypeAdapter extends RecyclerView.Adapter<RoomTypeViewHolder> {
    private final String pageName;

    public interface OnRoomActionListener {
        void onAction();
    }

    private final List<HotelRoomTypeBean.ItemBean> items = new ArrayList<>();
    /**
     * Indexes of items with a non-null, non-empty list; items whose lists hold 2 rooms, null and 1
     * room give [0, 2]. The field is final and only refilled, so the instance handed to holders
     * stays the same.
     */
    private final List<Integer> expandablePositions = new ArrayList<>();

    public HotelRoomTypeAdapter(List<HotelRoomTypeBean.ItemBean> items, String pageName) {
        this.items.addAll(items);
        this.pageName = pageName;
        rebuildExpandablePositions();
    }

    private void rebuildExpandablePositions() {
        expandablePositions.clear();
        for (int i = 0; i < items.size(); i++) {
            HotelRoomTypeBean.ItemBean item = items.get(i);
            if (item != null && item.list != null && !item.list.isEmpty()) {
                expandablePositions.add(i);
            }
        }
    }

    /**
     * Header and selected index are read here, and neither setter notifies, so new values show
     * only when a row is next bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RoomTypeViewHolder holder, int position) {
        holder.setHeader(header);
        holder.setSelectedIndex(selectedIndex);
        holder.bind(position);
    }

    @NonNull
    @Override
    public RoomTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pb_hotel_room_type_first_layout, parent, false);
        RoomTypeViewHolder viewHolder = new RoomTypeViewHolder(view, items, expandablePositions, pageName);
        // The listener is read once per holder, so setClickListener must run before holders are
        // created.
        viewHolder.setOnRoomActionListener(clickListener);
        return viewHolder;
    }

    public void setNewData(List<HotelRoomTypeBean.ItemBean> newData) {
        int oldListSize = items.size();//旧数据个数
        LogUtils2.logInfoWithTag("HotelDetailsHouseTypeListAdapter", "oldListSize = " + oldListSize);
        items.clear();
        // With 5 old and 3 new items this reports removal of positions 0 to 4, then insertion of 0
        // to 2.
        notifyItemRangeRemoved(0, oldListSize);
        items.addAll(newData);
        LogUtils2.logInfoWithTag("HotelDetailsHouseTypeListAdapter", "roomsList.size = " + items.size());
        notifyItemRangeInserted(0, items.size());
        rebuildExpandablePositions();
    }

    public void appendData(List<HotelRoomTypeBean.ItemBean> data) {
        int oldListSize = items.size();//旧数据个数
        items.addAll(data);
        rebuildExpandablePositions();
        // One insert notice per appended item after the old end; appending 2 items to 4 notifies
        // positions 4 and 5.
        for (int i = 0; i < data.size(); i++) {
            notifyItemInserted(oldListSize + i);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private int selectedIndex;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    private OnRoomActionListener clickListener;

    public void setClickListener(OnRoomActionListener clickListener) {
        this.clickListener = clickListener;
    }

    private String header;

    public void setHeader(String header) {
        this.header = header;
    }
}
