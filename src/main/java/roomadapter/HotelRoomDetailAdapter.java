/*
 * Rows live in the adapter's own list, which setNewData refills. Each bind passes its holder the
 * whole list with the position, the current collapse listener, and the sourceTag fixed at
 * construction. Both setters notify the adapter, so rows already on screen pick up new data or a
 * new listener on their next bind.
 */
package roomadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelRoomsListBean;

import java.util.ArrayList;
import java.util.List;

import app.hotel.roomdetail.PrivateHotelRoomViewHolder;
import dialog.BankDialog;

/**
 * Price rows of one room type card, one PrivateHotelRoomViewHolder each. Booking from a row tells
 * the collapse listener, so that the card folds up again.
 */
public class HotelRoomDetailAdapter extends RecyclerView.Adapter<PrivateHotelRoomViewHolder> {

    private final String sourceTag;
    private final List<HotelRoomsListBean.DataBean.ListBeanX.ListBean> rows = new ArrayList<>();
    /**
     * This is null until setOnCollapse runs, and until then holders receive null.
     */
    private BankDialog onCollapse;

    public HotelRoomDetailAdapter(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @NonNull
    @Override
    public PrivateHotelRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hotel_private_item_details_house_type_second_list, parent, false);
        return new PrivateHotelRoomViewHolder(view, sourceTag);
    }

    @Override
    public void onBindViewHolder(@NonNull PrivateHotelRoomViewHolder holder, int position) {
        // The listener is set on every bind, not when the holder is created, because setOnCollapse
        // may come after holders already exist.
        holder.setListener(onCollapse);
        holder.bind(rows, false, position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /** Replaces the shown rows. */
    public void setNewData(List<HotelRoomsListBean.DataBean.ListBeanX.ListBean> data) {
        rows.clear();
        // A null argument leaves the card with no rows.
        if (data != null) {
            rows.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnCollapse(BankDialog onCollapse) {
        this.onCollapse = onCollapse;
        notifyDataSetChanged();
    }
}
