package com.android.sgcc.hotel.model;

import android.content.Context;
import android.widget.TextView;

import com.android.sgcc.hotel.bean.HotelBasicInfoBean;
import com.android.sgcc.hotel.bean.HotelContactsBean;
import com.android.sgcc.hotel.bean.HotelOrderNumberBean;
import com.android.sgcc.hotel.bean.HotelRoomAndUserBean;

import java.util.HashMap;
import java.util.Map;

import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;

import callback.DataCallback;

/**
 * Seven callbacks, from order number through room change and check, hold a final reference to this
 * model.
 */
public class HotelOrderModel3 extends HotelBaseModel {

    /**
     * Holds com.android.sgcc.hotel.model.HotelOrderModel3, fixed for each instance.
     */
    private final String canonicalName = HotelOrderModel3.class.getCanonicalName();

    public HotelOrderModel3(Context context, DataCallback callback) {
        super(context, callback);
    }


    /**
     * 复核并暂存基本信息
     */
    public native void i(String arrTime);

    /**
     * 复核暂存房间信息
     */
    public native void j();

    /**
     * 暂存主要联系人信息
     */
    public native void k(int adapterPosition, HotelRoomAndUserBean item);

    /**
     * 暂存订单号
     */
    public native void l();

    /**
     * 创建订单号: the order of the booking fields the screen put in orderFields, arriving at the time
     * given (answers request 2 with the order number).
     */
    public void createOrder(String arrivedTime) {
        Map<String, Object> body = new HashMap<>(orderFields);
        body.put("estimatedArrivalTime", arrivedTime);
        body.put("applicationNum", userSession.getOrderNumber());
        body.put("checkInDate", userSession.getStartTime());
        body.put("checkOutDate", userSession.getEndTime());
        body.put("trainCenterType", "1");
        body.put("userList", guestList((HotelRoomAndUserBean) body.remove("rooms")));
        post(2, "api/order/submitOrder", body, HotelOrderNumberBean.class, new OrderNumberCallback(this));
    }

    /** The contacts the booker may pick (answers request 11). */
    public void queryContacts(String applicationNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("applicationNum", applicationNum);
        post(11, "api/reserve/queryContacts", params, HotelContactsBean.class, new ContactsCallback(this));
    }

    /** The booking fields (hotel, room, rooms and guests, contact) sent with the next createOrder. */
    public final Map<String, Object> orderFields = new HashMap<>();


    /**
     * 查询城市信息
     */
    public native void n(HotelRoomDetailsBean roomDetailsBean, String cityName);

    /**
     * 发送酒店申请
     */
    public native void o(String str, String str1, String orderNumber, String token);

    /**
     * 复核并暂存基本信息: the room's booking facts for the stay and the number of rooms (clickType),
     * with the check info the room list gave (answers request 1).
     */
    public void reserve(HotelRoomDetailsBean roomDetailsBean, String arrTime, int clickType) {
        Map<String, Object> params = new HashMap<>();
        params.put("applicationNum", userSession.getOrderNumber());
        params.put("hotelCode", roomDetailsBean.hotelCode);
        params.put("roomCode", roomDetailsBean.roomCode);
        params.put("reserveCheckInfo", arrTime);
        params.put("roomCount", String.valueOf(clickType));
        params.put("checkInDate", userSession.getStartTime());
        params.put("checkOutDate", userSession.getEndTime());
        params.put("productType", "0");
        params.put("trainCenterType", "1");
        post(1, "api/hotelReserveData/queryBasicInfo", params, HotelBasicInfoBean.class, new BasicInfoCallback(this));
    }


    /**
     * 修改日历日期
     */
    public native void q(TextView llCalendarDay, TextView todayDate);

}
