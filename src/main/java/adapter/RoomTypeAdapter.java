package adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The room types of a hotel's details screen, shown a page at a time.
 */
public class RoomTypeAdapter extends BaseQuickAdapter<HotelRoomTypeBean.ItemBean, BaseViewHolder> {

    public RoomTypeAdapter() {
        super(R.layout.item_pb_hotel_room_type_first_layout, new ArrayList<>());
    }

    /** Adds items after the rows shown. */
    public void appendItems(List<HotelRoomTypeBean.ItemBean> items) {
        addData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomTypeBean.ItemBean item) {
        helper.setText(R.id.item_pb_hotel_room_type_first_name_view, item.roomName == null ? "" : item.roomName);
    }
}
