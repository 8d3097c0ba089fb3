package hotel.popup;

import android.content.Context;
import android.view.View;

import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelOrderNumberBean;

/**
 * Notice that the room's state changed while booking: type 0 the room is no longer bookable, type
 * 1 the room's terms changed. Shows the server's message with a reselect and a go-on button.
 */
public class StatusDialog extends NoticeDialog {

    public StatusDialog(Context context, int type, HotelOrderNumberBean.DataBean data,
                        View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        super(context, type == 0 ? "房间状态变化" : "房型信息变化",
                data == null ? "" : data.message, cancelListener, confirmListener,
                context.getString(R.string.private_hotel_reselection_room),
                context.getString(R.string.private_hotel_go_on_predetermine));
    }
}
